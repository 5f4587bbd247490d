/*
 * Turns a selection in the phone AlertDialog into a call. CustomerServiceView.onClick builds this
 * listener with the view and the array of numbers shown as dialog items. onClick then passes the
 * view, the array, the dialog and the chosen index to CustomerServiceView.callPhone. create builds
 * the listener unless PatchProxy supplies a patched one.
 */
package com.meituan.android.travel.mpplus.customerservice;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneDialogListener implements DialogInterface.OnClickListener {
    /**
     * listener to click item.
     *
     * @param view   the view
     * @param phones the phones
     * @return the OnClickListener
     */
    public static DialogInterface.OnClickListener create(CustomerServiceView view, String[] phones) {

        if (PatchProxy.isSupport(new Object[]{view, phones}, null, changeQuickRedirect, true, "da3b212de9a99fe9d98da9e76e6743c3", 4611686018427387904L, new Class[]{CustomerServiceView.class, String[].class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{view, phones}, null, changeQuickRedirect, true, "da3b212de9a99fe9d98da9e76e6743c3", new Class[]{CustomerServiceView.class, String[].class}, DialogInterface.OnClickListener.class);
        } else {
            return new PhoneDialogListener(view, phones);
        }
    }

    public PhoneDialogListener(CustomerServiceView view, String[] phones) {
        this.view = view;
        // This is the same array the dialog lists, so index i from the dialog picks the matching
        // number.
        this.phones = phones;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private final CustomerServiceView view;
    private final String[] phones;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f7ba5a60e9f3728a1e0b47e4a40e9980", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f7ba5a60e9f3728a1e0b47e4a40e9980", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // i is the tapped item's position. With the single-number array built in
            // CustomerServiceView, it is 0.
            CustomerServiceView.callPhone(view, phones, dialogInterface, i);
        }
    }
}
