/*
 * Declares one GET endpoint for destination search suggestions, whose four arguments become query
 * parameters and whose reply arrives as an rx Observable of SearchBoxResponse.
 */
package com.meituan.android.travel.destinationsearch.retrofit;

import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface DestinationSearchService {
    // 目的地搜索
    @GET("/freetour/v1/dest/smartbox/suggest")
    Observable<SearchBoxResponse> getDestinationSearchData(
            @Query("locateCityId") String locateCityId,
            @Query("cityId") String cityID,
            @Query("input") String strInput,
            @Query("userid") String userid);
}
