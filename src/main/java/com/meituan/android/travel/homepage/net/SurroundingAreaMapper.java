/*
 * Pulls the "data" member out of a raw JSON object and lets the shared Gson instance bind it to
 * SurroundingAreaData, for use as an Rx map step. A redirect in changeQuickRedirect, when present,
 * supplies the result instead.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SurroundingAreaMapper implements Func1<JsonElement, SurroundingAreaData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SurroundingAreaData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7497d6dd5cb2411d072ac94ac177403b", 4611686018427387904L, new Class[]{JsonElement.class}, SurroundingAreaData.class)) {
            return (SurroundingAreaData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7497d6dd5cb2411d072ac94ac177403b", new Class[]{JsonElement.class}, SurroundingAreaData.class);
        }
        // The response must be a JSON object; a missing "data" member reaches Gson as null, which
        // yields a null result.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        return TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("data"), SurroundingAreaData.class);
    }
}
