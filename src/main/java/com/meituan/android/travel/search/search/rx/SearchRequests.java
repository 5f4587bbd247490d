/*
 * Builds the hot-word search request and returns it as an Observable of parsed
 * TravelSearchHotWordResponseData. The one-argument overload forwards with fromType -1; the
 * two-argument overload gathers city, location, user and device id into a query map; the private
 * map overload sends that through a SearchServer from getSearchServer and maps the reply with
 * HotWordConverter. The static changeQuickRedirect here is also consulted by the three converters
 * before they parse.
 */
package com.meituan.android.travel.search.search.rx;

import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.common.util.net.UuidProvider;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.singleton.UuidProviderFactory;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class SearchRequests {
    /**
     * Besides guarding this class's own methods, this field is read by HotWordConverter,
     * NewSuggestConverter and Suggest94Converter before their Gson parse.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0b2c043aca997f4258eb63239928982", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0b2c043aca997f4258eb63239928982", new Class[0], Void.TYPE);
        }
    }

    public static Observable<TravelSearchHotWordResponseData> requestHotWord(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "0633c0882e38e4123a0d2f1c0c429fca", 4611686018427387904L, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "0633c0882e38e4123a0d2f1c0c429fca", new Class[]{String.class}, Observable.class);
        }
        // A negative fromType makes the next overload leave fromType out of the query.
        return requestHotWord(str, -1);
    }

    public static SearchServer getSearchServer() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c989eb0d8a2443a152e175ea985601d1", 4611686018427387904L, new Class[0], SearchServer.class)) {
            return (SearchServer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c989eb0d8a2443a152e175ea985601d1", new Class[0], SearchServer.class);
        }
        // Creates a new service proxy from the VOLGA-type Retrofit on every call rather than
        // keeping one.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(SearchServer.class);
    }

    /**
     * str is used both as the path segment and as the cityId query value; i is sent as fromType
     * only when it is zero or more, so -1 omits it.
     */
    public static Observable<TravelSearchHotWordResponseData> requestHotWord(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "c032815912fe17f601f42c81c41af104", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "c032815912fe17f601f42c81c41af104", new Class[]{String.class, Integer.TYPE}, Observable.class);
        }
        // position stays null when there is no location fix, and the TextUtils.isEmpty check
        // further down then keeps mypos out of the query.
        String position = null;
        LocationProvider locationProvider = LocationHolder.getLocationProvider();
        UserCenter userCenter = UserCenterProvider.getUserCenter();
        UuidProvider uuidProvider = UuidProviderFactory.getUuidProvider();
        ICityController cityController = CityControllerProvider.getCityController();
        // "latitude,longitude" of the current location, if known
        if (locationProvider.getLocation() != null) {
            // For a fix at latitude 39.9 and longitude 116.4 this yields "39.9,116.4".
            position = String.valueOf(locationProvider.getLocation().getLatitude()) + "," + String.valueOf(locationProvider.getLocation().getLongitude());
        }
        // For requestHotWord("10") with no fix and no signed-in user, the map ends up with
        // cityId=10, locateCityId, client=android, version and uuid, and no fromType, userid or
        // mypos.
        HashMap hashMap = new HashMap();
        // String.valueOf turns a null str into the text "null" for this value, while the path
        // segment receives str itself.
        hashMap.put("cityId", String.valueOf(str));
        hashMap.put("locateCityId", String.valueOf(cityController.getLocateCityId()));
        hashMap.put("client", "android");
        hashMap.put("version", BaseConfig.versionName);
        if (i >= 0) {
            hashMap.put("fromType", String.valueOf(i));
        }
        // Uses the UuidProvider's value when a provider exists and returns non-empty text, and
        // otherwise falls back to BaseConfig.uuid.
        hashMap.put("uuid", (uuidProvider == null || TextUtils.isEmpty(uuidProvider.getUuid())) ? BaseConfig.uuid : uuidProvider.getUuid());
        // userid is sent only when a user center exists and holds a signed-in user.
        if (!(userCenter == null || userCenter.getUser() == null)) {
            hashMap.put("userid", String.valueOf(userCenter.getUser().id));
        }
        if (!TextUtils.isEmpty(position)) {
            hashMap.put("mypos", position);
        }
        return requestHotWord(str, hashMap);
    }

    /**
     * Sends the request and runs each emitted JsonElement through the shared HotWordConverter, so
     * subscribers see only the parsed "data" object.
     */
    private static Observable<TravelSearchHotWordResponseData> requestHotWord(String str, Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{str, map}, null, changeQuickRedirect, true, "c1fcfe0e50632b5a56f5d6a8dd9b1c13", 4611686018427387904L, new Class[]{String.class, Map.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str, map}, null, changeQuickRedirect, true, "c1fcfe0e50632b5a56f5d6a8dd9b1c13", new Class[]{String.class, Map.class}, Observable.class);
        }
        return getSearchServer().getHotWord(str, map).map(HotWordConverter.getInstance());
    }
}
