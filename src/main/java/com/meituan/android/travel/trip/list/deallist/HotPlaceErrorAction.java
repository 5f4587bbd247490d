/*
 * Error handler for an Rx stream: each Throwable passed to call is reported through
 * ExceptionReporter with a fixed tag. The fragment's UI is not changed here.
 */
package com.meituan.android.travel.trip.list.deallist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HotPlaceErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;

    public HotPlaceErrorAction(TravelDealListFragment travelDealListFragment) {
        this.fragment = travelDealListFragment;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "2a4a05145a6cdd6b6a48a3fdab66b4c5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "2a4a05145a6cdd6b6a48a3fdab66b4c5", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Reporting is the only reaction, and the error does not propagate further from this
            // handler.
            com.meituan.metrics.ExceptionReporter.report(th, 1, "Trip_TripListContentFragment", true);
        }
    }
}
