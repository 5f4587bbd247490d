/*
 * Retrofit interface whose single call GETs v1/trip/poi/photo with poiId as a query parameter and
 * emits a PoiClassAlbum.
 */
package com.meituan.android.travel.poi.poialbum;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface PoiClassAlbumService {
    @GET("v1/trip/poi/photo")
    Observable<PoiClassAlbum> getPoiClassAlbum(@Query("poiId") long poiId);
}
