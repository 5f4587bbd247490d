/*
 * Turns a raw JSON response into a ScenicSearchListResponse by reading only its "data" member with
 * the shared Gson instance. It works as an RxJava map function.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.data.ScenicSearchListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class CityListMapper implements Func1<JsonElement, ScenicSearchListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ScenicSearchListResponse call(JsonElement jsonElement) {
        // If PatchProxy reports a replacement, the dispatched result is returned. Otherwise the
        // result is null, not an empty response, when the input is null, is not an object, or has
        // no "data" member. So {"code":0} maps to null, while {"data":{}} maps to an object built
        // from the empty data.
        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "be99c2b7be4f26436c82c6b1e21dfe02", 4611686018427387904L, new Class[]{JsonElement.class}, ScenicSearchListResponse.class) ? (ScenicSearchListResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "be99c2b7be4f26436c82c6b1e21dfe02", new Class[]{JsonElement.class}, ScenicSearchListResponse.class) : (jsonElement == null || !jsonElement.isJsonObject() || !jsonElement.getAsJsonObject().has("data")) ? null : TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), ScenicSearchListResponse.class);
    }
}
