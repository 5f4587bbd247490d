/*
 * Declares the GET for one booth's ads; the booth id fills the URL path and every map entry is
 * added as a query parameter.
 */
package com.meituan.android.travel.trip.list.poilist.rx;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface AdConfigService {

    @GET("v1/trip/ads/{boothId}")
    Observable<AdConfigRetrofit.AdConfigResponse> getAdConfig(@Path("boothId") String boothId, @QueryMap Map<String, String> map);
}
