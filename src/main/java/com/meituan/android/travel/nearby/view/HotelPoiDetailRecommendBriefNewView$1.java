package com.meituan.android.travel.nearby.view;

import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Hands a loaded brief to the view, which hides itself for empty data.
 */
public final class HotelPoiDetailRecommendBriefNewView$1 implements Action1<TravelPoiDetailRecommendBriefNewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiDetailRecommendBriefNewView view;

    public HotelPoiDetailRecommendBriefNewView$1(HotelPoiDetailRecommendBriefNewView view) {
        this.view = view;
    }

    @Override
    public final void call(TravelPoiDetailRecommendBriefNewData data) {
        this.view.bind(data);
    }
}
