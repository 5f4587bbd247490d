/*
 * Declares the Retrofit endpoint that fetches one page of destination photos. It sends a GET to
 * v1/destination/photos with the locating city, destination city, offset and limit as string query
 * parameters, and returns TravelPhotoGalleryData through an RxJava Observable.
 */
package com.meituan.android.travel.destinationphotogallery;

import com.meituan.android.travel.destinationhomepage.data.TravelPhotoGalleryData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface ITravelDestinationPhotoGalleryService {
    @GET("v1/destination/photos")
    @DataConvert
    Observable<TravelPhotoGalleryData> getPhotoGalleryData(@Query("locateCityId") String locateCityId,
                                                  @Query("cityId") String cityId,
                                                  @Query("offset") String offset,
                                                  @Query("limit") String limit);

}
