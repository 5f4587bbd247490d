package com.meituan.android.travel.hoteltrip.packagedetail.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PackageDetailApi$2 implements Func1<JsonElement, PackageDetailResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageDetailApi$2() {
    }

    /**
     * Parses the detail response and returns null unless it passes isValid. Downstream, a rejected
     * response therefore looks the same as a failed request.
     */
    public PackageDetailResponseData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f3c54f6337eccee480e00f368134077d", 4611686018427387904L, new Class[]{JsonElement.class}, PackageDetailResponseData.class)) {
            return (PackageDetailResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f3c54f6337eccee480e00f368134077d", new Class[]{JsonElement.class}, PackageDetailResponseData.class);
        }
        PackageDetailResponseData fromJson = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, PackageDetailResponseData.class);
        // isValid returns false for a null fromJson result, so null input also ends up as null
        // here.
        if (PackageDetailResponseData.isValid(fromJson)) {
            return fromJson;
        }
        return null;
    }
}
