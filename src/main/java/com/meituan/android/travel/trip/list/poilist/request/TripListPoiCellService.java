/*
 * Declares one GET endpoint that returns city POI data as raw JSON, sending each map entry as a
 * query parameter.
 */
package com.meituan.android.travel.trip.list.poilist.request;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

public interface TripListPoiCellService {
    @GET("v4/trip/poi/select/city")
    Observable<JsonElement> getV4CityPoi(@QueryMap HashMap<String, String> hashMap);
}
