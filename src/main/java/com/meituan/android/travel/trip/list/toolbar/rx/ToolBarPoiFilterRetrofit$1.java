package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.base.GsonProvider2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Turns a response element into PoiFilterData by parsing only its data member.
 */
public final class ToolBarPoiFilterRetrofit$1 implements Func1<JsonElement, ToolBarPoiFilterRetrofit.PoiFilterData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ToolBarPoiFilterRetrofit.PoiFilterData call(JsonElement element) {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "90e0547a0a128f36a23544d07cc818e3", 4611686018427387904L, new Class[]{JsonElement.class}, ToolBarPoiFilterRetrofit.PoiFilterData.class)) {
            return (ToolBarPoiFilterRetrofit.PoiFilterData) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "90e0547a0a128f36a23544d07cc818e3", new Class[]{JsonElement.class}, ToolBarPoiFilterRetrofit.PoiFilterData.class);
        }
        // The element must be a JSON object, and data, when present, must be an object too.
        JsonObject jsonObject = element.getAsJsonObject();
        if (jsonObject.has("data")) {
            return (ToolBarPoiFilterRetrofit.PoiFilterData) GsonProvider2.getInstance().get().fromJson(jsonObject.get("data").getAsJsonObject(), new ToolBarPoiFilterRetrofit$1$1(this).getType());
        }
        // A missing data key gives null rather than an empty object, so downstream code must
        // handle null.
        return null;
    }
}
