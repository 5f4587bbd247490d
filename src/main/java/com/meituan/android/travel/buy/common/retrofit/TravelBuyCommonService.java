/*
 * Declares the Retrofit endpoints for a user's ticket visitors: saving and listing, each under a
 * v1 and a v2 path, and deleting. Every call takes a caller-built header map plus userid, token,
 * source and client query parameters. Each call returns an Observable of untyped JSON, so the
 * caller picks the parsing step, as TravelBuyVisitorApi does.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsUploadData;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

import rx.Observable;

public interface TravelBuyCommonService {
    /**
     * Sends the TravelContactsUploadData as the request body, written by whichever converter the
     * Retrofit instance carries.
     */
    @POST("trade/ticket/user/visitor/save/v1")
    Observable<JsonElement> saveVisitorData(@HeaderMap Map<String, String> headers,
                                   @Query(value = "userid") String userId,
                                   @Query(value = "token") String token,
                                   @Query(value = "source") String source,
                                   @Query(value = "client") String client,
                                   @Body TravelContactsUploadData body);

    /**
     * Same parameters and body as the v1 save; only the path differs.
     */
    @POST("trade/ticket/user/visitor/save/v2")
    Observable<JsonElement> saveVisitorV2Data(@HeaderMap Map<String, String> headers,
                                     @Query(value = "userid") String userId,
                                     @Query(value = "token") String token,
                                     @Query(value = "source") String source,
                                     @Query(value = "client") String client,
                                     @Body TravelContactsUploadData body);

    /**
     * Deletion goes out as a POST with the visitor in the body, not as an HTTP DELETE.
     */
    @POST("trade/ticket/user/visitor/delete/v1")
    Observable<JsonElement> deleteVisitorData(@HeaderMap Map<String, String> headers,
                                     @Query(value = "userid") String userId,
                                     @Query(value = "token") String token,
                                     @Query(value = "source") String source,
                                     @Query(value = "client") String client,
                                     @Body TravelContactsUploadData body);

    /**
     * A GET, so there is no body; the last argument, whatever its Java name, fills the dealId
     * query parameter.
     */
    @GET("trade/ticket/user/visitor/all/v1")
    Observable<JsonElement> getVisitorData(@HeaderMap Map<String, String> headers,
                                  @Query(value = "userid") String userId,
                                  @Query(value = "token") String token,
                                  @Query(value = "source") String source,
                                  @Query(value = "client") String client,
                                  @Query(value = "dealId") String source_dealId);

    /**
     * Same parameters as the v1 listing; TravelBuyVisitorApi.getVisitorData calls this path, not
     * v1.
     */
    @GET("trade/ticket/user/visitor/all/v2")
    Observable<JsonElement> getVisitorDataV2(@HeaderMap Map<String, String> headers,
                                    @Query(value = "userid") String userId,
                                    @Query(value = "token") String token,
                                    @Query(value = "source") String source,
                                    @Query(value = "client") String client,
                                    @Query(value = "dealId") String source_dealId);
}
