/*
 * Retrofit interface for the destination suggestion endpoint: one GET whose four arguments become
 * query parameters, returning the parsed SearchBoxResponse as an Rx Observable.
 */
package com.meituan.android.travel.destinationcitysearch.retrofit;

import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface DestinationSearchService {
    @GET("/freetour/v1/dest/smartbox/suggest")
    Observable<SearchBoxResponse> getDestinationSearchData(@Query("locateCityId") String locateCityId, @Query("cityId") String cityId, @Query("input") String input, @Query("userid") String userId);
}
