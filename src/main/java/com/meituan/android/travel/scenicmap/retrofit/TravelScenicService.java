/*
 * Retrofit-style interface for the scenic map endpoints, each returning an RxJava Observable. It
 * fetches the map items for a poi using city, source and token parameters. It also fetches the
 * line data for a poi, a route between start and end coordinates, and panorama material for a poi.
 */
package com.meituan.android.travel.scenicmap.retrofit;

import com.meituan.android.travel.scenicmap.block.navigation.TravelScenicNavigationResponse;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.android.travel.scenicmap.data.ScenicLineResult;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface TravelScenicService {

  /**
   * All four parameters are strings and are sent as query parameters exactly as given.
   */
  @GET("v1/scenic/map/items")
  Observable<TravelScenicResponse> getScenicInfo(@Query("poiId") String poiId,
                                        @Query("selectedCityId") String selectedCityId,
                                        @Query("source") String deviceType,
                                        @Query("token") String token);

  @GET("v1/scenic/map/line")
  Observable<ScenicLineResult> getScenicLine(@Query("poiId") String poiId);

  /**
   * Coordinates are doubles here, unlike in the search service. Each point is ordered longitude
   * first, then latitude, so swapping arguments silently sends a wrong route request.
   */
  @GET("v1/scenic/map/route")
  Observable<TravelScenicNavigationResponse> getNavigation(@Query("startLng") double startLng,
                                                  @Query("startLat") double startLat,
                                                  @Query("destLng") double destLng,
                                                  @Query("destLat") double destLat);

  @GET("v1/scenic/materiel")
  Observable<ScenicPanoramaMaterielResponse> getScenicPanoramaMateriel(@Query("poiId") String poiId);

}
