/*
 * Declares the Retrofit GET endpoints for the trip list toolbar; each returns the raw response as
 * an Observable of JsonElement, the input type of the Func1 parsers in this package.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

public interface TripListToolBarService {

    @GET("v2/trip/deal/select/list/city/{city}/cate/{cate}")
    Observable<JsonElement> getFilterResponse(@Path(value = "city") String cityId, @Path(value = "cate") String cateId, @QueryMap HashMap<String, String> queryData);

    @GET("v1/trip/sort/configurations")
    Observable<JsonElement> getSortListResponse(@Query(value = "cateId") String cateId, @Query(value = "cateType") int cateType);

    @GET("v1/trip/poi/select/areas")
    Observable<JsonElement> getAreaMap(@QueryMap HashMap<String, String> queryMap);

    @GET("v1/trip/poi/select/filter")
    Observable<JsonElement> getPoiFilter();

    @GET("v4/trip/zhoubianyou/cate/menu")
    Observable<JsonElement> getCategoryList(@QueryMap HashMap<String, String> param);
}
