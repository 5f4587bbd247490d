/*
 * Declares the HTTP GET endpoints of the travel list as retrofit service methods, each returning
 * an rx Observable whose request is made when it is subscribed. Paths are relative and resolved
 * against the base URL of the client that creates the service. Eight methods return raw
 * JsonElement for the caller to parse, and the three marked @DataConvert are declared to return
 * HomeTitle, RankGroup or TimeGroup beans.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.hoteltrip.list.bean.HomeTitle;
import com.meituan.android.travel.hoteltrip.list.bean.RankGroup;
import com.meituan.android.travel.hoteltrip.list.bean.TimeGroup;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface JJService {
    @GET("city/all/v1")
    Observable<JsonElement> getAllCity();

    @GET("city/around/v1")
    Observable<JsonElement> getAroundPlaces(@Query("cityId") String str);

    /**
     * Both ids are int here, while the home-page calls take cateId as a String.
     */
    @GET("tr/v1/recent/deals/icon")
    Observable<JsonElement> getHistoryIcon(@Query("cateId") int i, @Query("type") int i2);

    @DataConvert
    @GET("v1/trip/home/page")
    Observable<HomeTitle> getHomePage(@Query("cateId") String str, @Query("cityId") String str2);

    /**
     * All query parameters come from the map; none are fixed by the method.
     */
    @GET("tag/city/v1")
    Observable<JsonElement> getJJCloudTagsResponse(@QueryMap Map<String, String> map);

    /**
     * cityId fills the {cityId} path segment, every map entry becomes a query parameter, and type
     * is added as one more query parameter.
     */
    @GET("v3/trip/deal/select/city/{cityId}")
    Observable<JsonElement> getJJListResponse(@Path("cityId") String str, @QueryMap Map<String, String> map, @Query("type") int i);

    @GET("tr/v1/deal/select/banner")
    Observable<JsonElement> getPoiJJListBannerResponse(@Query("poiId") String str, @Query("type") int i);

    @GET("tr/v2/deal/select/menu")
    Observable<JsonElement> getPoiJJListMenuResponse(@Query("poiId") String str, @Query("startDate") String str2, @Query("type") int i);

    /**
     * Unlike getJJListResponse, no path segment is filled here, so every parameter besides type
     * travels in the map.
     */
    @GET("v3/trip/deal/select/poi")
    Observable<JsonElement> getPoiJJListResponse(@QueryMap Map<String, String> map, @Query("type") int i);

    @DataConvert
    @GET("v1/trip/home/op/chart")
    Observable<RankGroup> getRankGroup(@Query("cateId") String str, @Query("cityId") String str2);

    @DataConvert
    @GET("v1/trip/home/op/onsale")
    Observable<TimeGroup> getTimeGroup(@Query("cateId") String str, @Query("cityId") String str2);
}
