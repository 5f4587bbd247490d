/*
 * Builds the Rx observables for the trip list screen. Each request method gets a JJService from
 * Retrofit and calls one endpoint. Raw JsonElement replies then pass through a mapper that pulls
 * out "data" with the shared Gson. HomeTitle, RankGroup and TimeGroup are returned straight from
 * the service, with no mapper. The Gson is set once in the static initializer, and the mappers
 * read it through getGson. Each method except getGson first offers its call to a Robust patch
 * through PatchProxy.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.list.bean.HomeTitle;
import com.meituan.android.travel.hoteltrip.list.bean.IconData;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.android.travel.hoteltrip.list.bean.RankGroup;
import com.meituan.android.travel.hoteltrip.list.bean.TimeGroup;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterBean;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.jjdata.SourcePoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class TripListApi {

    /**
     * When a patch is installed here, PatchProxy.isSupport returns true and accessDispatch runs
     * the patched code instead of each method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every mapper in this package through getGson. Only the static block below assigns
     * it, on its unpatched path.
     */
    private static Gson gson;

    static {
        // Runs once when the class loads. On the unpatched path it takes the Gson configured by
        // TravelGsonHelper.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ba0a32870a760790e9d2d6059a7fd172", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ba0a32870a760790e9d2d6059a7fd172", new Class[0], Void.TYPE);
        } else {
            gson = TravelGsonHelper.getGson();
        }
    }

    /**
     * Each mapper reads this at call time, so they all deserialize with the same Gson
     * configuration.
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * Asks the DABAO Retrofit instance for a new JJService proxy on every call. Nothing is cached
     * here, so each request method creates its own.
     */
    private static JJService getService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "980a2ef576a3a29a6cd5355551b7d8cc", 4611686018427387904L, new Class[0], JJService.class) ? (JJService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "980a2ef576a3a29a6cd5355551b7d8cc", new Class[0], JJService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(JJService.class);
    }

    /**
     * The mapper runs lazily, once per emitted reply, and yields the tag list, or null when "data"
     * is absent.
     */
    public static Observable<List<JJBeans.JJAroudTags>> getAroundPlaces2(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "f5fe5066b56b6b18c686db0ab4d4272a", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "f5fe5066b56b6b18c686db0ab4d4272a", new Class[]{String.class}, Observable.class) : getService().getAroundPlaces(str).map(new AroundPlacesMapper());
    }

    public static Observable<List<JJBanner>> getBanners(String str, int i) {
        // str and i go unchanged to the banner endpoint, and BannerMapper then reads data.banners
        // from the reply.
        return PatchProxy.isSupport(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "ae47e740e03c688e9ec7fa4ce4b7f362", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "ae47e740e03c688e9ec7fa4ce4b7f362", new Class[]{String.class, Integer.TYPE}, Observable.class) : getService().getPoiJJListBannerResponse(str, i).map(new BannerMapper());
    }

    public static Observable<TripPackageFilterBean> getTripPackageFilter(String str, String str2, int i) {
        // Uses an inline mapper with the plain TripPackageFilterBean class, since a non-generic
        // target needs no TypeToken.
        return PatchProxy.isSupport(new Object[]{str, str2, new Integer(i)}, null, changeQuickRedirect, true, "a43dee0c0c8dc9ba54e647a9bf9c3ad8", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, str2, new Integer(i)}, null, changeQuickRedirect, true, "a43dee0c0c8dc9ba54e647a9bf9c3ad8", new Class[]{String.class, String.class, Integer.TYPE}, Observable.class) : getService().getPoiJJListMenuResponse(str, str2, i).map(new Func1<JsonElement, TripPackageFilterBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final TripPackageFilterBean call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "86e7074e6eaf8b7d0abb4ba1e5ff87f7", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageFilterBean.class)) {
                    return (TripPackageFilterBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "86e7074e6eaf8b7d0abb4ba1e5ff87f7", new Class[]{JsonElement.class}, TripPackageFilterBean.class);
                } else if (jsonElement.getAsJsonObject().has("data")) {
                    return TripListApi.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TripPackageFilterBean.class);
                } else {
                    // As with the other mappers, a reply without "data" emits null rather than
                    // failing the stream.
                    return null;
                }
            }
        });
    }

    /**
     * Does nothing beyond the patch check; the class is used through its static methods.
     */
    public TripListApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74e81f4a98e922e881af5dce47e3e4a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74e81f4a98e922e881af5dce47e3e4a0", new Class[0], Void.TYPE);
        }
    }

    public static Observable<List<City>> getCities() {
        // Takes no arguments: the whole city list comes from one request and is unpacked by
        // CityMapper.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0b2999195ef40677044de3a985e16da2", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0b2999195ef40677044de3a985e16da2", new Class[0], Observable.class) : getService().getAllCity().map(new CityMapper());
    }

    public static Observable<List<JJBeans.JJCityTag>> getCityTags(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "e797303764d0888453433cceaf7bda74", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "e797303764d0888453433cceaf7bda74", new Class[]{String.class, String.class}, Observable.class);
        }
        HashMap hashMap = new HashMap();
        // cityId goes into the map even when str is null. For example, getCityTags("1", null)
        // builds {cityId=1}, and getCityTags("1", "5") builds {cityId=1, districtId=5}.
        hashMap.put("cityId", str);
        if (str2 != null) {
            hashMap.put("districtId", str2);
        }
        return getService().getJJCloudTagsResponse(hashMap).map(new CityTagMapper());
    }

    /**
     * Chooses between two list endpoints by whether sourcePoi is null, each with its own mapper;
     * both produce JJListResponse.
     */
    public static Observable<JJListResponse> getJJList(String str, Map map, SourcePoi sourcePoi, int i) {
        if (PatchProxy.isSupport(new Object[]{str, map, sourcePoi, new Integer(i)}, null, changeQuickRedirect, true, "7c1009f1b4ed9f90ff6675cef973dc77", 4611686018427387904L, new Class[]{String.class, Map.class, SourcePoi.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str, map, sourcePoi, new Integer(i)}, null, changeQuickRedirect, true, "7c1009f1b4ed9f90ff6675cef973dc77", new Class[]{String.class, Map.class, SourcePoi.class, Integer.TYPE}, Observable.class);
        }
        // The filters are only copied when they carry a cityId, which is then passed on its own
        HashMap hashMap = new HashMap();
        // A null map counts as lacking cityId, so no filters are carried over and str2 stays
        // empty.
        boolean containsKey = map != null && map.containsKey("cityId");
        String str2 = "";
        if (containsKey) {
            hashMap.putAll(map);
            // Only a String cityId is taken. An Integer 10, for example, leaves str2 as "" while
            // the key is still removed below.
            if (map.get("cityId") instanceof String) {
                str2 = (String) map.get("cityId");
            }
            // After this the map holds only the other filters: {cityId="10", sort="x"} becomes
            // str2 "10" plus {sort="x"}.
            hashMap.remove("cityId");
        }
        if (sourcePoi == null) {
            // Without a POI, the city travels as its own argument to getJJListResponse.
            return getService().getJJListResponse(str2, hashMap, i).map(new ListResponseMapper());
        }
        // With a POI, str2 is not passed on at all. The map carries the POI id next to any copied
        // filters, and put overwrites an existing poiId key.
        hashMap.put("poiId", sourcePoi.poiId);
        return getService().getPoiJJListResponse(hashMap, i).map(new PoiListResponseMapper());
    }

    public static Observable<IconData> getHistoryIcon2(int i, int i2) {
        // Both ints go straight to the history icon endpoint, and IconMapper returns the single
        // IconData found under "data".
        return PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "5b712566e334ad3dafab799ec2d5df60", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "5b712566e334ad3dafab799ec2d5df60", new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class) : getService().getHistoryIcon(i, i2).map(new IconMapper());
    }

    public static Observable<HomeTitle> getHomeTitle(String str, String str2) {
        // The service observable is returned unchanged, so the "data" unwrapping the mappers
        // perform does not apply to this reply.
        return PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "03d5389db63a263e978540b4904377af", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "03d5389db63a263e978540b4904377af", new Class[]{String.class, String.class}, Observable.class) : getService().getHomePage(str, str2);
    }

    public static Observable<RankGroup> getRankGroup2(String str, String str2) {
        // Like getHomeTitle, returns the service observable with no mapper.
        return PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "52a7c79445dcc778734ee4ce507c0cf8", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "52a7c79445dcc778734ee4ce507c0cf8", new Class[]{String.class, String.class}, Observable.class) : getService().getRankGroup(str, str2);
    }

    public static Observable<TimeGroup> getTimeGroup2(String str, String str2) {
        // Also returns the service observable directly, with no "data" unwrapping.
        return PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "d350eb709e7eba4a81029843018b9456", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "d350eb709e7eba4a81029843018b9456", new Class[]{String.class, String.class}, Observable.class) : getService().getTimeGroup(str, str2);
    }
}
