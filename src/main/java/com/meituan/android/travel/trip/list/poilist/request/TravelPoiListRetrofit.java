package com.meituan.android.travel.trip.list.poilist.request;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holds the response type for float ads and a factory for the POI list service.
 */
public final class TravelPoiListRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProguard
    public static class FloatAdConfigResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Maps each key to its own list of float ad configs. It may be null when the payload has
         * no data.
         */
        public Map<String, List<FloatAdConfig>> data;
    }

    public TravelPoiListRetrofit() {
        // No return follows the dispatch here, but the constructor has nothing else to run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af1661a4b9a18fd2b01d90ad5fe90c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af1661a4b9a18fd2b01d90ad5fe90c5", new Class[0], Void.TYPE);
        }
    }

    public static TravelPoiListService createPoiListService() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "40328a7363dafd27db31fcbfb9da4a11", 4611686018427387904L, new Class[0], TravelPoiListService.class)) {
            return (TravelPoiListService) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "40328a7363dafd27db31fcbfb9da4a11", new Class[0], TravelPoiListService.class);
        }
        // Builds a new service on every call, from the same VOLGA retrofit that AdConfigRetrofit
        // uses.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TravelPoiListService.class);
    }
}
