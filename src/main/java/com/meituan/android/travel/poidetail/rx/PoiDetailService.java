/*
 * Declares the HTTP endpoints the poi detail page reads, as a Retrofit-style interface: each
 * method issues one GET and returns an RxJava Observable that emits the parsed body. Review and
 * description data come back as untyped JsonElement trees, while the detail, presale chat, hotel
 * recommendation and nearby scenic calls map to bean types; only getPoiDetail and getPresaleChat
 * carry @DataConvert, the latter naming code as its status key.
 */
package com.meituan.android.travel.poidetail.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.poi.TravelPoiDetailData;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.PoiDetailHotelRecommendData;
import com.meituan.android.travel.poidetail.blocks.nearby.TravelPoiDetailNearViewData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface PoiDetailService {

    /**
     * 获取POI评价信息
     */
    @GET("v1/trip/poi/detail/review/info")
    Observable<JsonElement> getPoiReviewInfos(@Query("poiId") long poiId);


    /**
     * The poi with its intro section and wish-list entry, for the poi detail page.
     */
    @DataConvert
    @GET("v1/trip/poi/detail")
    Observable<TravelPoiDetailData> getPoiDetail(@Query("poiId") long poiId);

    /**
     * 获取POI介绍信息
     */
    @GET("v3/trip/poi/info/desc")
    Observable<JsonElement> getPoiDesc(@Query("poiId") String poiId);

    /**
     * 获取售前咨询信息
     */
    @DataConvert(statusKey = "code")
    @GET("trip/poi/presaleChat")
    Observable<PreSaleChat> getPresaleChat(@Query("poiId") long poiId);

    /**
     * 获取详情页Hotel推荐数据
     */
    @GET("hbsearch/v1/scenerecommend")
    Observable<PoiDetailHotelRecommendData> getHotelRecommend(@Query("travel_lat") String travelLat,
                                                               @Query("travel_lng") String travelLng,
                                                               @Query("sceneType") String sceneType,
                                                               @Query("scenicSpot") String scenicSpot,
                                                               @Query("channelCityid") String channelCityId,
                                                               @Query("cityId") String cityId);

    /**
     * Poi detail page get nearby scenic info
     */
    @GET("v1/scenic/detail/near/recommend")
    Observable<TravelPoiDetailNearViewData> getScenicNearby(
            @Query("cityId") String channelCityId,
            @Query("selectedCityId") String selectCityId,
            @Query("poiId") String poiId,
            @Query("lng") String lng,
            @Query("lat") String lat
    );
}
