/*
 * Unwraps a hot-sale response. The object under the top-level "data" key is parsed with the shared
 * travel Gson into GtyDealListHotSaleData. Input that is null, is not a JSON object or lacks
 * "data" maps to null, and AppBarTask publishes that null to clear the hot-sale slot.
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHotSaleData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HotSaleDataMapper implements Func1<JsonElement, GtyDealListHotSaleData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final GtyDealListHotSaleData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "62ec0034bd7684c2b5584b52cb867af0", 4611686018427387904L, new Class[]{JsonElement.class}, GtyDealListHotSaleData.class)) {
            // When changeQuickRedirect supplies a replacement, PatchProxy runs it and its return
            // value is used instead of the parsing below.
            return (GtyDealListHotSaleData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "62ec0034bd7684c2b5584b52cb867af0", new Class[]{JsonElement.class}, GtyDealListHotSaleData.class);
        } else if (jsonElement == null || !jsonElement.isJsonObject() || !jsonElement.getAsJsonObject().has("data")) {
            return null;
        } else {
            // For {"data":{...}} the result is built from the inner object only; sibling keys in
            // the response are ignored.
            return TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), GtyDealListHotSaleData.class);
        }
    }
}
