/*
 * Declares the guess-you-like GET endpoint. It returns the raw Gson JsonElement for the caller to
 * parse, and, unlike the other homepage services, it has no @DataConvert.
 */
package com.meituan.android.travel.destinationhomepage.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface ITravelDestinationHomepageService {
    /**
     * Each map entry becomes a query parameter next to moduleParam and source, so a map key named
     * moduleParam or source is sent a second time.
     */
    @GET("v3/trip/home/recommend")
    Observable<JsonElement> getTravelGuessLikeData(@QueryMap Map<String, String> queryMap, @Query("moduleParam") String moduleParam, @Query("source") String source);
}
