/*
 * Declares the two GET endpoints, relative to the base URL of whichever Retrofit instance creates
 * the service, and both return the raw JSON.
 */
package com.meituan.android.travel.hoteltrip.ordercreate.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface TripPackageOrderCreateService {
    /**
     * The long replaces {orderId} in the path, and each map entry becomes a query parameter.
     */
    @GET("order/orderPayDetail/{orderId}/v1")
    Observable<JsonElement> getOrderPayInfo(@Path("orderId") long j, @QueryMap Map<String, String> map);

    @GET("order/endPay/v1")
    Observable<JsonElement> getEndPayResult(@QueryMap Map<String, String> map);
}
