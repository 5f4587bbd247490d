package com.meituan.android.travel.hoteltrip.travelhpxhistory.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelHpxHistoryData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Parses the history page from the "data" member of the response.
 */
public final class TravelHpxHistoryApi$2 implements Func1<JsonElement, TravelHpxHistoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // rx.functions.Func1
    public final TravelHpxHistoryData call(JsonElement content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "7091ccc9b3d3911762d9ae40fac799e2", 4611686018427387904L, new Class[]{JsonElement.class}, TravelHpxHistoryData.class)) {
            return (TravelHpxHistoryData) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "7091ccc9b3d3911762d9ae40fac799e2", new Class[]{JsonElement.class}, TravelHpxHistoryData.class);
        }
        JsonObject dataInfo = content.getAsJsonObject();
        // A missing "data" member gives a null page, and append() returns null for a null page.
        return TravelGsonHelper.getGsonProvider().get().fromJson(dataInfo.get("data"), TravelHpxHistoryData.class);
    }
}
