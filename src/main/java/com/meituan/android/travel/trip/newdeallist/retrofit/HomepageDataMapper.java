/*
 * Unwraps a homepage response. The object under the top-level "data" key is parsed with the shared
 * travel Gson into GtyDealListHomepageData. Input that is null, is not a JSON object or lacks
 * "data" maps to null, and AppBarTask treats a null payload as "clear the header".
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHomepageData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HomepageDataMapper implements Func1<JsonElement, GtyDealListHomepageData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final GtyDealListHomepageData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3f9da5baa516dc26b44597e6ec24642a", 4611686018427387904L, new Class[]{JsonElement.class}, GtyDealListHomepageData.class)) {
            // When changeQuickRedirect supplies a replacement, PatchProxy runs it and its return
            // value is used instead of the parsing below.
            return (GtyDealListHomepageData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3f9da5baa516dc26b44597e6ec24642a", new Class[]{JsonElement.class}, GtyDealListHomepageData.class);
        } else if (jsonElement == null || !jsonElement.isJsonObject() || !jsonElement.getAsJsonObject().has("data")) {
            return null;
        } else {
            // For {"data":{...}} the result is built from the inner object only; sibling keys in
            // the response are ignored.
            return TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), GtyDealListHomepageData.class);
        }
    }
}
