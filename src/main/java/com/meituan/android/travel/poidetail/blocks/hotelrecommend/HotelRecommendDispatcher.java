/*
 * Adapts a hotel recommendation view and one search result to the visibility tracker's listener
 * interface. Each visibility change becomes a call to PoiDetailHotelRecommendView.trackImpression
 * with the pair captured at construction plus the new state. Callers obtain instances through
 * create, and both references stay fixed for the listener's lifetime.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelRecommendDispatcher implements VisibilityTracker.VisibilityListener {
    /**
     * Hot-patch redirect slot read by every PatchProxy.isSupport check in this class; when a patch
     * claims a method, accessDispatch runs instead of the body in the else branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiDetailHotelRecommendView repository;
    private final PoiDetailHotelRecommendData.DataBean.SearchresultBean searchResult;

    public HotelRecommendDispatcher(PoiDetailHotelRecommendView repository,
                                         PoiDetailHotelRecommendData.DataBean.SearchresultBean searchResult) {
        this.repository = repository;
        this.searchResult = searchResult;
    }

    /**
     * Factory typed as the listener interface; unless a patch handles the call, it wraps both
     * arguments in a new dispatcher without checking either for null.
     */
    public static VisibilityTracker.VisibilityListener create(
            PoiDetailHotelRecommendView repository,
            PoiDetailHotelRecommendData.DataBean.SearchresultBean searchResult) {
        if (PatchProxy.isSupport(new Object[]{repository, searchResult}, null,changeQuickRedirect, true, "cf4e5670a170ae23d21aae58b3c61b20", 4611686018427387904L, new Class[]{PoiDetailHotelRecommendView.class, PoiDetailHotelRecommendData.DataBean.SearchresultBean.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener)PatchProxy.accessDispatch(new Object[]{repository, searchResult}, null,changeQuickRedirect, true, "cf4e5670a170ae23d21aae58b3c61b20", new Class[]{PoiDetailHotelRecommendView.class, PoiDetailHotelRecommendData.DataBean.SearchresultBean.class}, VisibilityTracker.VisibilityListener.class);
        } else {
            return new HotelRecommendDispatcher(repository, searchResult);
        }
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this,changeQuickRedirect, false, "f9826329f284f8423dd8bfc4c50d8678", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this,changeQuickRedirect, false, "f9826329f284f8423dd8bfc4c50d8678", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // The state is passed through unchanged alongside the captured view and result, so one
            // dispatcher serves every visibility transition of its item.
            PoiDetailHotelRecommendView.trackImpression(this.repository, this.searchResult, state);
        }

    }
}
