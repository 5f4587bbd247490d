/*
 * Retrofit-style service that returns raw JSON trees. One GET takes a full URL, and the other
 * fetches the museum list path filtered by poiId.
 */
package com.meituan.android.travel.widgets.picasso;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;

import rx.Observable;

public interface TravelPicassoService {
    @GET
    Observable<JsonElement> getPicassoData(@Url String str);

    @GET("v1/trip/poi/museum/list")
    Observable<JsonElement> getExhibition(@Query("poiId") String str);
}
