/*
 * Retrofit declarations for the advertisement platform: the detail and voucher-take requests are
 * both GETs driven only by caller-supplied query maps, each emitting the raw JsonElement for the
 * mappers to parse.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface TravelAdvertisementService {

    /**
     * 获取广告详情
     */
    @GET("adverts/details")
    Observable<JsonElement> getAdvertisementDetail(@QueryMap Map<String, String> params);

    /**
     * 领取广告优惠券
     */
    @GET("adverts/sendVoucher")
    Observable<JsonElement> takeAdvertisementVoucher(@QueryMap Map<String, String> params);
}
