/*
 * Error callback for the floating-ad config stream that keeps a fragment reference but never reads
 * it or the throwable.
 */
package com.meituan.android.travel.trip.list.poilist;

import rx.functions.Action1;

public final class FloatAdErrorAction implements Action1<Throwable> {
    public final TravelPoiListFragment fragment;

    public FloatAdErrorAction(TravelPoiListFragment travelPoiListFragment) {
        this.fragment = travelPoiListFragment;
    }

    // Errors are ignored.
    public final void call(Throwable obj) {
    }
}
