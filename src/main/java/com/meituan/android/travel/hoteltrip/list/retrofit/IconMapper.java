/*
 * Deserializes the "data" member of the history icon reply into a single IconData object with
 * TripListApi's shared Gson. The target type comes from IconTypeToken. TripListApi.getHistoryIcon2
 * maps each reply through it.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.hoteltrip.list.bean.IconData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class IconMapper implements Func1<JsonElement, IconData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final IconData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "64334b1bb1c7701f928ddb9b43486938", 4611686018427387904L, new Class[]{JsonElement.class}, IconData.class)) {
            return (IconData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "64334b1bb1c7701f928ddb9b43486938", new Class[]{JsonElement.class}, IconData.class);
        } else if (jsonElement.getAsJsonObject().has("data")) {
            return (IconData) TripListApi.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), new IconTypeToken(this).getType());
        } else {
            // A missing "data" key returns null instead of an empty IconData. A root that is not a
            // JSON object throws from getAsJsonObject.
            return null;
        }
    }
}
