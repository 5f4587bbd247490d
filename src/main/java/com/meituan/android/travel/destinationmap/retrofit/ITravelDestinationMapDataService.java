/*
 * Declares a GET on v1/destination/map/search with eight query values, emitting
 * TravelDestinationMapSearchData. DestinationMapModel.loadData calls it and passes its poiId as
 * the id query.
 */
package com.meituan.android.travel.destinationmap.retrofit;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/*目的地地图数据service*/
public interface ITravelDestinationMapDataService {
    @GET("v1/destination/map/search")
    @DataConvert
    Observable<TravelDestinationMapSearchData> getDestinationMapSearchResult(@Query("locateCityId") String locateCityId, @Query("cityId") String cityId, @Query("distance") String distance, @Query("selectedLat") String selectedLat, @Query("selectedLng") String selectedLng, @Query("types") String types, @Query("idtif") String idtif, @Query("id") String id);
}
