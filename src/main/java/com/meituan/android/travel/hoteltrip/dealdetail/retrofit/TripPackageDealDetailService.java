/*
 * Declares the relative GET endpoints that the fetcher calls. Each returns the raw response as an
 * Observable of JsonElement, so the fetcher decides how to parse it. Most paths sit under
 * v2/deal/{dealId} and take source and client queries; the banners and ugcList paths lack the v2
 * prefix, and banners takes no query at all.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface TripPackageDealDetailService {
    /**
     * Path parameters fill the braces of the relative URL and Query parameters are appended as
     * source and client, so dealId 42 with source "a" resolves to
     * v2/deal/42/base?source=a&client=android.
     */
    @GET("v2/deal/{dealId}/base")
    Observable<JsonElement> getBaseDealDetail(@Path("dealId") long dealId,
                                     @Query("source") String source,
                                     @Query("client") String client);

    @GET("v2/deal/{dealId}/detail")
    Observable<JsonElement> getDealDetail(@Path("dealId") long dealId,
                                 @Query("source") String source,
                                 @Query("client") String client);

    /**
     * dealId is a String here, as in the packages, recommend, ugc, pois and ugcList calls, while
     * base, detail, imgs and banners take a long.
     */
    @GET("v2/deal/{dealId}/calendar")
    Observable<JsonElement> getCalendarPriceStockRequireData(@Path("dealId") String dealId,
                                                    @Query("source") String source,
                                                    @Query("client") String client);

    @GET("v2/deal/{dealId}/packages")
    Observable<JsonElement> getDealPackageList(@Path("dealId") String dealId,
                                      @Query("startDate") String startDate,
                                      @Query("source") String source,
                                      @Query("client") String client);

    @GET("v2/deal/{dealId}/recommend")
    Observable<JsonElement> getDealRecommendList(@Path("dealId") String dealId,
                                        @Query("source") String source,
                                        @Query("client") String client);

    @GET("v2/deal/{dealId}/ugc")
    Observable<JsonElement> getDealExposedComment(@Path("dealId") String dealId,
                                         @Query("source") String source,
                                         @Query("client") String client);

    @GET("v2/deal/{dealId}/pois")
    Observable<JsonElement> getRelativePois(@Path("dealId") String dealId,
                                   @Query("source") String source,
                                   @Query("client") String client);

    /**
     * Two path parameters, so dealId 42 and poiId 7 give v2/deal/42/poi/7/imgs before the queries
     * are appended.
     */
    @GET("v2/deal/{dealId}/poi/{poiId}/imgs")
    Observable<JsonElement> getAlbum(@Path("dealId") long dealId,
                            @Path("poiId") long poiId,
                            @Query("source") String source,
                            @Query("client") String client);

    @GET("deal/{dealId}/banners")
    Observable<JsonElement> getRanking(@Path("dealId") long dealId);

    @GET("deal/{dealId}/ugcList")
    Observable<JsonElement> getUgcList(@Path("dealId") String dealId,
                              @Query("source") String source,
                              @Query("client") String client);
}
