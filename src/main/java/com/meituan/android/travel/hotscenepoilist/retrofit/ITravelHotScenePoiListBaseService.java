/*
 * Declares the two GET requests behind the hot-scene list screen, each returning an Observable of
 * its response type.
 */
package com.meituan.android.travel.hotscenepoilist.retrofit;

import com.meituan.android.travel.hotscenepoilist.data.HotSceneFilterData;
import com.meituan.android.travel.hotscenepoilist.data.HotScenePoiListData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface ITravelHotScenePoiListBaseService {

    /**
     * Fetches one page of shops as HotScenePoiListData, whose append merges pages; paramsMap adds
     * extra query parameters next to the named ones, and offset and limit are passed as strings.
     */
    @DataConvert
    @GET("v1/destination/poi/list")
    Observable<HotScenePoiListData> getTravelHotScenePoiListData(@QueryMap Map<String, String> paramsMap,
                                                        @Query("cityId") String cityId,
                                                        @Query("selectedCityId") String selectedCityId,
                                                        @Query("source") String source,
                                                        @Query("offset") String offset,
                                                        @Query("limit") String limit);

    /**
     * Fetches the filter options for the same city and source arguments, without paging
     * parameters.
     */
    @DataConvert
    @GET("v1/destination/poi/select/filter")
    Observable<HotSceneFilterData> getTravelHotScenePoiListFilterData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source);
}
