/*
 * Supplies the two RxJava steps that turn the raw shelf JSON into TravelJJNewShelfData.
 * ShelfDataParser maps the response object to its "data" member, and ShelfErrorToNull replaces any
 * error with a null item. In JJNewShelfModel.loadData the parser runs in map before the error step
 * in onErrorReturn, so both network failures and parse failures end as null.
 */
package com.meituan.android.travel.hoteltrip.newshelf.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Func1;

/**
 * Its static changeQuickRedirect is the hook JJNewShelfModel.loadData checks before building the
 * shelf request or service.
 */
public final class TravelJJNewShelfApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelJJNewShelfApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10ae7f1640409be591bc5833b539dc96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10ae7f1640409be591bc5833b539dc96", new Class[0], Void.TYPE);
        }
    }

    /**
     * Has no patch hook of its own. Every Throwable, whatever its type, yields null, so the stream
     * emits one null item and completes instead of failing.
     */
    public static final class ShelfErrorToNull implements Func1<Throwable, TravelJJNewShelfData> {
        @Override
        public final TravelJJNewShelfData call(Throwable th) {
            return null;
        }
    }

    public static final class ShelfDataParser implements Func1<JsonElement, TravelJJNewShelfData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final TravelJJNewShelfData call(JsonElement jsonElement) {
            TravelJJNewShelfData travelJJNewShelfData;
            JsonElement element = jsonElement;
            if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "f02901c90b486d1e48afc68203cb09c2", 4611686018427387904L, new Class[]{JsonElement.class}, TravelJJNewShelfData.class)) {
                travelJJNewShelfData = (TravelJJNewShelfData) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "f02901c90b486d1e48afc68203cb09c2", new Class[]{JsonElement.class}, TravelJJNewShelfData.class);
            } else {
                // getAsJsonObject throws if the response is not a JSON object. A missing "data"
                // member makes get return null, and Gson turns that into a null result.
                JsonObject asJsonObject = element.getAsJsonObject();
                travelJJNewShelfData = TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("data"), TravelJJNewShelfData.class);
            }
            return travelJJNewShelfData;
        }
    }
}
