/*
 * Handles successfully loaded recommend data for a HotelPoiListRecommendView by marking it loaded
 * and binding the data, which shows the strip or hides it when the list is empty. When PatchProxy
 * reports support for this call, the call is dispatched through PatchProxy and the normal body is
 * skipped.
 */
package com.meituan.android.travel.exported.view;

import com.meituan.android.travel.exported.bean.HotelListRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * recommend data loaded, show it
 */
public final class RecommendDataCallback implements Action1<HotelListRecommendData> {
    /**
     * patch redirect
     **/
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelPoiListRecommendView recommendView;

    public RecommendDataCallback(HotelPoiListRecommendView view) {
        recommendView = view;
    }

    @Override
    public void call(HotelListRecommendData data) {
        // When isSupport returns true, accessDispatch handles the call and the method returns
        // before touching the view.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b516235e3e92baf3dfb9f12565a68c50", 4611686018427387904L, new Class[]{HotelListRecommendData.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b516235e3e92baf3dfb9f12565a68c50", new Class[]{HotelListRecommendData.class}, void.class);
            return;
        }

            // The loaded flag is set even for null or empty data; binding then keeps the view
            // hidden.
            recommendView.setLoaded(true);
            recommendView.bindRecommendData(data);

    }
}
