/*
 * Declares the HTTP GET endpoints that load the scenic introduction page: one dynamic-config call
 * and a set of per-module content calls. Each method maps to a relative path and turns its
 * parameters into query string values named poiId, source and, for every module call, moduleParam.
 * Every call is marked @DataConvert and returns an rx Observable of a data bean or a list of
 * beans, so callers compose and subscribe to the result rather than receiving it directly. The v2
 * dynamic-config call is the only one that takes no moduleParam.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit;

import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.BottomColumnBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.ImageLinkModuleBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.InnerProjectBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.PlayProjectBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TelephoneBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiFacilityTrafficData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiImageTextData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiLineStrategyData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiPlainTextData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiScenicModulesData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiScenicNestTextData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiTextLinkData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelTableNetData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

import rx.Observable;

/**
 * Used as a Retrofit-style service interface: the client library supplies the implementation, so
 * each method's path, query names and return type together define the request and how its body is
 * mapped.
 */
public interface ITravelPoiScenicIntroductionBaseService {

    /**
     * Loads the bottom button bar; it needs only the POI id and source, with no module parameter.
     */
    @GET("v1/scenic/desc/button")
    @DataConvert
    Observable<BottomColumnBean> getBottomColumnData(@Query("poiId") String poiId, @Query("source") String source);

    /**
     * Shares its return type with getMapEntrance; the two differ only in path, so the same bean
     * holds both image-link responses.
     */
    @GET("v1/scenic/desc/image/link")
    @DataConvert
    Observable<ImageLinkModuleBean> getDestinationModuleData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    @GET("v1/scenic/desc/image/text")
    @DataConvert
    Observable<TravelPoiImageTextData> getImageText(
            @Query("poiId")String poiId,
            @Query("source")String source,
            @Query("moduleParam")String moduleParam);

    /**
     * Like the plain text, icon text, nest text and table calls, this one is typed as a List, so
     * the body is read as an array of beans.
     */
    @GET("v1/scenic/desc/inner/product")
    @DataConvert
    Observable<List<InnerProjectBean>> getInnerProjectData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    @GET("v1/scenic/desc/line/strategy")
    @DataConvert
    Observable<TravelPoiLineStrategyData> getLineStrategyData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    @GET("v1/scenic/desc/ratio/image/link")
    @DataConvert
    Observable<ImageLinkModuleBean> getMapEntrance(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    @GET("v1/scenic/desc/plain/text")
    @DataConvert
    Observable<List<TravelPoiPlainTextData>> getPlainTextData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    @GET("v1/scenic/desc/play/project")
    @DataConvert
    Observable<PlayProjectBean> getPlayProjectData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    /**
     * Returns the phone card bean, whose title visibility and image URLs are derived by its own
     * getters.
     */
    @GET("v1/scenic/desc/telephone")
    @DataConvert
    Observable<TelephoneBean> getTelephoneData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam);

    @GET("v1/scenic/desc/text/link")
    @DataConvert
    Observable<TravelPoiTextLinkData> getTextLinkData(
            @Query("poiId")String poiId,
            @Query("source")String source,
            @Query("moduleParam")String moduleParam);

    @GET("v1/scenic/desc/icon/text")
    @DataConvert
    Observable<List<TravelPoiFacilityTrafficData>> getTravelPoiFacilityTrafficData(
            @Query("poiId")String poiId,
            @Query("source")String source,
            @Query("moduleParam")String moduleParam);

    /**
     * Page configuration call under the v2 prefix; all other calls use v1 and add moduleParam,
     * which this one omits.
     */
    @GET("v2/scenic/desc/dynamic/config")
    @DataConvert
    Observable<TravelPoiScenicModulesData> getTravelPoiScenicModulesData(
            @Query("poiId")String poiId,
            @Query("source")String source
    );

    @GET("v1/scenic/desc/nest/text")
    @DataConvert
    Observable<List<TravelPoiScenicNestTextData>> getTravelPoiScenicNestTextData(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam
    );

    @GET("v1/scenic/desc/table")
    @DataConvert
    Observable<List<TravelTableNetData>> getTravelTableNetDataList(
            @Query("poiId") String poiId,
            @Query("source") String source,
            @Query("moduleParam") String moduleParam
    );


}
