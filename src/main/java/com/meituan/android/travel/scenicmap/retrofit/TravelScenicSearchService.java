/*
 * Retrofit-style interface for the scenic map search endpoint, returning RxJava Observables of
 * TravelScenicSearchResponse. Both methods hit the same GET path with the poiId, input and source
 * query parameters. The second overload also sends lat and lng, so callers choose it when a
 * position is known.
 */
package com.meituan.android.travel.scenicmap.retrofit;

import com.meituan.android.travel.scenicmap.block.search.TravelScenicSearchResponse;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface TravelScenicSearchService {
    @GET("v1/scenic/map/search")
    Observable<TravelScenicSearchResponse> getSearchInfo(@Query("poiId") String poiId,
                                                @Query("input") String searchWord,
                                                @Query("source") String deviceType);

    /**
     * Coordinates go out as strings here, so callers must format them before the call.
     */
    @GET("v1/scenic/map/search")
    Observable<TravelScenicSearchResponse> getSearchInfo(@Query("poiId") String poiId,
                                                @Query("input") String searchWord,
                                                @Query("source") String deviceType,
                                                @Query("lat") String lat,
                                                @Query("lng") String lng);
}
