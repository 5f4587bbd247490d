/*
 * Works like the other detail-view listeners but also carries a source string. create captures the
 * view, a TravelPoi and the source, and onClick forwards all three with the clicked View to the
 * static onMoreWithUrlClick. The class holds no logic of its own beyond the patch check.
 */
package com.meituan.android.travel.exported.view;

import android.view.View;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelPoiDetailRecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final HotelPoiDetailRecommendView recommendView;
    private final TravelPoi poi;
    /**
     * Stored as given, null included, and passed to onMoreWithUrlClick unchanged.
     */
    private final String source;

    public HotelPoiDetailRecommendClickListener(HotelPoiDetailRecommendView recommendView, TravelPoi poi, String source) {
        this.recommendView = recommendView;
        this.poi = poi;
        this.source = source;
    }

    public static View.OnClickListener create(HotelPoiDetailRecommendView recommendView, TravelPoi poi, String source) {
        // The three arguments go into PatchProxy's argument array in the same order as the
        // constructor's parameters; a new instance is returned only when no patch is reported.
        return PatchProxy.isSupport(new Object[]{recommendView, poi, source}, null, changeQuickRedirect, true, "b12d5cc1238ca9c667751eeedeb6b759", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class, String.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{recommendView, poi, source}, null, changeQuickRedirect, true, "b12d5cc1238ca9c667751eeedeb6b759", new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class, String.class}, View.OnClickListener.class) : new HotelPoiDetailRecommendClickListener(recommendView, poi, source);
    }

    @Override
    public final void onClick(View v) {
        // A patched dispatch runs instead of onMoreWithUrlClick.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "481c9b36c54d285d344ea4ec2b79a35f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "481c9b36c54d285d344ea4ec2b79a35f", new Class[]{View.class}, Void.TYPE);
        } else {
            HotelPoiDetailRecommendView.onMoreWithUrlClick(this.recommendView, this.poi, this.source, v);
        }
    }
}
