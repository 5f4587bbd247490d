/*
 * Builds the history service on the DABAO Retrofit instance and turns its raw JSON into typed
 * results. addDeals runs the add call on an io thread, parses the whole reply into
 * TravelDealNetStatus on the main thread, and turns any error into a null item. HistoryDataParser
 * and HistoryErrorToNull are the same two steps for a history page and are public, so a caller can
 * attach them to getTravelHpxHistory.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealLocalData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealNetStatus;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelHpxHistoryData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func1;

public final class TravelHpxHistoryApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHpxHistoryApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e49383f3ee5c1709ea8c6d7188c32311", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e49383f3ee5c1709ea8c6d7188c32311", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates a new service proxy on every call, and addDeals calls it each time it runs.
     */
    public static ITravelHpxHistoryService createService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a920398a37e5eec320c83f2e052ebae5", 4611686018427387904L, new Class[0], ITravelHpxHistoryService.class)) {
            return (ITravelHpxHistoryService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a920398a37e5eec320c83f2e052ebae5", new Class[0], ITravelHpxHistoryService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(ITravelHpxHistoryService.class);
    }

    public static Observable<TravelDealNetStatus> addDeals(String userId, String token, Map<String, List<TravelDealLocalData>> dealsJsonMap) {
        if (PatchProxy.isSupport(new Object[]{userId, token, dealsJsonMap}, null, changeQuickRedirect, true, "cbb854bba375b5cb669925d6d5ae90ed", 4611686018427387904L, new Class[]{String.class, String.class, Map.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{userId, token, dealsJsonMap}, null, changeQuickRedirect, true, "cbb854bba375b5cb669925d6d5ae90ed", new Class[]{String.class, String.class, Map.class}, Observable.class);
        }
        // observeOn comes before map, so the Gson parsing below runs on the main thread, not the
        // io thread.
        return createService().getTravelDealAdd(userId, token, dealsJsonMap).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, TravelDealNetStatus>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public final TravelDealNetStatus call(JsonElement content) {
                if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "6abad100e3de0fc7d8dc0ab024a78f15", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDealNetStatus.class)) {
                    return (TravelDealNetStatus) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "6abad100e3de0fc7d8dc0ab024a78f15", new Class[]{JsonElement.class}, TravelDealNetStatus.class);
                }
                // getAsJsonObject throws if the reply is not a JSON object, and onErrorReturn
                // below turns that into a null item.
                JsonObject dataInfo = content.getAsJsonObject();
                // Unlike HistoryDataParser, this parses the whole reply object rather than its
                // data member.
                return TravelGsonHelper.getGsonProvider().get().fromJson(dataInfo, TravelDealNetStatus.class);
            }
        }).onErrorReturn(new Func1<Throwable, TravelDealNetStatus>() {
            @Override // rx.functions.Func1
            public final TravelDealNetStatus call(Throwable throwable) {
                return null;
            }
        });
    }

    /**
     * Used as an onErrorReturn function, it makes a failed history request emit null and complete
     * instead of signalling an error.
     */
    public static final class HistoryErrorToNull implements Func1<Throwable, TravelHpxHistoryData> {
        @Override // rx.functions.Func1
        public final TravelHpxHistoryData call(Throwable throwable) {
            return null;
        }
    }

    /**
     * Converts a history reply into TravelHpxHistoryData by reading only its data member.
     */
    public static final class HistoryDataParser implements Func1<JsonElement, TravelHpxHistoryData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // rx.functions.Func1
        public final TravelHpxHistoryData call(JsonElement content) {
            if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "7091ccc9b3d3911762d9ae40fac799e2", 4611686018427387904L, new Class[]{JsonElement.class}, TravelHpxHistoryData.class)) {
                return (TravelHpxHistoryData) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "7091ccc9b3d3911762d9ae40fac799e2", new Class[]{JsonElement.class}, TravelHpxHistoryData.class);
            }
            JsonObject dataInfo = content.getAsJsonObject();
            // If the reply has no data member, get returns null, and Gson's fromJson on a null
            // element returns null.
            return TravelGsonHelper.getGsonProvider().get().fromJson(dataInfo.get("data"), TravelHpxHistoryData.class);
        }
    }
}
