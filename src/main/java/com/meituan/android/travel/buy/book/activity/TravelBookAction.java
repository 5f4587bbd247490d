/*
 * Wraps a TravelBookTicketFragment as an RxJava Action1, so each value an observable emits is
 * passed, together with that fragment, to the fragment's static handleEvent. Both create and call
 * first ask Robust's PatchProxy whether a patched body is installed; if one is, they run it and
 * return instead.
 */
package com.meituan.android.travel.buy.book.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBookAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once at construction and passed to every handleEvent call.
     */
    private final TravelBookTicketFragment fragment;

    public TravelBookAction(TravelBookTicketFragment travelBookTicketFragment) {
        this.fragment = travelBookTicketFragment;
    }

    public static Action1 create(TravelBookTicketFragment travelBookTicketFragment) {
        if (PatchProxy.isSupport(new Object[]{travelBookTicketFragment}, null, changeQuickRedirect, true, "9a7d0c44c17febfe1d949c209f0f9cef", 4611686018427387904L, new Class[]{TravelBookTicketFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{travelBookTicketFragment}, null, changeQuickRedirect, true, "9a7d0c44c17febfe1d949c209f0f9cef", new Class[]{TravelBookTicketFragment.class}, Action1.class);
        }
        return new TravelBookAction(travelBookTicketFragment);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "82aa684f7477ee943d8efb8820e29754", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "82aa684f7477ee943d8efb8820e29754", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value is passed on uncast, so handleEvent receives exactly what the observable
        // emitted.
        TravelBookTicketFragment.handleEvent(this.fragment, obj);
    }
}
