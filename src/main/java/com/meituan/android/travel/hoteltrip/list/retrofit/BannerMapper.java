/*
 * Maps a raw reply to banners by walking two levels, "data" then "banners". It deserializes that
 * member with the shared Gson and the list type from BannerTypeToken. TripListApi.getBanners
 * applies it through Observable.map.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class BannerMapper implements Func1<JsonElement, List<JJBanner>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<JJBanner> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a37bc5c2f081a9195e6d59958fe8ff6b", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a37bc5c2f081a9195e6d59958fe8ff6b", new Class[]{JsonElement.class}, List.class);
        } else if (!jsonElement.getAsJsonObject().has("data")) {
            return null;
        } else {
            JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("data");
            // Either missing key gives null, so subscribers cannot tell which level was absent.
            // "data" must itself be a JSON object, or getAsJsonObject throws.
            if (jsonElement2.getAsJsonObject().has("banners")) {
                return (List) TripListApi.getGson().fromJson(jsonElement2.getAsJsonObject().get("banners"), new BannerTypeToken(this).getType());
            }
            return null;
        }
    }
}
