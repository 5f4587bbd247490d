/*
 * Connects a reactive data stream to the recommendation view. Each emitted
 * TravelPoiDetailNearRecommendData goes straight to HotelPoiDetailNearbyRecommendView.bindData,
 * which decides whether the view is shown and what it lists.
 */
package com.meituan.android.travel.nearby.view;

import com.meituan.android.travel.nearby.TravelPoiDetailNearRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendDataCallback implements rx.functions.Action1<TravelPoiDetailNearRecommendData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; this one view receives every emission.
     */
    private final HotelPoiDetailNearbyRecommendView view;

    public RecommendDataCallback(HotelPoiDetailNearbyRecommendView view) {
        this.view = view;
    }

    @Override
    public void call(TravelPoiDetailNearRecommendData travelPoiDetailNearRecommendData) {
        if (PatchProxy.isSupport(new Object[]{travelPoiDetailNearRecommendData}, this, changeQuickRedirect, false, "f1909760c494a96b7f3818ba2098828a", 4611686018427387904L, new Class[]{TravelPoiDetailNearRecommendData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoiDetailNearRecommendData}, this, changeQuickRedirect, false, "f1909760c494a96b7f3818ba2098828a", new Class[]{TravelPoiDetailNearRecommendData.class}, Void.TYPE);
            return;
        }
        // A null emission is passed through unchanged, and bindData handles it by hiding the view.
        view.bindData(travelPoiDetailNearRecommendData);
    }
}
