package com.meituan.android.travel.exported.view;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Exposure listener for one cell. position and poiId are fixed when the cell is built, and poiId
 * is -1 for a cell with no TravelPoi.
 */
public final class HotelPoiDetailRecommendView$4 implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiDetailRecommendView recommendView;
    public final int position;
    public final long poiId;

    public HotelPoiDetailRecommendView$4(HotelPoiDetailRecommendView relatePoiRecommendListView, int position, long poiId) {
        this.recommendView = relatePoiRecommendListView;
        this.position = position;
        this.poiId = poiId;
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "ae34116c15d6ddc33ceaa02889e75591", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "ae34116c15d6ddc33ceaa02889e75591", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            HotelPoiDetailRecommendView.reportPoiShow(this.recommendView, this.position, this.poiId);
        }
    }
}
