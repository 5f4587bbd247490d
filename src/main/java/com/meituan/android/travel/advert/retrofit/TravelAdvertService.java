/*
 * Retrofit declaration for the advertisement request: a GET whose headers and query parameters
 * come from the caller's maps, emitting the raw response as a JsonElement for
 * TravelAdvertListMapper to parse.
 */
package com.meituan.android.travel.advert.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface TravelAdvertService {

    /**
     * 获取广告信息
     */
    @GET("trade/ticket/user/order/query/hit/advertisements")
    Observable<JsonElement> getAdvertisements(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

}
