package com.meituan.android.travel.poi.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.model.PoiFilterConfig;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import rx.functions.Func1;

/**
 * Reads the tag list of an old category from the response's "data" array into a config without
 * icons; null when the response has none.
 */
public final class PoiRetrofit$2 implements Func1<JsonElement, PoiFilterConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PoiFilterConfig call(JsonElement jsonElement) {
        if (jsonElement == null || !jsonElement.isJsonObject() || jsonElement.getAsJsonObject().get("data") == null) {
            return null;
        }
        PoiFilterConfig config = new PoiFilterConfig();
        config.poiSelectTagList = TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), new TypeToken<List<PoiFilterConfigCell>>() {
        }.getType());
        return config;
    }
}
