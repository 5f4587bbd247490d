/*
 * Deserializes the whole voucher take response straight into AdvertisementVoucherTakeResult, using
 * the Gson from TravelGsonHelper's provider, without unwrapping a "data" member as the other
 * mappers do.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AdvertisementVoucherTakeMapper implements Func1<JsonElement, AdvertisementVoucherTakeResult> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public AdvertisementVoucherTakeResult call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c84a5bd3306aa4026ce26b2697aa3f0c", 4611686018427387904L, new Class[]{JsonElement.class}, AdvertisementVoucherTakeResult.class)) {
            return (AdvertisementVoucherTakeResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c84a5bd3306aa4026ce26b2697aa3f0c", new Class[]{JsonElement.class}, AdvertisementVoucherTakeResult.class);
        }
        // Gson.fromJson returns null for a null JsonElement, so such a response yields a null
        // result, the same value AdvertisementVoucherTakeFallback gives on error.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, AdvertisementVoucherTakeResult.class);

    }
}
