/*
 * Opens review-list screens by firing a VIEW intent at a custom-scheme deep link that carries
 * referid and refertype query parameters. Both static methods first offer the call to PatchProxy.
 * They validate input and build the link only when PatchProxy.isSupport returns false.
 */
package com.meituan.android.travel.widgets.feed.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewNavigator {
    /**
     * Every PatchProxy.isSupport call in this class reads this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReviewNavigator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a99150cd7d288134a773c762e848044", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a99150cd7d288134a773c762e848044", new Class[0], Void.TYPE);
        }
    }

    public static void openReviewList(Context context, long j, int i) {
        // Starts at 1, so i == 2 keeps referType 1. Otherwise referType copies i: 0 stays 0, 1
        // stays 1, and 3 stays 3 and fails the check below.
        int referType = 1;
        // When PatchProxy.isSupport is true, the call goes to accessDispatch and the return skips
        // all local logic.
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(j), Integer.valueOf(i)}, null, changeQuickRedirect, true, "7dfe53ce7cc0e0eb6ba41af3138eb95e", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(j), Integer.valueOf(i)}, null, changeQuickRedirect, true, "7dfe53ce7cc0e0eb6ba41af3138eb95e", new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // type 2 is treated the same as type 1
        if (i == 2) {
            i = 1;
        } else {
            referType = i;
        }
        // Bad input makes the method return silently. That covers a null context, an id such as 0
        // or -5, or a referType other than 0 or 1.
        if (context == null || j <= 0 || (referType != 0 && referType != 1)) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // For example, j=42 and i=2 give reviewlist?referid=42&refertype=1.
        Uri.Builder buildUpon = Uri.parse("imeituan://www.meituan.com/reviewlist").buildUpon();
        buildUpon.appendQueryParameter("referid", String.valueOf(j));
        buildUpon.appendQueryParameter("refertype", String.valueOf(referType));
        intent.setData(buildUpon.build());
        context.startActivity(intent);
    }

    /**
     * This method never reads i; it always sends refertype 0 to the travel POI review-list path.
     */
    public static void openPoiReviewList(Context context, long j, int i) {
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(j), 0}, null, changeQuickRedirect, true, "c7e59c36ac863dbc172bf01789e66a1b", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(j), 0}, null, changeQuickRedirect, true, "c7e59c36ac863dbc172bf01789e66a1b", new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (context == null || j <= 0) {
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri.Builder buildUpon = Uri.parse("imeituan://www.meituan.com/travel/poi/reviewlist").buildUpon();
            buildUpon.appendQueryParameter("referid", String.valueOf(j));
            buildUpon.appendQueryParameter("refertype", "0");
            intent.setData(buildUpon.build());
            context.startActivity(intent);
        }
    }
}
