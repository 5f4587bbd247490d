/*
 * Dialog button listener that closes the screen. On a button click it reads the activity out of
 * the HotelDialogHelper it was built with and finishes it.
 */
package com.meituan.android.travel.buy.hotelx.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that onClick can reach the helper's activity when the click arrives.
     */
    public final HotelDialogHelper helper;

    public FinishActivityOnClickListener(HotelDialogHelper hotelDialogHelper) {
        this.helper = hotelDialogHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ee500d70252e1dabd7469d3a73a8a2f5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ee500d70252e1dabd7469d3a73a8a2f5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Finishes whichever button index i was pressed. The helper's activity must be
            // non-null by now, or this throws a NullPointerException.
            HotelDialogHelper.getActivity(this.helper).finish();
        }
    }
}
