/*
 * Turns the JSON body of the advertisement response into a list of TravelAdvert beans, and serves
 * as the map step in TravelAdvertRepository.fetchAdvertisements. It reads the "data" member and
 * deserializes it with the repository's shared Gson, using the list type that
 * TravelAdvertListTypeToken supplies.
 */
package com.meituan.android.travel.advert.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TravelAdvertListMapper implements Func1<JsonElement, List<TravelAdvert>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final List<TravelAdvert> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c7c7b4aa0a5c84115f71b03fe6dff193", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List<TravelAdvert>) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c7c7b4aa0a5c84115f71b03fe6dff193", new Class[]{JsonElement.class}, List.class);
        }
        // Stays null when the body has no "data" key, so subscribers get a null list rather than
        // an empty one. getAsJsonObject throws if the body is not a JSON object.
        List<TravelAdvert> travelAdverts = null;
        if (jsonElement.getAsJsonObject().has("data")) {
            Gson gson = TravelAdvertRepository.getGson();
            JsonElement data = jsonElement.getAsJsonObject().get("data");
            travelAdverts = gson.fromJson(data, new TravelAdvertListTypeToken(this).getType());
        }
        return travelAdverts;
    }
}
