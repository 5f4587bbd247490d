/*
 * Declares the Retrofit endpoints used by the travel module, with paths resolved against the base
 * URL of whichever Retrofit instance creates this interface. Most methods return a Call for the
 * caller to run, while the category count returns an RxJava Observable instead.
 */
package com.meituan.android.travel.retrofit.fromrequest;

import com.google.gson.JsonElement;
import com.meituan.android.travel.city.model.CityCategory;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface RequestServer {
    @GET("v69/trip/cate/count")
    Observable<CityCategory> getCateCount(@Query("cityId") long cityId);

    /**
     * Both path segments are filled from the arguments, and any further filters travel in
     * queryMap.
     */
    @GET("group/v1/user/{userId}/ordercenternew/{filter}")
    Call<JsonElement> getMoreOrder(@Path("userId") long userId, @Path("filter") String filter, @QueryMap Map<String, String> queryMap);

    @GET("group/v1/deal/recommend/collaborative")
    Call<CollaborativeRecommendEntity> getCollaborativeRecommendDeal(@QueryMap Map<String, String> queryMap);

    /**
     * Returns the adverts response as raw JSON, left for the caller to parse.
     */
    @GET("advert/v3/adverts")
    Call<JsonElement> getUgcTag(@QueryMap Map<String, String> queryMap);
}
