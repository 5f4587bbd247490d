/*
 * Turns a raw JSON response into the list of TripListCategory entries held under its top-level
 * "data" key. It parses with the travel module's shared Gson and uses a CategoryListTypeToken so
 * the element type survives erasure. As an RxJava Func1 it can be applied to the JsonElement
 * streams that GtyDealListService returns.
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class CategoryListMapper implements Func1<JsonElement, List<TripListCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<TripListCategory> call(JsonElement jsonElement) {
        // When changeQuickRedirect supplies a replacement for this method, PatchProxy runs it and
        // its result is returned in place of the body below.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8ec08d629e8c400bf1c268e5d51094a7", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8ec08d629e8c400bf1c268e5d51094a7", new Class[]{JsonElement.class}, List.class);
        }
        // Input must be a non-null JSON object. {"data":[{...},{...}]} yields a two-element list,
        // and {"code":0} without "data" yields null.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (asJsonObject.has("data")) {
            return (List) TravelGsonHelper.getGson().fromJson(asJsonObject.get("data"), new CategoryListTypeToken(this).getType());
        }
        return null;
    }
}
