/*
 * Declares three GET endpoints for the POI list, each taking its query parameters as a map.
 * Floating ads come back typed, while filter and share data return raw JSON for the
 * TravelPoiListRetrofit mappers.
 */
package com.meituan.android.travel.trip.list.poilist.request;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

public interface TravelPoiListService {
    @GET("v1/trip/commonAds")
    Observable<TravelPoiListRetrofit.FloatAdConfigResponse> getFloatAdConfig(@QueryMap HashMap<String, String> hashMap);

    @GET("v3/trip/poi/external/filters")
    Observable<JsonElement> getPoiListOutFilter(@QueryMap HashMap<String, String> hashMap);

    @GET("v1/trip/poi/select/share")
    Observable<JsonElement> getShareButtonData(@QueryMap HashMap<String, String> hashMap);
}
