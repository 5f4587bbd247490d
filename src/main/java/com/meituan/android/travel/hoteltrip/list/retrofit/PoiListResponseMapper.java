/*
 * Unpacks the "data" member of the POI-scoped list reply into a JJListResponse with the shared
 * Gson. TripListApi.getJJList uses this mapper only when a source POI is supplied; the result type
 * matches ListResponseMapper.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PoiListResponseMapper implements Func1<JsonElement, JJListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final JJListResponse call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8125d061c7808bd217cda1ab68cda883", 4611686018427387904L, new Class[]{JsonElement.class}, JJListResponse.class)) {
            return (JJListResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8125d061c7808bd217cda1ab68cda883", new Class[]{JsonElement.class}, JJListResponse.class);
        } else if (jsonElement.getAsJsonObject().has("data")) {
            return (JJListResponse) TripListApi.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), new PoiListResponseTypeToken(this).getType());
        } else {
            // Missing "data" gives null, and a non-object root makes getAsJsonObject throw.
            return null;
        }
    }
}
