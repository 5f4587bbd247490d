/*
 * Turns a JSON response into the list of TripListCategory entries held in its "data" member. Gson
 * reads the list, and TripListCategoryType supplies the generic list type.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TripListCategoryMapper implements Func1<JsonElement, List<TripListCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<TripListCategory> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "ba01e46fc366b1ac0f1d6b362993c39c", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "ba01e46fc366b1ac0f1d6b362993c39c", new Class[]{JsonElement.class}, List.class);
        }
        // There is no null or type check here. A null input throws NullPointerException, and a
        // non-object input throws from getAsJsonObject.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        List<TripListCategory> list = null;
        // Without a "data" member the result stays null rather than becoming an empty list.
        if (asJsonObject.has("data")) {
            list = TravelGsonHelper.getGson().fromJson(asJsonObject.get("data"), new TripListCategoryType(this).getType());
        }
        return list;
    }
}
