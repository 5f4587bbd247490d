/*
 * Declares two Retrofit GET endpoints keyed by a cityId query parameter: one returns raw JSON, the
 * other a list of hot-city entries, both as RxJava Observables.
 */
package com.meituan.android.travel.block.hotcity;

import com.google.gson.JsonElement;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface ITravelHotCityRetrofit {
    @GET("v2/recommend/poiList")
    @DataConvert
    Observable<JsonElement> getPlayMethod(@Query("cityId") String cityId);

    @GET("v1/recommend/destList")
    @DataConvert
    Observable<List<TravelHotCityData>> getTravelHotCityDataList(@Query("cityId") String cityId, @Query("fromType") String fromType);
}
