/*
 * Keeps one shared holder that is created lazily on the first getInstance call, and any caller can
 * read or replace its public bitmap field.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeakDealBitmapHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static WeakDealBitmapHolder instance;
    public Bitmap bitmap;
    private Context context;

    /**
     * The constructor is public, so a holder built directly is separate from the shared instance
     * and does not see its bitmap.
     */
    public WeakDealBitmapHolder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "be63b2d9938924d6a32297526dce2b0f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "be63b2d9938924d6a32297526dce2b0f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * The method is synchronized, so two threads cannot both find instance null and build two
     * holders. Only the first caller's context is stored, and contexts passed on later calls are
     * ignored.
     */
    public static synchronized WeakDealBitmapHolder getInstance(Context context) {
        WeakDealBitmapHolder weakDealBitmapHolder;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "a976d3561367a4906b842b26f8810568", 4611686018427387904L, new Class[]{Context.class}, WeakDealBitmapHolder.class)) {
            weakDealBitmapHolder = (WeakDealBitmapHolder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "a976d3561367a4906b842b26f8810568", new Class[]{Context.class}, WeakDealBitmapHolder.class);
        } else {
            if (instance == null) {
                instance = new WeakDealBitmapHolder(context);
            }
            weakDealBitmapHolder = instance;
        }
        return weakDealBitmapHolder;
    }
}
