/*
 * Error handler for the same stream; it keeps the view reference but ignores the throwable, so the
 * view keeps its previous state.
 */
package com.meituan.android.travel.nearby.view;

public final class RecommendErrorCallback implements rx.functions.Action1<Throwable> {
    private final HotelPoiDetailNearbyRecommendView view;

    public RecommendErrorCallback(HotelPoiDetailNearbyRecommendView view) {
        this.view = view;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
