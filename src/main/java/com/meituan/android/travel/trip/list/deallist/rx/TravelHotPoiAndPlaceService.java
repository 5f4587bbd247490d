/*
 * Declares one Retrofit GET endpoint that emits the hot places as an Observable of
 * HotPoiAndPlaceResponse; each of the three query parameters is sent as a string.
 */
package com.meituan.android.travel.trip.list.deallist.rx;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface TravelHotPoiAndPlaceService {
    @GET("v1/trip/country/hotpoicity")
    Observable<TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse> getHotPoiAndPlace(@Query("cateId") String cateId, @Query("fromCityId") String fromCityId, @Query("client") String client);
}
