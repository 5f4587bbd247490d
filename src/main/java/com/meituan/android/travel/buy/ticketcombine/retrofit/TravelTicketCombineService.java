/*
 * Retrofit interface for the combined-ticket endpoints. Every method returns the raw reply as a
 * JsonElement stream and leaves parsing to the Func1 converters.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderRequestData;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface TravelTicketCombineService {
    /**
     * The user id goes out under the lower-case query key "userid", the same key the submit and
     * pay-status methods use.
     */
    @GET("dpack/api/order/form/query/v2")
    Observable<JsonElement> getOrderBookRequireData(@HeaderMap Map<String, String> headers, @Query("version") String version, @Query("token") String token, @Query("dealId") long dealId, @Query("userid") String userId);

    @GET("dpack/api/order/priceCalendar/v1")
    Observable<JsonElement> getCalendarPriceStockRequireData(@HeaderMap Map<String, String> headers, @Query("dealId") long dealId);

    @POST
    Observable<JsonElement> submitTicketOrderData(@Url String url, @HeaderMap Map<String, String> headers, @Query("userid") String userId, @Query("token") String token, @Body TCSubmitOrderRequestData requestData);

    /**
     * OrderPayStatusModel fetches its headers for this same path; orderId is sent as a query
     * value.
     */
    @GET("dpack/api/order/submit/paystatus/query/v1")
    Observable<JsonElement> getTicketOrderSubmitStatus(@HeaderMap Map<String, String> headers, @Query("userid") String userId, @Query("token") String token, @Query("orderId") long orderId);
}
