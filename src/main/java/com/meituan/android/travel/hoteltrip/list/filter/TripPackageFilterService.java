/*
 * Declares two Retrofit-style GET endpoints that each take a city id, a category id and extra
 * query pairs, and emit the raw JSON response as an rx Observable for the caller to parse.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface TripPackageFilterService {
    @GET("v1/menu/scenic")
    Observable<JsonElement> getCategoryList(@Query("cityId") long cityId, @Query("cateId") long cateId, @QueryMap Map<String, String> map);

    @GET("v1/deal/select/menu")
    Observable<JsonElement> getComboFilterData(@Query("cityId") long cityId, @Query("cateId") long cateId, @QueryMap Map<String, String> map);
}
