/*
 * Retrofit-style service declaring one GET request for recommendation data, keyed by the poiId,
 * cityId and source query parameters and delivered through an RxJava Observable.
 */
package com.meituan.android.travel.bee;

import com.meituan.android.travel.bee.block.TravelRecommendBeeData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface ITravelRecommendBeeService {
    @DataConvert
    @GET("v1/ugc/recommend/project")
    Observable<TravelRecommendBeeData> getRecommendBeeData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("source") String source);
}
