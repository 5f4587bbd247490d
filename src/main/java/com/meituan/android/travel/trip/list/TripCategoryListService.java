/*
 * Declares a Retrofit-style HTTP interface whose two calls each fetch a category menu as unparsed
 * JSON, one from the v2 path and one from v3.
 */
package com.meituan.android.travel.trip.list;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

public interface TripCategoryListService {
    /**
     * Each params entry is sent as a query-string pair.
     */
    @GET("v2/trip/zhoubianyou/cate/menu")
    rx.Observable<JsonElement> getOldCategoryList(@QueryMap HashMap<String, String> params);

    @GET("v3/trip/zhoubianyou/cate/menu")
    rx.Observable<JsonElement> getNewCategoryList(@QueryMap HashMap<String, String> params);
}
