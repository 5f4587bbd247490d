/*
 * Supplies the POI-list request pieces. createPoiListService builds a TravelPoiListService on the
 * VOLGA Retrofit instance. Three nested Func1 mappers, whose input types match that service's
 * return types, pull the payload out of a response. The filter and share mappers take raw JSON and
 * parse only its "data" member with the shared Gson instance, while the float-ad mapper unwraps an
 * already typed response. The class holds no state.
 */
package com.meituan.android.travel.trip.list.poilist.request;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import rx.functions.Func1;

public final class TravelPoiListRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProguard
    public static class FloatAdConfigResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each key maps to its own list of floating ad configs, taken from the response's data
         * field.
         */
        public Map<String, List<FloatAdConfig>> data;
    }

    public TravelPoiListRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af1661a4b9a18fd2b01d90ad5fe90c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af1661a4b9a18fd2b01d90ad5fe90c5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static, so callers need no TravelPoiListRetrofit instance. Each call asks Retrofit to create
     * a new service proxy.
     */
    public static TravelPoiListService createPoiListService() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "40328a7363dafd27db31fcbfb9da4a11", 4611686018427387904L, new Class[0], TravelPoiListService.class)) {
            return (TravelPoiListService) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "40328a7363dafd27db31fcbfb9da4a11", new Class[0], TravelPoiListService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TravelPoiListService.class);
    }

    public static final class FilterConfigMapper implements Func1<JsonElement, List<PoiFilterConfigCell>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final List<PoiFilterConfigCell> call(JsonElement jsonElement) {
            JsonElement element = jsonElement;
            // Expects a JSON object holding a "data" array. getAsJsonObject throws
            // IllegalStateException if the element is not an object. A missing "data" member makes
            // get return null, which fromJson turns into a null list. The TypeToken keeps the
            // generic element type so each entry becomes a PoiFilterConfigCell.
            return PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "3330eca874e42c05b26ced158dadaf43", 4611686018427387904L, new Class[]{JsonElement.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "3330eca874e42c05b26ced158dadaf43", new Class[]{JsonElement.class}, List.class) : (List) TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), new TypeToken<List<PoiFilterConfigCell>>() {
            }.getType());
        }
    }

    public static final class ShareBeanMapper implements Func1<JsonElement, PoiListShareBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final PoiListShareBean call(JsonElement jsonElement) {
            JsonElement element = jsonElement;
            // Unwraps the response the same way as FilterConfigMapper, but parses "data" into a
            // single PoiListShareBean object instead of a list.
            return PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "03a56e9d91f0d13994af6e20c6f4911b", 4611686018427387904L, new Class[]{JsonElement.class}, PoiListShareBean.class) ? (PoiListShareBean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "03a56e9d91f0d13994af6e20c6f4911b", new Class[]{JsonElement.class}, PoiListShareBean.class) : TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), PoiListShareBean.class);
        }
    }

    public static final class FloatAdResponseMapper implements Func1<TravelPoiListRetrofit.FloatAdConfigResponse, Map<String, List<FloatAdConfig>>> {
        @Override
        public final Map<String, List<FloatAdConfig>> call(TravelPoiListRetrofit.FloatAdConfigResponse floatAdConfigResponse) {
            // A null response passes through as a null map instead of raising an error.
            return floatAdConfigResponse != null ? floatAdConfigResponse.data : null;
        }
    }
}
