package com.meituan.android.travel.poi.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/**
 * The filter bar of the POI list. New categories get a whole config (icons and tags) under
 * "data" (read by PoiRetrofit$1); old ones get only the tag list (read by PoiRetrofit$2).
 */
public final class PoiRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PoiRetrofit() {
    }

    public static PoiService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiService.class);
    }

    public interface PoiService {
        @GET("v2/trip/poi/external/filters")
        Observable<JsonElement> getNewPoiListOutFilter(@Query("cateId") long cateId, @Query("cityId") long cityId, @Query("location") String location);

        @GET("v1/trip/poi/external/filters")
        Observable<JsonElement> getOldPoiListOutFilter(@Query("cateId") long cateId, @Query("cityId") long cityId, @Query("location") String location);
    }
}
