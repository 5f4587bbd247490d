/*
 * Declares the GET endpoints that feed the destination homepage blocks as a retrofit2 interface.
 * The retrofit2 runtime turns each method into a request: the path in the annotation is resolved
 * against the service's base URL, and each @Query argument is added as a query parameter. Every
 * method carries @DataConvert and returns an rx Observable of that block's response type. Most
 * methods share the city pair selectedCityId and cityId plus moduleParam and source, but the order
 * of these parameters changes from method to method.
 */
package com.meituan.android.travel.destinationhomepage.retrofit;

import com.meituan.android.travel.data.TripOperation;
import com.meituan.android.travel.destinationhomepage.bean.TripNewRankGroupData;
import com.meituan.android.travel.destinationhomepage.block.highlight.HighLightData;
import com.meituan.android.travel.destinationhomepage.block.hotrecommendblock.TripHomepageHotRecommendData;
import com.meituan.android.travel.destinationhomepage.block.journey.DestinationJourneyData;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.android.travel.destinationhomepage.block.traffic.TrafficData;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.destinationhomepage.data.TravelCalendarData;
import com.meituan.android.travel.destinationhomepage.data.TravelDeatinationMapModuleData;
import com.meituan.android.travel.destinationhomepage.data.TravelDestinationPicassoModuleData;
import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;
import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.android.travel.destinationhomepage.data.TripCateRequestData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationFoodShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHeaderAndCategoryData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHotelShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialFooterData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialStrategyData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationSpecialityShelfData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.List;

import rx.Observable;

/**
 * In most methods selectedCityId and cityId are both Strings, and their order varies:
 * getDestinationBanner takes selectedCityId first, while getTravelDestinationFoodShelfData takes
 * cityId first. Swapping the two arguments still compiles and sends each id under the other's
 * name, so check each signature before calling.
 */
public interface ITravelDestinationHomepageBaseService {
    /**
     * Here cityId is a long and fromType an int, so callers pass numbers rather than preformatted
     * Strings. Like getDestinationCategory, this path starts with api/.
     */
    @DataConvert
    @GET("api/v2/trip/home/banner")
    Observable<TripHomePageBanners> getBanners(@Query("selectedCityId") String selectedCityId, @Query("cityId") long cityId, @Query("fromType") int fromType);

    /**
     * Takes the same four parameters and returns the same type as getDestinationCategory. The only
     * difference is the path, which lacks the api/ prefix, so the two reach different paths under
     * the same base URL.
     */
    @DataConvert
    @GET("v1/destination/cate")
    Observable<TripCateRequestData> getDPDestinationCategory(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * fromType is an int here, as in getBanners, while the freetour service's popular-rank call
     * takes it as a String.
     */
    @DataConvert
    @GET("v2/destination/home/header")
    Observable<TravelBannerData> getDestinationBanner(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("fromType") int fromType, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * This is the api/ variant of getDPDestinationCategory above, so a parameter added to one
     * usually has to be matched in the other.
     */
    @DataConvert
    @GET("api/v1/destination/cate")
    Observable<TripCateRequestData> getDestinationCategory(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    @DataConvert
    @GET("v2/destination/travel/strategy")
    Observable<TravelStrategyData> getDestinationStrategyData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * Paged note list. from, offset and limit are all Strings that the caller formats, so offset
     * "20" with limit "10" sends offset=20&limit=10 along with the city and module parameters.
     */
    @DataConvert
    @GET("v1/destination/note/list")
    Observable<TravelsListData> getDestinationTravels(@Query("from") String from, @Query("offset") String offset, @Query("limit") String limit, @Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * source comes before moduleParam here, the reverse of the strategy and category calls above,
     * so positional callers must follow this order.
     */
    @DataConvert
    @GET("v1/destination/feature/selection")
    Observable<HighLightData> getHighLightData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    /**
     * Shares its path with getPicassoRouteListData. This method parses the body as
     * DestinationJourneyData, and its trailing parameters run source, moduleParam, from rather
     * than from, moduleParam, source.
     */
    @DataConvert
    @GET("v1/destination/travel/schedule")
    Observable<DestinationJourneyData> getJourneyData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("source") String source, @Query("moduleParam") String moduleParam, @Query("from") String from);

    /**
     * Sends only cityId as a long plus version and client. It has no selectedCityId, moduleParam
     * or source, and its path lies outside the destination tree.
     */
    @DataConvert
    @GET("v1/limit/home/topics")
    Observable<OperationDataBean> getOperationData(@Query("cityId") long cityId, @Query("version") String version, @Query("client") String client);

    @GET
    @DataConvert
    Observable<TravelDestinationPicassoModuleData> getPicassoModuleData(@Url String url, @Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("from") String from, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * Same endpoint as getJourneyData, but the body is parsed as
     * TravelDestinationPicassoModuleData, the type getPicassoModuleData also returns.
     */
    @DataConvert
    @GET("v1/destination/travel/schedule")
    Observable<TravelDestinationPicassoModuleData> getPicassoRouteListData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("from") String from, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * Sends source before moduleParam, matching getHighLightData rather than the category calls.
     */
    @DataConvert
    @GET("v1/destination/transport")
    Observable<TrafficData> getTrafficData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    /**
     * Only cityId and source are sent; unlike the destination calls, there is no selectedCityId or
     * moduleParam.
     */
    @DataConvert
    @GET("v1/calender")
    Observable<TravelCalendarData> getTravelCalendar(@Query("cityId") String cityId, @Query("source") String source);

    /**
     * This shelf call, like the header, hotel, official, travel-shelf and speciality calls below,
     * takes cityId before selectedCityId, the reverse of the block calls above.
     */
    @DataConvert
    @GET("v1/destination/food/shelf")
    Observable<TravelDestinationFoodShelfData> getTravelDestinationFoodShelfData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    @DataConvert
    @GET("v1/destination/header")
    Observable<TravelDestinationHeaderAndCategoryData> getTravelDestinationHeaderAndCategoryData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    @DataConvert
    @GET("v1/destination/hotel/shelf")
    Observable<TravelDestinationHotelShelfData> getTravelDestinationHotelShelfData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * Sends no moduleParam, only the city pair and source.
     */
    @DataConvert
    @GET("v1/destination/map/search/home")
    Observable<TravelDeatinationMapModuleData> getTravelDestinationMapModuleData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("source") String source);

    /**
     * Also sends no moduleParam. Of the cityId-first methods, only this one and the title-bar call
     * take exactly three parameters.
     */
    @DataConvert
    @GET("v4/destination/modules")
    Observable<TravelDestinationHomepageModulesData> getTravelDestinationModulesData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);

    @DataConvert
    @GET("v1/destination/official/footer")
    Observable<TravelDestinationOfficialFooterData> getTravelDestinationOfficialFooterData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    @DataConvert
    @GET("v1/destination/official/strategy")
    Observable<TravelDestinationOfficialStrategyData> getTravelDestinationOfficialStrategyData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * Scenic ranking reverts to the selectedCityId-first order, with source before moduleParam.
     */
    @DataConvert
    @GET("v1/destination/scenic/rank")
    Observable<TripNewRankGroupData> getTravelDestinationRankData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    @DataConvert
    @GET("v1/destination/travel/shelf")
    Observable<TravelDestinationShelfData> getTravelDestinationShelfData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    @DataConvert
    @GET("v1/destination/speciality/shelf")
    Observable<TravelDestinationSpecialityShelfData> getTravelDestinationSpecialityShelfData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    @DataConvert
    @GET("v1/destination/home/titlebar")
    Observable<DestinationTitleBarData> getTravelDestinationTitleBarData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);

    /**
     * The response type is a List of ad configs rather than a single wrapper object, so an empty
     * result arrives as a list, not a missing block.
     */
    @DataConvert
    @GET("v1/common/advertisement")
    Observable<List<FloatAdConfig>> getTravelFloatAd(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * The v1 operation endpoint yields a List of TripOperation, while the v2 path below returns
     * one hot-recommend object.
     */
    @DataConvert
    @GET("v1/destination/homepage/operation")
    Observable<List<TripOperation>> getTravelRBTOperationData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("moduleParam") String moduleParam, @Query("source") String source);

    /**
     * Unlike the v1 call above, this sends no source parameter and takes selectedCityId first.
     */
    @DataConvert
    @GET("v2/destination/homepage/operation")
    Observable<TripHomepageHotRecommendData> getTripHotRecommendData(@Query("selectedCityId") String selectedCityId, @Query("cityId") String cityId, @Query("moduleParam") String moduleParam);
}
