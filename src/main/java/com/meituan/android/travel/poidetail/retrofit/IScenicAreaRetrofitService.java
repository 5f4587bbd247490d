/*
 * Declares the Retrofit GET endpoints that feed a scenic-area detail page: a verify call in two
 * path versions, header and footer data, a list of dynamic module configurations, and per-module
 * content for banners, tabs, products, image-text and grid blocks. Every method takes the same
 * poiId, cityId, selectedCityId and source query parameters, and each is marked @DataConvert. Each
 * returns an RxJava 1 Observable, so nothing is sent until the caller subscribes. The module
 * content calls add a moduleParam string, while the configuration call adds an int pageType
 * instead.
 */
package com.meituan.android.travel.poidetail.retrofit;

import com.meituan.android.travel.poidetail.bean.MotorModuleBannerData;
import com.meituan.android.travel.poidetail.bean.MotorModuleDynamicConfigData;
import com.meituan.android.travel.poidetail.bean.MotorModuleGoodsListData;
import com.meituan.android.travel.poidetail.bean.MotorModuleImageTextData;
import com.meituan.android.travel.poidetail.bean.MotorModuleRollingListData;
import com.meituan.android.travel.poidetail.bean.MotorModuleTabListData;
import com.meituan.android.travel.poidetail.bean.ScenicAreaFooterViewData;
import com.meituan.android.travel.poidetail.bean.ScenicAreaHeadData;
import com.meituan.android.travel.poidetail.bean.TravelScenicUltimateVerifyData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

public interface IScenicAreaRetrofitService {
    /**
     * The v1 and v2 verify paths take identical parameters and map to the same
     * TravelScenicUltimateVerifyData type, so callers can switch versions without changing how the
     * reply is parsed.
     */
    @DataConvert
    @GET("v1/scenic/ultimate/verify")
    rx.Observable<TravelScenicUltimateVerifyData> getScenicUltimateVerifyData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);

    @DataConvert
    @GET("v2/scenic/ultimate/verify")
    rx.Observable<TravelScenicUltimateVerifyData> getV2ScenicUltimateVerifyData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);

    @DataConvert
    @GET("v1/scenic/ultimate/header")
    rx.Observable<ScenicAreaHeadData> getScenicAreaHeadData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);

    /**
     * Only this call sends pageType, as an int query value, and its reply is a list of
     * configuration entries rather than a single object.
     */
    @DataConvert
    @GET("v1/scenic/dynamic/config")
    rx.Observable<List<MotorModuleDynamicConfigData>> getMotorModuleDynamicConfigData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("pageType") int pageType);

    /**
     * Banners come back as a list, while the tabs, products, image-text and grid endpoints below
     * each return one wrapper object.
     */
    @DataConvert
    @GET("v1/scenic/ultimate/banners")
    rx.Observable<List<MotorModuleBannerData>> getMotorModuleBannerData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    @DataConvert
    @GET("v1/scenic/ultimate/tabs")
    rx.Observable<MotorModuleTabListData> getMotorModuleTabListData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    @DataConvert
    @GET("v1/scenic/ultimate/products")
    rx.Observable<MotorModuleGoodsListData> getMotorModuleGoodsListData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    /**
     * Like the header call, the footer request takes no moduleParam.
     */
    @DataConvert
    @GET("v1/scenic/ultimate/footer")
    rx.Observable<ScenicAreaFooterViewData> getFooterViewData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);

    @DataConvert
    @GET("v1/scenic/ultimate/imagetext")
    rx.Observable<MotorModuleImageTextData> getMotorModuleImageTextData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("moduleParam") String moduleParam);

    @DataConvert
    @GET("v1/scenic/ultimate/grid")
    rx.Observable<MotorModuleRollingListData> getMotorModuleRollingListData(@Query("poiId") String poiId, @Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("moduleParam") String moduleParam);
}
