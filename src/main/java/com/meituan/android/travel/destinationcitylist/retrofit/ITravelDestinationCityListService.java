/*
 * Declares the Retrofit GET endpoint that loads the destination city list as an RxJava Observable,
 * sending the located city id, current city id and browsed city ids as query parameters.
 */
package com.meituan.android.travel.destinationcitylist.retrofit;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface ITravelDestinationCityListService {

    @GET("v2/destination/list/info")
    @DataConvert
    Observable<TripDestinationCityListBean> getDestinationInfo(@Query("locateCityId") String locateCityId, @Query("cityId") String cityId, @Query("browsedCityIds") String browsedCityIds);
}
