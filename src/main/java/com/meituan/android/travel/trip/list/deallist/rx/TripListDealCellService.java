/*
 * Declares two Retrofit GET endpoints that fetch deal data for a city as a raw Gson JsonElement,
 * which leaves the parsing to the subscriber.
 */
package com.meituan.android.travel.trip.list.deallist.rx;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

public interface TripListDealCellService {
    /**
     * Differs from getOldDeal only in the v2 path prefix. Both fill the city and cityId path
     * segments and append every queryMap entry as a query parameter.
     */
    @GET("v2/trip/deal/select/{city}/{cityId}")
    Observable<JsonElement> getNewDeal(@Path("city") String city, @Path("cityId") String cityId, @QueryMap HashMap<String, String> queryMap);

    @GET("v1/trip/deal/select/{city}/{cityId}")
    Observable<JsonElement> getOldDeal(@Path("city") String city, @Path("cityId") String cityId, @QueryMap HashMap<String, String> queryMap);
}
