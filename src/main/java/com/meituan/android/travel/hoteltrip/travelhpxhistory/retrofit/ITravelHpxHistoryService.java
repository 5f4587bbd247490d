/*
 * Retrofit endpoints for the deal history. One POST fetches a page of recent deals by limit and
 * offset, and the other posts local deal records. Both pass user id and token as query parameters
 * and send a map of deal lists as the JSON body.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealLocalData;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ITravelHpxHistoryService {
    @Headers({"Content-type:application/json"})
    @POST("tr/v1/recent/deals/get")
    Observable<JsonElement> getTravelHpxHistory(@Query("userid") String userId, @Query("token") String token, @Query("limit") int limit, @Query("offset") int offset, @Body Map<String, List<TravelDealLocalData>> body);

    @POST("tr/v1/recent/deals/add")
    Observable<JsonElement> getTravelDealAdd(@Query("userid") String userId, @Query("token") String token, @Body Map<String, List<TravelDealLocalData>> body);
}
