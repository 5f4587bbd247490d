/*
 * Converts a raw JSON response into a TripPackageFilterBean as an RxJava map function, parsing
 * only the object's "data" member with the shared Gson instance from TravelGsonHelper.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ComboFilterMapper implements Func1<JsonElement, TripPackageFilterBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ComboFilterMapper() {
    }

    @Override
    public final TripPackageFilterBean call(JsonElement jsonElement) {
        // getAsJsonObject throws if the response is not a JSON object; a missing "data" member
        // gives null from get, and Gson returns null for a null element.
        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "0367033d18fa87f16fe5cd7604cea43b", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageFilterBean.class) ? (TripPackageFilterBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "0367033d18fa87f16fe5cd7604cea43b", new Class[]{JsonElement.class}, TripPackageFilterBean.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement.getAsJsonObject().get("data"), TripPackageFilterBean.class);
    }
}
