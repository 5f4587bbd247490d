/*
 * Declares the Retrofit endpoints for the travel homepage. TripHomepageClient binds the same
 * interface to both the VOLGA and FREE_TOUR hosts, so each relative path resolves against
 * whichever base the caller picked. Methods marked @DataConvert declare a typed bean, some with
 * statusKey "code". The rest return the raw JsonElement and leave unwrapping of "data" to mappers
 * such as those in this package.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.JsonElement;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.android.travel.homepage.rank.ModuleRankData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.triphomepage.data.GuaranteeData2;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface TripHomepageService {
    @GET("v1/trip/home/navigation")
    @DataConvert
    Observable<NavigationDataBean> getNavigationData(@Query("cityId") long cityId);

    @GET("api/v1/trip/home/modules")
    @DataConvert
    Observable<ModuleRankData> getPageModuleList(@Query("cityId") long cityId);

    @GET("v2/trip/home/topics")
    @DataConvert
    Observable<OperationDataBean> getOperationData(@Query("cityId") long cityId, @Query("version") String version, @Query("client") String client);

    @GET("v2/trip/guaranteeAd")
    @DataConvert
    Observable<GuaranteeData2> getGuaranteeData();

    @GET("v2/trip/home/banner")
    @DataConvert
    Observable<TripHomePageBanners> getBanners(@Query("cityId") long cityId, @Query("client") String client, @Query("fromType") int fromType, @Query("version") String version);

    /**
     * Used by TripHomepageClient.fetchSurroundingDest on the FREE_TOUR host; cityId and the two
     * widened ints go out as query parameters.
     */
    @GET("v1/recommend/districts")
    Observable<JsonElement> getSurroundingDestData(@Query("cityId") long cityId, @Query("locateCityId") long locateCityId, @Query("fromType") long fromType);

    /**
     * Takes the same query parameters as getSurroundingDestData but uses a different path.
     */
    @GET("v1/trip/home/districts")
    Observable<JsonElement> getSurroundingAreaData(@Query("cityId") long cityId, @Query("locateCityId") long locateCityId, @Query("fromType") long fromType);

    @GET("v2/trip/home/show/scene")
    @DataConvert
    Observable<NearSceneDataBean> getNearSceneData(@Query("cityId") long cityId, @Query("selectedCityId") long selectedCityId);

    /**
     * Paged by offset and limit; TripHomepageClient.getTakePageData calls it on the FREE_TOUR host
     * and maps the body with TakePageMapper.
     */
    @GET("v1/trip/home/districts/detail")
    Observable<JsonElement> getTakePageData(@Query("cityId") long cityId, @Query("locationId") long locationId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The QueryMap entries and the separate source parameter are both added to the query string.
     * buildTravelGuessLikeUrl builds a URL for the same path by hand.
     */
    @GET("v3/trip/home/recommend")
    Observable<JsonElement> getTravelGuessLikeData(@QueryMap Map<String, String> params, @Query("source") String source);

    /**
     * cityId fills the {cityId} path segment as a string, and params adds the remaining query
     * parameters.
     */
    @GET("v1/near/poi/{cityId}")
    Observable<JsonElement> getHotRecommend(@Path("cityId") String cityId, @QueryMap Map<String, String> params);

    @GET("v4/holiday/home/recommendUserFeedBack")
    Observable<JsonElement> getFeedbackResult(@Query("cityId") long cityId, @QueryMap Map<String, String> params);

    @GET("v1/trip/commonAds")
    Observable<JsonElement> getFloatAd(@Query("cityId") long cityId, @Query("dynamicBoothIds") String dynamicBoothIds);

    @GET("v1/trip/home/navigation/copywriter")
    Observable<JsonElement> getSearchTitle();

    @GET("v1/best/sell/deals")
    @DataConvert(statusKey = "code")
    Observable<ExplosiveDeal> getBestSellDeals(@Query("cityId") long cityId);

    @GET("v3/trip/cate/home")
    @DataConvert
    Observable<TripHomeCateInfo> getCategoryData(@Query("cityId") long cityId);

    @GET("v1/recommend/destination")
    @DataConvert(statusKey = "code")
    Observable<Destination> recommendDestination(@Query("cityId") long cityId);
}
