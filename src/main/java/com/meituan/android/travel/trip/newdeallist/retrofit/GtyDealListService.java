/*
 * Retrofit interface for four GET endpoints of the deal list page. Each one returns the raw
 * response body as a JsonElement, so callers unwrap "data" themselves with the mappers in this
 * package.
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface GtyDealListService {

    /**
     * Paths resolve against the Retrofit base URL. cateId=5 and cityId=1 produce
     * v1/trip/home/page?cateId=5&cityId=1.
     */
    @GET("v1/trip/home/page")
    Observable<JsonElement> getHomePageData(@Query("cateId") long cateId, @Query("cityId") long cityId);

    @GET("v1/trip/gty/cate/menu")
    Observable<JsonElement> getCateMenu();

    @GET("v1/trip/home/op/chart")
    Observable<JsonElement> getChartData(@Query("cateId") long cateId, @Query("cityId") long cityId);

    @GET("v1/trip/home/op/hotsale")
    Observable<JsonElement> getHotSaleData(@Query("cateId") long cateId, @Query("cityId") long cityId);
}
