/*
 * Retrofit-style service that sends a GET to the scenic relation path with poiId, source and
 * moduleParam as query parameters, and emits the parsed FatherSonResponse through an rx
 * Observable.
 */
package com.meituan.android.travel.poidetail.block.fatherson.net;

import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface PoiDetailFatherSonService {
    @GET("v1/scenic/relation/scenic")
    Observable<FatherSonResponse> getFatherSonData(@Query("poiId") String poiId, @Query("source") String source, @Query("moduleParam") String moduleParam);
}
