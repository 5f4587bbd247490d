/*
 * Retrofit endpoints for the package detail screen. Both return the raw response as JsonElement,
 * so callers parse it themselves. The detail URL takes packageId as a path segment, and the chat
 * query sends the user id under the key userid.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface PackageDetailService {

    @GET("v2/deal/package/{packageId}/detail")
    Observable<JsonElement> getPackageDetail(@Path("packageId") long packageId, @Query("startDate") String startDate, @Query("source") String source, @Query("client") String client);

    @GET("csc/access/v2")
    Observable<JsonElement> getHotelXChatV2(@Query("packageId") long packageId, @Query("dealId") long dealId, @Query("enterType") long enterType, @Query("userid") String userId, @Query("client") String client, @Query("source") String source);

}
