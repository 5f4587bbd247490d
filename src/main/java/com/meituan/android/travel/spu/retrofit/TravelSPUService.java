/*
 * Retrofit interface for three GET endpoints under v1/spu/dispatch: date stock, a filtered deal
 * and sift tags. Each method sends poiId, vSpuId, spuId and source as query parameters, along with
 * the extras each endpoint needs. Each returns an Observable of the untyped JSON body, leaving
 * conversion to a bean to the caller.
 */
package com.meituan.android.travel.spu.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

public interface TravelSPUService {
    @GET("v1/spu/dispatch/date")
    rx.Observable<JsonElement> getSPUDateStockData(@Query("poiId") long poiId, @Query("vSpuId") long vSpuId, @Query("spuId") long spuId, @Query("date") String date, @Query("amount") int amount, @Query("source") String source);

    @GET("v1/spu/dispatch/deal")
    rx.Observable<JsonElement> getSPUFilterDeal(@Query("poiId") long poiId, @Query("vSpuId") long vSpuId, @Query("spuId") long spuId, @Query("tagList") String tagList, @Query("date") String date, @Query("amount") int amount, @Query("ct_poi") String ctPoi, @Query("source") String source);

    @GET("v1/spu/dispatch/sift/tag")
    rx.Observable<JsonElement> getSPUTagSiftData(@Query("poiId") long poiId, @Query("vSpuId") long vSpuId, @Query("spuId") long spuId, @Query("tagList") String tagList, @Query("source") String source);
}
