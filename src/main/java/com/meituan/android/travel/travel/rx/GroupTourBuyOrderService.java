/*
 * Declares the HTTP endpoints for a group tour purchase flow: order booking data, promotion
 * submission, package tour deal info, calendar price and stock, and holidays for a year. Each
 * method returns an rx Observable of a raw JsonElement, so decoding into models is left to the
 * caller.
 */
package com.meituan.android.travel.travel.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionRequestData;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface GroupTourBuyOrderService {
    @GET
    Observable<JsonElement> getOrderBook(@Url String realUrl,
                                         @HeaderMap Map<String, String> headerMap,
                                         @QueryMap Map<String, String> params);

    /**
     * Sends the promotion request object as the body, with the user id and token added as the
     * userid and token query parameters.
     */
    @POST
    Observable<JsonElement> postPromotionData(@Url String realUrl,
                                              @HeaderMap Map<String, String> headerMap,
                                              @Query("userid") String userId,
                                              @Query("token") String token,
                                              @Body TravelGroupTourBuyOrderPromotionRequestData dataRequest);

    /**
     * The relative path is resolved against the base URL of the client that builds this service,
     * with all query parameters supplied by the map.
     */
    @GET("v2/trip/product/basic/info")
    Observable<JsonElement> getPackageTourDeal(@QueryMap Map<String, String> params);

    @GET
    Observable<JsonElement> getCalendarPriceStock(@Url String realUrl,
                                                  @HeaderMap Map<String, String> headerMap,
                                                  @Query("userid") String userId,
                                                  @Query("token") String token);

    /**
     * The year string is placed into the {year} segment of the path.
     */
    @GET("v1/holiday/year/{year}")
    Observable<JsonElement> getHolidayYear(@Path("year") String year);
}
