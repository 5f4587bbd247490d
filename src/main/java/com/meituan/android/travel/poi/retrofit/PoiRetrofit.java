package com.meituan.android.travel.poi.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.model.PoiFilterConfig;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The filter bar of the POI list. New categories get a whole config (icons and tags) under
 * "data" (read by NewFilterConfigParser); old ones get only the tag list (read by OldFilterConfigParser).
 */
public final class PoiRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PoiRetrofit() {
    }

    public static PoiService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiService.class);
    }

    public interface PoiService {
        @GET("v2/trip/poi/external/filters")
        Observable<JsonElement> getNewPoiListOutFilter(@Query("cateId") long cateId, @Query("cityId") long cityId, @Query("location") String location);

        @GET("v1/trip/poi/external/filters")
        Observable<JsonElement> getOldPoiListOutFilter(@Query("cateId") long cateId, @Query("cityId") long cityId, @Query("location") String location);
    }

    /**
     * Reads the filter config of a new category from the response's "data" object; null when the
     * response has none.
     */
    public static final class NewFilterConfigParser implements Func1<JsonElement, PoiFilterConfig> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final PoiFilterConfig call(JsonElement jsonElement) {
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                return null;
            }
            return TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), PoiFilterConfig.class);
        }
    }

    /**
     * Reads the tag list of an old category from the response's "data" array into a config without
     * icons; null when the response has none.
     */
    public static final class OldFilterConfigParser implements Func1<JsonElement, PoiFilterConfig> {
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
}
