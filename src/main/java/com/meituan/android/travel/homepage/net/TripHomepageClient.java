/*
 * Static entry points for travel-homepage networking. Two factories create the Retrofit
 * TripHomepageService on the VOLGA or FREE_TOUR host. Two fetch methods wrap FREE_TOUR calls into
 * Rx streams that unwrap the "data" member and turn any failure into a null item, and one helper
 * builds the VOLGA recommend URL by hand. Each factory call creates a fresh service proxy from
 * RetrofitFactory.
 */
package com.meituan.android.travel.homepage.net;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.compat.retrofit.CommonParamsInterceptor;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class TripHomepageClient {
    /**
     * Static redirect hook consulted by the redirect checks in this class and in
     * HotRecommendMapper.parseHotRecommend.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripHomepageClient() {
        // Only the redirect is run here; the constructor has no other work.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5a5708f8a1ebce819e762f227fc939", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5a5708f8a1ebce819e762f227fc939", new Class[0], Void.TYPE);
        }
    }

    public static TripHomepageService getVolgaService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "86d558994f86c99e66a3734eb02f5222", 4611686018427387904L, new Class[0], TripHomepageService.class)) {
            return (TripHomepageService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "86d558994f86c99e66a3734eb02f5222", new Class[0], TripHomepageService.class);
        }
        // Relative paths in TripHomepageService resolve against the base URL of the VOLGA Retrofit
        // instance.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TripHomepageService.class);
    }

    public static TripHomepageService getFreeTourService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "226429c4446bcc6ab8093cf29ed19eed", 4611686018427387904L, new Class[0], TripHomepageService.class)) {
            return (TripHomepageService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "226429c4446bcc6ab8093cf29ed19eed", new Class[0], TripHomepageService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.FREE_TOUR).create(TripHomepageService.class);
    }

    public static Observable<SurroundingAreaData> fetchSurroundingDest(long cityId, int locateCityId, int fromType) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), Integer.valueOf(locateCityId), Integer.valueOf(fromType)}, null, changeQuickRedirect, true, "e97d6f65ba231862115cd3c67c815988", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), Integer.valueOf(locateCityId), Integer.valueOf(fromType)}, null, changeQuickRedirect, true, "e97d6f65ba231862115cd3c67c815988", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // locateCityId and fromType are widened to long to match the service signature. The
        // request runs on the io scheduler, but the map step comes after observeOn, so the "data"
        // parse runs on the Android main thread. onErrorReturn then turns network or parse errors
        // into a single null item.
        return getFreeTourService().getSurroundingDestData(cityId, (long) locateCityId, (long) fromType).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new Func1<JsonElement, SurroundingAreaData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public SurroundingAreaData call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1de2e695c6b2448cc878fa666ffceae1", 4611686018427387904L, new Class[]{JsonElement.class}, SurroundingAreaData.class)) {
                    return (SurroundingAreaData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1de2e695c6b2448cc878fa666ffceae1", new Class[]{JsonElement.class}, SurroundingAreaData.class);
                }
                // Same parsing as SurroundingAreaMapper: the response must be an object, and a
                // missing "data" gives null.
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                return TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("data"), SurroundingAreaData.class);
            }
        }).onErrorReturn(new Func1<Throwable, SurroundingAreaData>() {
            public SurroundingAreaData call(Throwable throwable) {
                return null;
            }
        });
    }

    /**
     * One page of a district's take page on the FREE_TOUR host, like fetchSurroundingDest: the
     * "data" field is mapped by TakePageMapper, and any failure gives null.
     */
    public static Observable<TravelTakePageDataBean> getTakePageData(long cityId, long locationId, int offset, int limit) {
        // No schedulers are set here, so the subscriber's threads decide where the request and the
        // mapping run.
        return getFreeTourService().getTakePageData(cityId, locationId, offset, limit).map(new TakePageMapper()).onErrorReturn(new TakePageErrorHandler());
    }

    /**
     * Builds the GET URL for the guess-like recommend endpoint from the VOLGA base. map must be
     * non-null; each entry becomes one encoded query parameter in keySet order, and
     * CommonParamsInterceptor then appends its common parameters. Example: {cityId=10} gives
     * <VOLGA base>/v3/trip/home/recommend?cityId=10 before the common parameters.
     */
    public static String buildTravelGuessLikeUrl(Map<String, String> map) {
        String url;
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "14408064fb2ee7a284c9013105aab119", 4611686018427387904L, new Class[]{Map.class}, String.class)) {
            url = (String) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "14408064fb2ee7a284c9013105aab119", new Class[]{Map.class}, String.class);
        } else {
            Uri.Builder buildUpon = Uri.parse(RetrofitFactory.ServiceType.VOLGA.url).buildUpon();
            // The path is appended as already encoded and matches the @GET path of
            // getTravelGuessLikeData.
            buildUpon.appendEncodedPath("v3/trip/home/recommend");
            for (String key : map.keySet()) {
                buildUpon.appendQueryParameter(key, map.get(key));
            }
            url = CommonParamsInterceptor.appendCommonParams(buildUpon.build().toString());
        }
        return url;
    }
}
