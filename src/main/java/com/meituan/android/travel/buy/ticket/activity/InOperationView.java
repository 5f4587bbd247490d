/*
 * Dialog button listener holding one fragment and one UnpayOrder, whose onClick hands both, plus
 * the dialog and the clicked button index, to the static onUnpayDetailClick. It differs from the
 * listener that calls onUnpayContinueClick only in that target method. Both create and onClick
 * defer to accessDispatch when PatchProxy.isSupport accepts the static changeQuickRedirect. The
 * order is captured at construction, so the click refers to that order.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.content.DialogInterface;

import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InOperationView implements DialogInterface.OnClickListener {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelNewBuyTicketBaseFragment fragment;
    private final UnpayOrder order;

    public InOperationView(TravelNewBuyTicketBaseFragment fragment, UnpayOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    /**
     * Returns a new listener on every call unless changeQuickRedirect supplies one.
     */
    public static DialogInterface.OnClickListener create(TravelNewBuyTicketBaseFragment fragment, UnpayOrder order) {
        if (PatchProxy.isSupport(new Object[]{fragment, order}, null, changeQuickRedirect, true, "01e4b53ef0ab837e15fd9771b78b7c0e", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{fragment, order}, null, changeQuickRedirect, true, "01e4b53ef0ab837e15fd9771b78b7c0e", new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class}, DialogInterface.OnClickListener.class);
        }
        return new InOperationView(fragment, order);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is wrapped in an Integer to fit PatchProxy's Object array, with Integer.TYPE
        // naming its primitive type.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "e6e62ffc923a3818af31cdd4be34c063", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "e6e62ffc923a3818af31cdd4be34c063", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The dialog is passed along without being dismissed here; whatever happens to it is
            // up to onUnpayDetailClick.
            TravelNewBuyTicketBaseFragment.onUnpayDetailClick(this.fragment, this.order, dialog, which);
        }
    }
}
