/*
 * Declares Retrofit endpoints for a POI's recommendation lists, each returning an rx Observable.
 * The first takes explicit query values and yields raw JSON. The other two take every query
 * parameter from a map and yield parsed response types.
 */
package com.meituan.android.travel.nearby.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.nearby.TravelPoiDetailNearRecommendData;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface PoiDetailNearbyService {

    /**
     * The response stays an untyped JsonElement, so the caller must parse it.
     */
    @GET("v2/trip/poi/detail/recommend/look/list")
    Observable<JsonElement> getLookListData(
            @Query("poiId") String poiId,
            @Query("cityId") long cityId,
            @Query("offset") long offset,
            @Query("limit") long limit,
            @Query("mypos") String myPos);


    /**
     * Map-driven like the nearby call below. The body is parsed into
     * TravelPoiDetailRecommendBriefNewData, the type that the brief view's bind accepts.
     */
    @GET("v2/trip/poi/detail/recommend/look/view")
    Observable<TravelPoiDetailRecommendBriefNewData> getRecommendBriefNewData(
            @QueryMap Map<String, String> stringMap);

    /**
     * The nearby recommendations of a POI, in tabs: every query parameter comes from the map.
     */
    @GET("v2/trip/poi/detail/recommend/nearby")
    Observable<TravelPoiDetailNearRecommendData> getNearbyRecommendData(
            @QueryMap Map<String, String> stringMap);
}
