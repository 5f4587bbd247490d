package com.meituan.android.travel.poi.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.model.PoiFilterConfig;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

/**
 * Reads the filter config of a new category from the response's "data" object; null when the
 * response has none.
 */
public final class PoiRetrofit$1 implements Func1<JsonElement, PoiFilterConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PoiFilterConfig call(JsonElement jsonElement) {
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return null;
        }
        return TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), PoiFilterConfig.class);
    }
}
