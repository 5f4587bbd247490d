/*
 * Dialog button listener that ties one buy-ticket fragment to one UnpayOrder; on a click it passes
 * the fragment, the order, the dialog and the pressed button's index to the static
 * onUnpayContinueClick. create and onClick first check the static changeQuickRedirect and, if
 * PatchProxy accepts it, go through accessDispatch instead. The order is fixed when the listener
 * is built, so a click always acts on that order.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.content.DialogInterface;

import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InOperationModel implements DialogInterface.OnClickListener {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelNewBuyTicketBaseFragment fragment;
    private final UnpayOrder order;

    public InOperationModel(TravelNewBuyTicketBaseFragment fragment, UnpayOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    /**
     * Returns a new listener on every call unless changeQuickRedirect supplies one.
     */
    public static DialogInterface.OnClickListener create(TravelNewBuyTicketBaseFragment fragment, UnpayOrder order) {
        if (PatchProxy.isSupport(new Object[]{fragment, order}, null, changeQuickRedirect, true, "7c37c4b5c25acb3554f6001e87f66190", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{fragment, order}, null, changeQuickRedirect, true, "7c37c4b5c25acb3554f6001e87f66190", new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class}, DialogInterface.OnClickListener.class);
        }
        return new InOperationModel(fragment, order);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The primitive which is boxed because PatchProxy takes its arguments as an Object array,
        // while Integer.TYPE keeps the declared parameter type as int.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "749c3eb9f82f86eed43aac172938f62c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "749c3eb9f82f86eed43aac172938f62c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // All four values are forwarded unchanged; choosing what to do for each button index
            // is left to onUnpayContinueClick.
            TravelNewBuyTicketBaseFragment.onUnpayContinueClick(this.fragment, this.order, dialog, which);
        }
    }
}
