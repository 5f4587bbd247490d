/*
 * Deserializes the "data" member of the all-city reply into a list of City. It uses TripListApi's
 * shared Gson and the list type from CityTypeToken. TripListApi.getCities maps each reply through
 * it.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

import java.util.List;

import rx.functions.Func1;

public final class CityMapper implements Func1<JsonElement, List<City>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<City> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3ba48e9f05c548852a1af7ebcdd61a43", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3ba48e9f05c548852a1af7ebcdd61a43", new Class[]{JsonElement.class}, List.class);
        } else if (jsonElement.getAsJsonObject().has("data")) {
            return (List) TripListApi.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), new CityTypeToken(this).getType());
        } else {
            // Without "data" the stream emits null rather than an empty list, so callers must
            // check for it.
            return null;
        }
    }
}
