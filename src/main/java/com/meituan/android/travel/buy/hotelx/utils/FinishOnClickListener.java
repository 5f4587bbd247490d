/*
 * Dialog button listener whose click decision is made by HotelDialogHelper. create builds an
 * instance bound to a helper and a flag. onClick hands the helper, flag, dialog and button index
 * to HotelDialogHelper.finishOnConfirm, which finishes the helper's activity only when the flag is
 * true. HotelDialogHelper.showErrorDialog uses create for its confirm button.
 */
package com.meituan.android.travel.buy.hotelx.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelDialogHelper helper;
    /**
     * Fixed at construction; it decides at click time whether the activity is finished.
     */
    private final boolean finishOnClick;

    public FinishOnClickListener(HotelDialogHelper hotelDialogHelper, boolean z) {
        this.helper = hotelDialogHelper;
        this.finishOnClick = z;
    }

    /**
     * Factory passed as the listener argument in showErrorDialog. Unless a patch answers, it
     * simply wraps the constructor.
     */
    public static DialogInterface.OnClickListener create(HotelDialogHelper hotelDialogHelper, boolean z) {
        return PatchProxy.isSupport(new Object[]{hotelDialogHelper, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "f50db6ef32f4e9cd330c3b79f6e7381b", 4611686018427387904L, new Class[]{HotelDialogHelper.class, Boolean.TYPE}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{hotelDialogHelper, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "f50db6ef32f4e9cd330c3b79f6e7381b", new Class[]{HotelDialogHelper.class, Boolean.TYPE}, DialogInterface.OnClickListener.class) : new FinishOnClickListener(hotelDialogHelper, z);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bb341762c1c29afa8e46f022672d3d80", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bb341762c1c29afa8e46f022672d3d80", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Routing through the helper's static method keeps the finish rule in
            // HotelDialogHelper rather than in this listener.
            HotelDialogHelper.finishOnConfirm(this.helper, this.finishOnClick, dialogInterface, i);
        }
    }
}
