/*
 * Declares the GET endpoint for a booth's ad configs: the booth id is substituted into the path
 * and each map entry is sent as a query parameter.
 */
package com.meituan.android.travel.trip.list.poilist.request;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface AdConfigService {
    @GET("v1/trip/ads/{boothId}")
    Observable<AdConfigRetrofit.AdConfigResponse> getAdConfig(@Path("boothId") String str, @QueryMap Map<String, String> map);
}
