/*
 * Retrofit declaration of the GET request that returns an order's pay result as raw JSON, with
 * orderId, source and token sent as query parameters.
 */
package com.meituan.android.travel.pay.combine.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface TravelCombinePayResultService {
    @GET("dpack/api/order/pay/result")
    Observable<JsonElement> getCombinePayResult(@Query("orderId") long orderId, @Query("source") String source, @Query("token") String token);
}
