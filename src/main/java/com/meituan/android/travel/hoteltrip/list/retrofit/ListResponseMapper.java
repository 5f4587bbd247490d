/*
 * Unpacks the "data" member of the list reply into a JJListResponse with TripListApi's shared
 * Gson. TripListApi.getJJList uses this mapper only when no source POI is given;
 * PoiListResponseMapper handles the other case.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ListResponseMapper implements Func1<JsonElement, JJListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final JJListResponse call(JsonElement jsonElement) {
        // When a Robust patch is installed for call, PatchProxy returns the patched result and the
        // JSON path below is skipped.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1cae0fbf3b53597c30e5df6174eaed1a", 4611686018427387904L, new Class[]{JsonElement.class}, JJListResponse.class)) {
            return (JJListResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1cae0fbf3b53597c30e5df6174eaed1a", new Class[]{JsonElement.class}, JJListResponse.class);
        } else if (jsonElement.getAsJsonObject().has("data")) {
            return (JJListResponse) TripListApi.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), new ListResponseTypeToken(this).getType());
        } else {
            // A reply without "data" yields null.
            return null;
        }
    }
}
