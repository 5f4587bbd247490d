/*
 * Click listener for a "more" control of HotelPoiDetailRecommendView. create pairs the view with
 * one TravelPoi, and onClick hands both plus the clicked View to the static onMoreClick. Instances
 * share no state except the static patch hook.
 */
package com.meituan.android.travel.exported.view;

import android.view.View;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelPoiDetailPoiClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final HotelPoiDetailRecommendView recommendView;
    /**
     * The poi chosen at creation; every click on this listener reports this same poi.
     */
    private final TravelPoi poi;

    public HotelPoiDetailPoiClickListener(HotelPoiDetailRecommendView recommendView, TravelPoi poi) {
        this.recommendView = recommendView;
        this.poi = poi;
    }

    /**
     * Builds the listener directly unless PatchProxy reports a patch, in which case the dispatched
     * listener is cast and returned.
     */
    public static View.OnClickListener create(HotelPoiDetailRecommendView recommendView, TravelPoi poi) {
        return PatchProxy.isSupport(new Object[]{recommendView, poi}, null, changeQuickRedirect, true, "94d4fd0f70e9dae2a1b1267db65772b0", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{recommendView, poi}, null, changeQuickRedirect, true, "94d4fd0f70e9dae2a1b1267db65772b0", new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class}, View.OnClickListener.class) : new HotelPoiDetailPoiClickListener(recommendView, poi);
    }

    @Override
    public final void onClick(View v) {
        // On the patched path the dispatch runs instead of onMoreClick.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2fb4729608f1ead95d505b425d8d8f32", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2fb4729608f1ead95d505b425d8d8f32", new Class[]{View.class}, Void.TYPE);
        } else {
            HotelPoiDetailRecommendView.onMoreClick(this.recommendView, this.poi, v);
        }
    }
}
