/*
 * Declares a single popular-rank GET endpoint that carries @DataConvert and returns an rx
 * Observable. It sits on an interface separate from the base homepage service.
 */
package com.meituan.android.travel.destinationhomepage.retrofit;

import com.meituan.android.travel.destinationhomepage.bean.PopularRankData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface ITravelDestinationHomepageFreetourService {
    /**
     * fromType is a String here, whereas getBanners and getDestinationBanner take it as an int.
     */
    @DataConvert
    @GET("v1/dest/popularRankList")
    Observable<PopularRankData> getTravelDestinationPopularRankData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("source") String source, @Query("fromType") String fromType, @Query("moduleParam") String moduleParam);
}
