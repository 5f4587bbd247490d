/*
 * Retrofit interface describing the group-tour trade endpoints for base-info parameters, price and
 * stock, order submission, promotion query and payment result. Path placeholders take the dealId
 * argument, Query arguments are appended to the URL, and every entry of the HeaderMap argument is
 * sent as a request header. Methods marked DataConvert declare typed response beans, while the
 * others return raw JsonElement for the caller to parse.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.google.gson.JsonElement;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.model.request.GroupTourPayResultRequestDataV2;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionRequestData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourSubmitOrderRequestData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

public interface GroupTourOrderService {
    /**
     * Returns untyped JSON; GroupTourOrderApi.getBaseInfo converts it with BaseInfoParser.
     */
    @GET("trade/api/params/group_travel/v2/{dealId}")
    rx.Observable<JsonElement> getGroupTourOrderModelBean(@Path("dealId") long dealId, @Query("date") String date, @Query("token") String token, @HeaderMap Map<String, String> headers);

    /**
     * Same dealId path substitution as the base-info call, but with no date parameter.
     */
    @GET("trade/api/price_stock/v1/{dealId}")
    @DataConvert
    rx.Observable<GroupTourPriceStockBean> getGroupTourPriceStockBean(@Path("dealId") long dealId, @Query("token") String token, @HeaderMap Map<String, String> headers);

    /**
     * This overload also sends longitude and latitude as query parameters; it posts to the same
     * path as the next method, which omits them.
     */
    @POST("trade/order/mobile/commit/pay/v1")
    rx.Observable<JsonElement> submitTicketOrderData(@Query("userid") String userId, @Query("token") String token, @Query("longitude") double lng, @Query("latitude") double lat, @Query("strategy") String strategy, @HeaderMap Map<String, String> headers, @Body TravelGroupTourSubmitOrderRequestData travelGroupTourSubmitOrderRequestData);

    @POST("trade/order/mobile/commit/pay/v1")
    rx.Observable<JsonElement> submitTicketOrderData(@Query("userid") String userId, @Query("token") String token, @Query("strategy") String strategy, @HeaderMap Map<String, String> headers, @Body TravelGroupTourSubmitOrderRequestData travelGroupTourSubmitOrderRequestData);

    @DataConvert
    @POST("trade/promotion/v1/query")
    rx.Observable<TravelGroupTourBuyOrderPromotionResponseData> postPromotionData(@Query("userid") String userId, @Query("token") String token, @HeaderMap Map<String, String> headers, @Body TravelGroupTourBuyOrderPromotionRequestData groupTourBuyOrderPromotionRequestData);

    /**
     * Unlike the submit and promotion calls, which take userId as a String, this one takes it as a
     * long.
     */
    @DataConvert
    @GET("trade/order/pay/result/v2")
    rx.Observable<GroupTourPayResultRequestDataV2> getGroupTourPayResult(@Query("userid") long userId, @Query("token") String token, @Query("orderId") long orderId, @HeaderMap Map<String, String> headers);
}
