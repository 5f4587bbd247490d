/*
 * Converts a raw JSON response into a PoiListResponse for an RxJava pipeline by unwrapping its
 * "data" member with the shared travel Gson instance.
 */
package com.meituan.android.travel.trip.newlist.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PoiListResponseMapper implements Func1<JsonElement, PoiListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PoiListResponse call(JsonElement jsonElement) {
        JsonElement element = jsonElement;
        // Unless a redirect is installed, the result is null for a null element, for a non-object
        // such as an array, and for an object without "data". So {"code":0} yields null, while
        // {"data":{...}} parses only the inner object.
        return PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "0cc3aad5691d496362fd553271c57e45", 4611686018427387904L, new Class[]{JsonElement.class}, PoiListResponse.class) ? (PoiListResponse) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "0cc3aad5691d496362fd553271c57e45", new Class[]{JsonElement.class}, PoiListResponse.class) : (element == null || !element.isJsonObject() || !element.getAsJsonObject().has("data")) ? null : TravelGsonHelper.getGson().fromJson(element.getAsJsonObject().get("data"), PoiListResponse.class);
    }
}
