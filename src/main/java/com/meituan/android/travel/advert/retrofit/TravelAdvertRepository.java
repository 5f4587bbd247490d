/*
 * Fetches the advertisement list for a request and exposes the Gson used to parse it.
 * fetchAdvertisements creates the Retrofit service, issues the GET through TravelAdvertService,
 * and maps each emitted JsonElement through TravelAdvertListMapper, which reads the Gson set here.
 * Each Robust PatchProxy check either hands the call to an installed patch through accessDispatch
 * and skips the body, or lets the body run.
 */
package com.meituan.android.travel.advert.retrofit;

import com.google.gson.Gson;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class TravelAdvertRepository {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block from TravelGsonHelper. That block runs when the class is first
     * used, including through the mapper's call to getGson.
     */
    private static Gson gson;

    public static Gson getGson(){
        return gson;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39335a7099787075cf8fca64f15f71b7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39335a7099787075cf8fca64f15f71b7", new Class[0], void.class);
        } else {
            gson = TravelGsonHelper.getGson();
        }
    }

    public TravelAdvertRepository() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c50818bd8463f9f6c6f72d6670a8dcba", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c50818bd8463f9f6c6f72d6670a8dcba", new Class[0], void.class);
        }
    }

    public static Observable<List<TravelAdvert>> fetchAdvertisements(Map<String, String> headers,Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{headers, params}, null, changeQuickRedirect, true, "1107c4b1aa0414f0967e24db5cf0b429", 4611686018427387904L, new Class[]{Map.class, Map.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{headers, params}, null, changeQuickRedirect, true, "1107c4b1aa0414f0967e24db5cf0b429", new Class[]{Map.class, Map.class}, Observable.class);
        }
        // The service is created anew on every call from the MEILV Retrofit instance. This
        // creation step has its own patch point, separate from the one guarding the whole method.
        TravelAdvertService service;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "409ac763e4dc563b6a0c041235a06dcb", 4611686018427387904L, new Class[0], TravelAdvertService.class)) {
            service = (TravelAdvertService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "409ac763e4dc563b6a0c041235a06dcb", new Class[0], TravelAdvertService.class);
        } else {
            service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MEILV).create(TravelAdvertService.class);
        }
        return service
                .getAdvertisements(headers, params)
                .map(new TravelAdvertListMapper());
    }

}
