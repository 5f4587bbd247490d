/*
 * Maps a raw JSON reply to the list of around-place tags. It reads the "data" member and passes it
 * to the shared Gson from TripListApi, using the list type held by AroundPlacesTypeToken.
 * TripListApi.getAroundPlaces2 applies it through Observable.map.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class AroundPlacesMapper implements Func1<JsonElement, List<JJBeans.JJAroudTags>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<JJBeans.JJAroudTags> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "05e913958cc16d3092ab7f48e10d91d8", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "05e913958cc16d3092ab7f48e10d91d8", new Class[]{JsonElement.class}, List.class);
        } else if (jsonElement.getAsJsonObject().has("data")) {
            return (List) TripListApi.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), new AroundPlacesTypeToken(this).getType());
        } else {
            // A reply without a "data" key yields null, which the stream emits as is. A root that
            // is not a JSON object makes getAsJsonObject throw instead.
            return null;
        }
    }
}
