/*
 * Connects a stream of refresh notifications to the buy-ticket base fragment: create builds an
 * Action1 holding one fragment, and call casts each value to RefreshEvent and passes it with that
 * fragment to the static handleRefreshEvent. Both methods consult the static changeQuickRedirect
 * before their own body.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.event.RefreshEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that passes each RefreshEvent to handleRefreshEvent for the fragment captured at
 * creation.
 */
public final class PageViewCreator implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so every refresh this action receives goes to the same fragment.
     */
    private final TravelNewBuyTicketBaseFragment fragment;

    public PageViewCreator(TravelNewBuyTicketBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect supplies one.
     */
    public static Action1 create(TravelNewBuyTicketBaseFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "d05169219d349dcba4612c0ac84e11d9", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "d05169219d349dcba4612c0ac84e11d9", new Class[]{TravelNewBuyTicketBaseFragment.class}, Action1.class);
        }
        return new PageViewCreator(fragment);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "64d3a9f890d46c3ff877a163db5fbd62", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "64d3a9f890d46c3ff877a163db5fbd62", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-null value that is not a RefreshEvent makes this cast throw ClassCastException
            // instead of reaching handleRefreshEvent.
            TravelNewBuyTicketBaseFragment.handleRefreshEvent(this.fragment, (RefreshEvent) obj);
        }
    }
}
