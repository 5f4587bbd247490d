/*
 * Declares the HTTP GET endpoints behind DealDetailRetrofit as a Retrofit interface. Each method's
 * annotations give its relative path, path segments and query parameters. The base URL comes from
 * whichever RetrofitFactory service type the caller builds the interface with. Most methods return
 * raw JsonElement streams that DealDetailRetrofit parses itself, while getPresaleChat,
 * getPackageTourDeal and getPackageTourScheduleV3 return typed beans directly.
 */
package com.meituan.android.travel.dealdetail.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.grouptour.dealdetail.bean.PackageTourDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.PackageTourScheduleBean;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;

public interface DealDetailService {
    /**
     * The DataConvert annotation, with status key "code", governs how this response becomes a
     * PreSaleChat.
     */
    @GET("trip/deal/presaleChat")
    @DataConvert(statusKey = "code")
    rx.Observable<PreSaleChat> getPresaleChat(@Query("dealId") long dealId);

    @GET("v3/trip/product/csc/info")
    rx.Observable<JsonElement> getPackageTourChatV3(@Query("dealId") long dealId, @Query("enterType") long enterType, @Query("userid") String userId, @Query("client") String client, @Query("source") String source);

    /**
     * No path is given here, so the Url argument is the whole address, as built by
     * DealDetailRequest.buildUrl.
     */
    @GET
    rx.Observable<JsonElement> getDealDetail(@Url String url);

    @GET("v1/trip/product/photo/info")
    rx.Observable<JsonElement> getDealAlbum(@Query("dealId") long dealId, @Query("cityId") long cityId, @Query("client") String client, @Query("version") String version);

    /**
     * Same path as getPackageTourDealJson. This one returns the grouptour.dealdetail bean
     * directly, while the Json variant is parsed into a different bean.
     */
    @GET("v3/trip/product/basic/info")
    rx.Observable<PackageTourDetailBean> getPackageTourDeal(@Query("dealId") long dealId, @Query("cityId") long cityId, @Query("client") String client, @Query("version") String version);

    @GET("v3/trip/product/schedule/info")
    rx.Observable<PackageTourScheduleBean> getPackageTourScheduleV3(@Query("dealId") long dealId, @Query("cityId") long cityId, @Query("client") String client, @Query("version") String version);

    @GET("v3/trip/product/aggregation/info")
    rx.Observable<JsonElement> getPackageTourDealAggregationData(@Query("dealId") long dealId, @Query("client") String client, @Query("source") String source);

    /**
     * dealId is a String here and fills the {dealId} path segment.
     */
    @GET("v1/trip/deal/list/{dealId}")
    rx.Observable<JsonElement> getWeakDealList(@Path("dealId") String dealId, @Query("fields") String fields);

    /**
     * biz fills the {biz} path segment, so it chooses which business's supplier consult path is
     * called.
     */
    @GET("deal/{biz}/supplier/consult/get")
    rx.Observable<JsonElement> getDealSupplierData(@Path("biz") String biz, @Query("id") long id, @Query("idType") String idType);

    /** The group-tour detail as plain JSON, for the old group-tour deal page's own beans. */
    @GET("v3/trip/product/basic/info")
    rx.Observable<JsonElement> getPackageTourDealJson(@Query("dealId") long dealId, @Query("cityId") long cityId, @Query("client") String client, @Query("version") String version);

    /** The group-tour schedule as plain JSON, for the old group-tour deal page's own beans. */
    @GET("v3/trip/product/schedule/info")
    rx.Observable<JsonElement> getPackageTourScheduleJson(@Query("dealId") long dealId, @Query("cityId") long cityId, @Query("client") String client, @Query("version") String version);
}
