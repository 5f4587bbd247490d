/*
 * Adapts the Android dialog click callback to the order creation screen. Each click is passed to a
 * static handler on TripPackageOrderCreateActivity, together with the dialog, the button id and
 * the activity the listener was built for. The listener keeps no other state, and it holds a
 * strong reference to that activity for as long as the dialog keeps the listener.
 */
package com.meituan.android.travel.buy.hotelx;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripPackageOrderCreateActivity activity;

    public DialogClickListener(TripPackageOrderCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * Factory that returns a new listener bound to the given activity. A Robust patch, if present,
     * may supply the listener instead.
     */
    public static DialogInterface.OnClickListener create(TripPackageOrderCreateActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "2eff6fe81fb8cecb7bc47da8fde596e4", 4611686018427387904L, new Class[]{TripPackageOrderCreateActivity.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener)PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "2eff6fe81fb8cecb7bc47da8fde596e4", new Class[]{TripPackageOrderCreateActivity.class}, DialogInterface.OnClickListener.class);
        } else {
            return new DialogClickListener(activity);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int clickId) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(clickId)}, this, changeQuickRedirect, false, "8702a9364c690f30ca1dc2ae7adbdad1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(clickId)}, this, changeQuickRedirect, false, "8702a9364c690f30ca1dc2ae7adbdad1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The handler is static, so the stored activity is passed as an argument rather than
            // used as the receiver.
            TripPackageOrderCreateActivity.handleDialogClick(this.activity, dialog, clickId);
        }
    }
}
