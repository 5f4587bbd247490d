/*
 * Starts a category page from a deeplink string: the string is parsed into a Uri, one extra
 * parameter is added through UriUtils.Builder, and the intent the builder produces is started on
 * the given Context. The two entry points differ in the parameter they add and in how failures
 * surface.
 */
package com.meituan.android.travel.trip.category;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CategoryLauncher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddec4ccc898f2f0a3ab9cffc8c26afbb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddec4ccc898f2f0a3ab9cffc8c26afbb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Adds isNewCate with the value true. Nothing is caught here, so a parse failure or an
     * ActivityNotFoundException from startActivity reaches the caller.
     */
    public static void openCategory(Context context, String deeplink) {
        if (PatchProxy.isSupport(new Object[]{context, deeplink}, null, changeQuickRedirect, true, "ca835db5d13b9e604d243448c9ee97b0", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, deeplink}, null, changeQuickRedirect, true, "ca835db5d13b9e604d243448c9ee97b0", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        UriUtils.Builder builder = new UriUtils.Builder(Uri.parse(deeplink));
        builder.appendParam("isNewCate", true);
        context.startActivity(builder.toIntent());
    }

    /**
     * Adds the source under the key ste. Any exception from building the intent or starting it is
     * caught and only printed, so the caller gets no sign that nothing opened.
     */
    public static void openCategoryWithSource(Context context, String deeplink, String source) {
        if (PatchProxy.isSupport(new Object[]{context, deeplink, source}, null, changeQuickRedirect, true, "647570181b25042d70fd6aa9f6a7a472", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, deeplink, source}, null, changeQuickRedirect, true, "647570181b25042d70fd6aa9f6a7a472", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            UriUtils.Builder builder = new UriUtils.Builder(Uri.parse(deeplink));
            builder.appendParam("ste", source);
            context.startActivity(builder.toIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
