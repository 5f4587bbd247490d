/*
 * Declares the GET endpoints of the poi detail page for the retrofit2 client: base info, shelves,
 * recommendations, banner, lineup data and popup, scenic description and related bee events.
 * PoiDetailRequests builds it from RetrofitFactory's MDCOMMON Retrofit and wraps several methods
 * with fixed query values. Methods with @QueryMap or @HeaderMap take maps built by the caller,
 * while each @Query argument becomes one named parameter.
 */
package com.meituan.android.travel.poidetail.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.poidetail.block.shelf.recommend.bean.PoiTravelDealSet;
import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupData;
import com.meituan.android.travel.poidetail.blocks.popup.PoiDetailLineupPopupData;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface PoiDetailCommonService {

    /**
     * Receives poiId, cityId, source and an optional billboardId from
     * PoiDetailRequests.getBaseInfoBean. The JsonElement result is turned into a BaseInfoBean by
     * BaseInfoConverter rather than through the return type.
     */
    @DataConvert
    @GET("v1/scenic/poi/detail/info")
    Observable<JsonElement> getNewBaseInfoBean(@QueryMap Map<String, String> params);

    @GET("v3/scenic/shelf/full")
    Observable<JsonElement> getPoiFullDealListV3(
            @QueryMap Map<String, String> params);

    /**
     * Takes the same five query parameters as getRecommendDealSet but uses the v2 path and is
     * answered as RecommendDealBean. PoiDetailRequests.getRecommendDeals fixes client to android
     * and source to mt.
     */
    @DataConvert
    @GET("v2/scenic/shelf/recommend")
    Observable<RecommendDealBean> getMtRecommendV2(
            @Query("poiId") long poiId,
            @Query("client") String client,
            @Query("source") String source,
            @Query("cityId") String cityId,
            @Query("selectedCityId") String selectedCityId);

    /**
     * The recommended deal set of the poi's shelf.
     */
    @DataConvert
    @GET("v1/scenic/shelf/recommend")
    Observable<PoiTravelDealSet> getRecommendDealSet(
            @Query("poiId") long poiId,
            @Query("client") String client,
            @Query("source") String source,
            @Query("cityId") String cityId,
            @Query("selectedCityId") String selectedCityId);

    /**
     * selectedCityId is an int here, whereas the recommendation methods take city ids as strings.
     */
    @DataConvert
    @GET("v1/poi/detail/banner")
    Observable<BannerBean> getTravelPoiDetailBannerData(
            @Query("poiId") long poiId, @Query("selectedCityId") int selectedCityId);

    @DataConvert
    @GET("v1/scenic/poi/ad/popup")
    Observable<PoiDetailLineupPopupData> getLineupPopupData(
            @Query("poiId") long poiId, @Query("source") String source);

    /**
     * Shares its path with getPayResultLineupData, but sends three named values, with poiId as a
     * String.
     */
    @DataConvert
    @GET("v1/poi/lineup/detail/info")
    Observable<PoiDetailLineupData> getLineupData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("userLineUpId") String userLineUpId);

    /**
     * Same path as getLineupData, but the caller supplies both the headers and the whole query, so
     * this interface fixes nothing.
     */
    @DataConvert
    @GET("v1/poi/lineup/detail/info")
    Observable<PoiDetailLineupData> getPayResultLineupData(
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> params);

    @DataConvert
    @GET("v1/scenic/poi/detail/desc/info")
    Observable<ScenicSpotInfoBean> getNewScenicSpotInfoBean(
            @Query("poiId") long poiId);

    /**
     * PoiDetailRequests.getBeeEvents fixes source to mt and passes anchorBeeId and anchorType
     * through unchanged.
     */
    @DataConvert
    @GET("v3/scenic/relation/project")
    Observable<TravelPoiBeeHiveData> getBeeEventData(
            @Query("poiId") long poiId,
            @Query("anchorBeeId") long anchorBeeId,
            @Query("source") String source,
            @Query("cityId") String cityId,
            @Query("anchorType") int anchorType);
}
