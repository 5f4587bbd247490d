/*
 * Declares the two POST endpoints for deal browsing history and builds a client for them. One
 * endpoint returns a page of history for a given offset and limit. The other reports seen deals
 * and returns a status. Both send the token as a query parameter and a map of local deal records
 * as the request body.
 */
package com.meituan.android.travel.deallist.dealhistory.retrofit;

import com.meituan.android.travel.deallist.dealhistory.data.TravelDealHistoryData;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealLocalData;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealNetStatus;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class TravelDealHistoryRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDealHistoryRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "851ce52d02b3cf673ce903555fd6307f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "851ce52d02b3cf673ce903555fd6307f", new Class[0], void.class);
        }
    }

    public static TravelDealHistoryService getService() {
        // Each call asks RetrofitFactory for the VOLGA_GROUP Retrofit instance and creates a new
        // service proxy, so a caller may keep the result and reuse it.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9986c1c60c693662c909dc30915e44fd", 4611686018427387904L, new Class[0], TravelDealHistoryService.class) ? (TravelDealHistoryService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9986c1c60c693662c909dc30915e44fd", new Class[0], TravelDealHistoryService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(TravelDealHistoryService.class);
    }

    public interface TravelDealHistoryService {
        /**
         * The response becomes a TravelDealHistoryData page, and successive pages can be merged
         * with its append, driven by offset and limit.
         */
        @DataConvert
        @POST("gty/v1/recent/deals/get")
        Observable<TravelDealHistoryData> getTravelDealHistory(@Query("offset") int offset, @Query("limit") int limit, @Query("token") String token, @Body Map<String, List<TravelDealLocalData>> body);

        /**
         * As with Retrofit's Rx return types, the request is sent only once the returned
         * Observable is subscribed.
         */
        @POST("gty/v1/recent/deals/add")
        Observable<TravelDealNetStatus> addTravelDealSeen(@Query("token") String token, @Body Map<String, List<TravelDealLocalData>> body);
    }
}
