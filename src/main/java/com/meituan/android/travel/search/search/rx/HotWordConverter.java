/*
 * Turns a hot-word response, held as a Gson JsonElement, into a TravelSearchHotWordResponseData by
 * parsing only its "data" member with the Gson from TravelGsonHelper. SearchRequests passes the
 * single instance from getInstance to Observable.map, so each response emitted by
 * SearchServer.getHotWord goes through call. The instance keeps no per-call state, which is what
 * lets one object serve every request.
 */
package com.meituan.android.travel.search.search.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HotWordConverter implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once, during class initialization, on the non-redirected branch of the static
     * block; getInstance hands it out unchanged.
     */
    private static HotWordConverter INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4c6ea2d35d44355a2982d0e495c05794", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4c6ea2d35d44355a2982d0e495c05794", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HotWordConverter();
        }
    }

    /**
     * Takes Object because the class implements a raw Func1; the input must be a JsonElement
     * holding a JSON object, or the cast or getAsJsonObject throws.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "28f274b2b63ecf9ab744ac00d0eb84ee", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "28f274b2b63ecf9ab744ac00d0eb84ee", new Class[]{Object.class}, Object.class);
        }
        JsonElement element = (JsonElement) obj;
        // This second check is keyed on SearchRequests.changeQuickRedirect, so a redirect
        // registered there can supply the parsed data in place of the Gson step. When the object
        // has no "data" member, get returns null and Gson's fromJson returns null, so null is
        // emitted rather than an error.
        if (PatchProxy.isSupport(new Object[]{element}, null, SearchRequests.changeQuickRedirect, true, "4d9187b7aa1d4fae0bcd267043dfcc44", 4611686018427387904L, new Class[]{JsonElement.class}, TravelSearchHotWordResponseData.class)) {
            return (TravelSearchHotWordResponseData) PatchProxy.accessDispatch(new Object[]{element}, null, SearchRequests.changeQuickRedirect, true, "4d9187b7aa1d4fae0bcd267043dfcc44", new Class[]{JsonElement.class}, TravelSearchHotWordResponseData.class);
        }
        // Parses the "data" object of the response
        return TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), TravelSearchHotWordResponseData.class);
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "82dc6c726749eefc99ca0975461c0657", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "82dc6c726749eefc99ca0975461c0657", new Class[0], Func1.class) : INSTANCE;
    }
}
