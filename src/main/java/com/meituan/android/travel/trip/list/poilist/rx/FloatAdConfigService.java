/*
 * Declares the GET for common ads, sending every entry of the given HashMap as a query parameter
 * and returning the reply as FloatAdConfigResponse.
 */
package com.meituan.android.travel.trip.list.poilist.rx;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

public interface FloatAdConfigService {
    @GET("v1/trip/commonAds")
    Observable<FloatAdConfigRetrofit.FloatAdConfigResponse> getFloatAdConfig(@QueryMap HashMap<String, String> hashMap);
}
