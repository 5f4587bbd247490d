/*
 * Decodes the "data" object of a response into a single PoiFilterData, using a Gson taken from
 * TravelGsonHelper's provider rather than getGson, and returns null when "data" is absent; a
 * registered patch may return the result first.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PoiFilterParser implements Func1<JsonElement, PoiFilterData> {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PoiFilterData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "324eb85a578880feee37886a255a2534",
                4611686018427387904L, new Class[]{JsonElement.class}, PoiFilterData.class)) {
            return (PoiFilterData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                    "324eb85a578880feee37886a255a2534", new Class[]{JsonElement.class}, PoiFilterData.class);
        }
        JsonObject resultObject = jsonElement.getAsJsonObject();
        // data must be a JSON object: getAsJsonObject throws IllegalStateException for an array or
        // JSON null, so {"data":[]} or {"data":null} fails instead of yielding null.
        return resultObject.has("data") ? TravelGsonHelper.getGsonProvider().get()
                .<PoiFilterData>fromJson(resultObject.get("data").getAsJsonObject(), new PoiFilterTypeToken(this).getType())
                : null;
    }
}
