package com.meituan.android.travel.nearby.ripper.nearby;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.travel.nearby.TravelPoiDetailNearRecommendData;
import com.meituan.android.travel.nearby.view.HotelPoiDetailNearbyRecommendView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The view half of a nearby-recommendations block: a HotelPoiDetailNearbyRecommendView, bound
 * with the block's data (the view hides itself until the data has a tab).
 */
public class NearbyViewLayer implements ViewLayer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HotelPoiDetailNearbyRecommendView view;
    private TravelPoiDetailNearRecommendData data;

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        this.view = new HotelPoiDetailNearbyRecommendView(parent.getContext());
        return this.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (view instanceof HotelPoiDetailNearbyRecommendView) {
            ((HotelPoiDetailNearbyRecommendView) view).bindData(this.data);
        }
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Keeps the data for the next bind and binds it at once when the view exists.
     */
    public void setData(TravelPoiDetailNearRecommendData data) {
        this.data = data;
        if (this.view != null) {
            this.view.bindData(data);
        }
    }
}
