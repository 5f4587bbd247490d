/*
 * Rx callback that reports unpaid orders through the buy-ticket base fragment: create builds an
 * Action1 holding one fragment, and each emitted value is cast to UnpayOrder and passed with that
 * fragment to the static showUnpayDialog. Both create and call check the static
 * changeQuickRedirect first and let accessDispatch act when PatchProxy accepts it.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class UnpayOrderAction implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so every unpaid order this action receives is shown through the same
     * fragment.
     */
    private final TravelNewBuyTicketBaseFragment fragment;

    public UnpayOrderAction(TravelNewBuyTicketBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect supplies one.
     */
    public static Action1 create(TravelNewBuyTicketBaseFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "90fe21314b6379f63402d47ef2c57ce8", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "90fe21314b6379f63402d47ef2c57ce8", new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class);
        }
        return new UnpayOrderAction(fragment);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4e4a40eaa5b64fe1a471a5e50a445870", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4e4a40eaa5b64fe1a471a5e50a445870", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null emission reaches showUnpayDialog as null, while any other non-UnpayOrder
            // value throws ClassCastException at this cast.
            TravelNewBuyTicketBaseFragment.showUnpayDialog(this.fragment, (UnpayOrder) obj);
        }
    }
}
