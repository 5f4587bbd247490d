package com.meituan.android.travel.exported.view;

import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.exported.bean.HotelDetailRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import rx.functions.Func1;

/**
 * Turns the raw response body into HotelDetailRecommendData with the travel Gson instance. A read
 * or parse exception thrown here reaches the subscriber as an error, so updateView is not called.
 */
public final class HotelPoiDetailRecommendView$3 implements Func1<ResponseBody, HotelDetailRecommendData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiDetailRecommendView recommendView;

    public HotelPoiDetailRecommendView$3(HotelPoiDetailRecommendView relatePoiRecommendListView) {
        this.recommendView = relatePoiRecommendListView;
    }

    public final HotelDetailRecommendData call(ResponseBody responseBody) {
        if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, false, "a2e3745d07cb3dbf997960d9ec055ece", 4611686018427387904L, new Class[]{ResponseBody.class}, HotelDetailRecommendData.class)) {
            return (HotelDetailRecommendData) PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, false, "a2e3745d07cb3dbf997960d9ec055ece", new Class[]{ResponseBody.class}, HotelDetailRecommendData.class);
        }
        return TravelGsonHelper.getGsonProvider().get().fromJson(responseBody.string(), HotelDetailRecommendData.class);
    }
}
