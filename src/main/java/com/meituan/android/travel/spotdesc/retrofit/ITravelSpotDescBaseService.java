/*
 * Declares two GET calls for a scenic spot, each returning an Observable and taking the same four
 * query parameters: cityId, selectedCityId, source and poiId.
 */
package com.meituan.android.travel.spotdesc.retrofit;

import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotPoiData;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface ITravelSpotDescBaseService {
    /**
     * Fetches the spot's descriptive data as TravelSpotOtherData.
     */
    @DataConvert
    @GET("v1/scenic/ultimate/desc")
    Observable<TravelSpotOtherData> getTravelSpotDescData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("poiId") String poiId);

    /**
     * Fetches related POI data from the relation path as TravelSpotPoiData.
     */
    @DataConvert
    @GET("v1/scenic/ultimate/relation")
    Observable<TravelSpotPoiData> getTravelSpotPoiData(@Query("cityId") String cityId, @Query("selectedCityId") String selectedCityId, @Query("source") String source, @Query("poiId") String poiId);
}
