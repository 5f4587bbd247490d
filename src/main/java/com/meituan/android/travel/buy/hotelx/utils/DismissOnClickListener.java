/*
 * Dialog button listener that holds a HotelDialogHelper. Apart from its hot-patch dispatch, it
 * runs no code of its own when clicked.
 */
package com.meituan.android.travel.buy.hotelx.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Static redirect slot read by PatchProxy.isSupport. When a patch is reported for a method,
     * accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelDialogHelper helper;

    public DismissOnClickListener(HotelDialogHelper hotelDialogHelper) {
        this.helper = hotelDialogHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With no patch active, the body here is empty and the stored helper is never read.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b16916713a777b6a599f20d79ccdbeec", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b16916713a777b6a599f20d79ccdbeec", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
