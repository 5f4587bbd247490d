/*
 * Declares a GET on v1/favor/data taking a favorId, a boolean favorite flag and a type, and
 * emitting the TravelFavoriteData reply.
 */
package com.meituan.android.travel.destinationmap.retrofit;

import com.meituan.android.travel.data.TravelFavoriteData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/*目的地地图收藏service*/
public interface ITravelDestinationMapService {
    @GET("v1/favor/data")
    @DataConvert
    Observable<TravelFavoriteData> getDestinationMapFavoriteResult(@Query("favorId") String favorId, @Query("favorite") boolean favorite, @Query("type") String type);
}
