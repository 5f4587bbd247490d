package com.meituan.android.travel.poidetail.rx;

import com.meituan.android.travel.poi.TravelPoiDetailData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;

/**
 * The requests of the poi detail page that go to the VOLGA service.
 */
public final class PoiDetailObservables {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PoiDetailObservables() {
    }

    public static Observable<TravelPoiDetailData> getPoiDetail(long poiId) {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiDetailService.class).getPoiDetail(poiId);
    }
}
