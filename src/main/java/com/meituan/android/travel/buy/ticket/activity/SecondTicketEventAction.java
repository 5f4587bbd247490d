/*
 * Connects a MessageEvent stream to the buy-ticket base fragment: the action holds one fragment
 * from create onward, and call casts each emitted value to MessageEvent and forwards it with that
 * fragment to the static handleMessageEvent. The static changeQuickRedirect is checked first in
 * both methods and, when PatchProxy accepts it, accessDispatch runs in their place.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.event.MessageEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that passes each MessageEvent to handleMessageEvent for the fragment captured at
 * creation.
 */
public final class SecondTicketEventAction implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so every message this action receives is handled against the same
     * fragment.
     */
    private final TravelNewBuyTicketBaseFragment fragment;

    public SecondTicketEventAction(TravelNewBuyTicketBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect supplies one.
     */
    public static Action1 create(TravelNewBuyTicketBaseFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "c43184ed068104f494da3c29c35e3423", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "c43184ed068104f494da3c29c35e3423", new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class);
        }
        return new SecondTicketEventAction(fragment);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "84ff3da2126baaba9a1c7059c9bef9f5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "84ff3da2126baaba9a1c7059c9bef9f5", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any non-null value that is not a MessageEvent makes this cast throw
            // ClassCastException.
            TravelNewBuyTicketBaseFragment.handleMessageEvent(this.fragment, (MessageEvent) obj);
        }
    }
}
