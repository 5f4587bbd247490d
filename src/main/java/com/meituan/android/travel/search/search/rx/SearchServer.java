/*
 * Declares Retrofit-style endpoints for hot words and search suggestions, each returning the raw
 * JSON body as an Observable<JsonElement> for a converter to parse. A {selectCityId} or {cityId}
 * placeholder is filled from the String argument, and each map entry becomes a query parameter.
 */
package com.meituan.android.travel.search.search.rx;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface SearchServer {
    @GET("v1/search/hotword/{selectCityId}")
    Observable<JsonElement> getHotWord(@Path("selectCityId") String str, @QueryMap Map<String, String> map);

    @GET("v1/smartbox/suggest/{selectCityId}")
    Observable<JsonElement> getSuggest(@Path("selectCityId") String str, @QueryMap Map<String, String> map);

    /**
     * The only endpoint with no city in its path; any city has to travel in the query map.
     */
    @GET("v2/smartbox/suggest")
    Observable<JsonElement> getTravelSuggest(@QueryMap Map<String, String> map);

    @GET("v1/smartbox/suggest/{cityId}")
    Observable<JsonElement> getTravelSuggest94(@Path("cityId") String str, @QueryMap Map<String, String> map);
}
