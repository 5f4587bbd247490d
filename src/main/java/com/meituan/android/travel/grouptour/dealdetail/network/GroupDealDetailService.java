/*
 * Retrofit interface declaring two GET endpoints, one for basic deal info and one for the
 * schedule. Each takes dealId and cityId as query parameters and returns an Observable of raw JSON
 * for the parse functions to map.
 */
package com.meituan.android.travel.grouptour.dealdetail.network;

import com.google.gson.JsonElement;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface GroupDealDetailService {
   @DataConvert
   @GET("v4/trip/product/basic/info")
   Observable<JsonElement> getGroupTourDealDetail(@Query("dealId") long dealId, @Query("cityId") long cityId);

   @GET("v4/trip/product/schedule/info")
   Observable<JsonElement> getGroupTourSchedule(@Query("dealId") long dealId, @Query("cityId") long cityId);
}
