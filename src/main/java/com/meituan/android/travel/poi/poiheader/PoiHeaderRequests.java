package com.meituan.android.travel.poi.poiheader;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/**
 * The header request of a poi page.
 */
public final class PoiHeaderRequests {
    public static ChangeQuickRedirect changeQuickRedirect;

    interface PoiHeaderService {
        @DataConvert
        @GET("v1/trip/poi/header")
        Observable<PoiClassHeaderData> getPoiHeader(@Query("poiId") long poiId);
    }

    private PoiHeaderRequests() {
    }

    /**
     * The scenic map entrance of the poi; null when the header has none.
     */
    public static Observable<PoiClassHeaderData.ScenicMapInfoBean> getScenicMapInfo(long poiId) {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiHeaderService.class).getPoiHeader(poiId)
                .map(data -> data == null ? null : data.scenicMapInfo);
    }
}
