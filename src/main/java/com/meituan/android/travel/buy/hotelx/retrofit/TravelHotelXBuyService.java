/*
 * Declares the Retrofit endpoints for the package purchase flow, each returned as an RxJava
 * Observable: a form-encoded order creation, form and promotion fetches for a package keyed by
 * start date, count, client and token, and a price-calendar fetch by numeric package id.
 */
package com.meituan.android.travel.buy.hotelx.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXOrderResult;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPriceCalendar;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

import rx.Observable;

public interface TravelHotelXBuyService {
    /**
     * Every entry of orderDiff becomes a form field in the request body, while client travels in
     * the query string.
     */
    @POST("order/createOrder/v1")
    @FormUrlEncoded
    Observable<HotelXOrderResult> createOrder(@FieldMap Map<String, String> orderDiff, @Query("client") String client);

    @GET("v3/tr/deal/package/{packageId}/form")
    Observable<HotelXPrimaryResponse> getDealInfo(@Path("packageId") String packageId, @Query("startDate") String startDate, @Query("client") String client, @Query("count") int count, @Query("token") String token);

    @DataConvert
    @GET("order/priceCalendar/{packageId}/v1")
    Observable<TravelHotelXPriceCalendar> getPriceCalendar(@Path("packageId") long packageId);

    /**
     * The raw JsonElement is turned into a typed promotion response by
     * TravelHotelXBuyServiceFactory.PromotionJsonParser.
     */
    @GET("v3/tr/deal/package/{packageId}/promo")
    Observable<JsonElement> getPromotionData(@Path("packageId") String packageId, @Query("startDate") String startDate, @Query("client") String client, @Query("count") int count, @Query("token") String token);
}
