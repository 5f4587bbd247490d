package com.meituan.android.travel.exported.view;

import com.meituan.android.travel.exported.bean.HotelDetailRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the recommendation load; passes the parsed data straight to updateView,
 * which hides the block when the data is null or empty.
 */
public final class HotelPoiDetailRecommendView$1 implements Action1<HotelDetailRecommendData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiDetailRecommendView recommendView;

    public HotelPoiDetailRecommendView$1(HotelPoiDetailRecommendView relatePoiRecommendListView) {
        this.recommendView = relatePoiRecommendListView;
    }

    public final void call(HotelDetailRecommendData hotelDetailRecommendData) {
        if (PatchProxy.isSupport(new Object[]{hotelDetailRecommendData}, this, changeQuickRedirect, false, "45a3dbadd247dd1698dcec20dee7a69a", 4611686018427387904L, new Class[]{HotelDetailRecommendData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelDetailRecommendData}, this, changeQuickRedirect, false, "45a3dbadd247dd1698dcec20dee7a69a", new Class[]{HotelDetailRecommendData.class}, Void.TYPE);
            return;
        }
        HotelPoiDetailRecommendView.updateView(this.recommendView, hotelDetailRecommendData);
    }
}
