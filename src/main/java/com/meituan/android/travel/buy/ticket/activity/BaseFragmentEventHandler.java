/*
 * Adapts an Rx subscription to the buy-ticket base fragment: create builds an Action1 bound to one
 * fragment, and each value the subscriber receives is cast to KeyEvent2 and handed, with that
 * fragment, to the static showEventMessage. The only per-instance state is the final fragment
 * reference; the static changeQuickRedirect is checked first by both create and call.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that forwards each emitted KeyEvent2 to showEventMessage for the fragment captured at
 * creation.
 */
public final class BaseFragmentEventHandler implements Action1 {

    
    /**
     * Checked by create and call; whenever PatchProxy.isSupport returns true for it,
     * accessDispatch handles the call and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelNewBuyTicketBaseFragment fragment;

    public BaseFragmentEventHandler(TravelNewBuyTicketBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new handler on every call unless changeQuickRedirect supplies one.
     */
    public static Action1 create(TravelNewBuyTicketBaseFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "4eb4b140b98feedd59cd79b5d5ad5459", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "4eb4b140b98feedd59cd79b5d5ad5459", new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class);
        }
        return new BaseFragmentEventHandler(fragment);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "62d0587d570b87dcf8c9921e4e4fd20a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "62d0587d570b87dcf8c9921e4e4fd20a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException for any non-null value that is not a KeyEvent2,
            // so this action should only be subscribed to KeyEvent2 streams.
            TravelNewBuyTicketBaseFragment.showEventMessage(this.fragment, (KeyEvent2) obj);
        }
    }
}
