/*
 * Declares Retrofit GET endpoints that hand back the raw JSON tree as an RxJava Observable, with
 * query parameters supplied by the caller as a string map.
 */
package com.meituan.android.travel.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface ApiService {

    @GET("v2/area/list")
    Observable<JsonElement> getAreaListByCityID(@QueryMap Map<String, String> paramsMap);

    /**
     * The {did} path segment is filled from the did argument, and paramsMap supplies the rest of
     * the query string.
     */
    @GET("v1/deal/poi/branches/list/{did}")
    Observable<JsonElement> getDealInfoMerchantList(@Path("did") String did, @QueryMap Map<String, String> paramsMap);
}
