package com.meituan.android.travel.trip.list.poilist.request;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TravelPoiListRetrofit$1 implements Func1<JsonElement, List<PoiFilterConfigCell>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final List<PoiFilterConfigCell> call(JsonElement jsonElement) {
        JsonElement element = jsonElement;
        // Reads only the "data" member of a top-level JSON object. A non-object element throws. A
        // missing "data" gives null, because Gson returns null for null input.
        return PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "3330eca874e42c05b26ced158dadaf43", 4611686018427387904L, new Class[]{JsonElement.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "3330eca874e42c05b26ced158dadaf43", new Class[]{JsonElement.class}, List.class) : (List) TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), new TypeToken<List<PoiFilterConfigCell>>() {
        }.getType());
    }
}
