/*
 * Decodes the "data" member of a response object into a list of TripListCategory with the shared
 * travel Gson and a CategoryListTypeToken, and returns null when the key is absent; a registered
 * patch may supply the result first.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class CategoryListParser implements Func1<JsonElement, List<TripListCategory>> {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SuppressWarnings("unchecked")
    public List<TripListCategory> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b0a11193944f71c86fc1677e32346e06",
                4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List<TripListCategory>) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                    "b0a11193944f71c86fc1677e32346e06", new Class[]{JsonElement.class}, List.class);
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Unlike the area parser there is no array check: {"data":null} gives null because Gson
        // returns null for JSON null, and a non-array value is passed to Gson unchanged.
        return jsonObject.has("data") ? TravelGsonHelper.getGson().<List<TripListCategory>>fromJson(jsonObject.get("data"), new CategoryListTypeToken(this).getType()) : null;
    }
}
