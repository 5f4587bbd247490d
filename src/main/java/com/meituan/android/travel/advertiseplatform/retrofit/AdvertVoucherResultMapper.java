/*
 * Builds an AdvertisementVoucherResult from an array of advertisement entries, keeping only
 * entries that have images and usable vouchers. Each element is deserialized on its own into
 * ResponseData with a Gson taken from TravelGsonHelper's provider and then filtered, so the kept
 * entries stay in array order. Like AdvertDataArrayMapper, it is a raw-typed Func1 served through
 * one static instance, with a second patch point keyed on TravelAdvertisementProvider.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AdvertVoucherResultMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every caller of getInstance and assigned once in the static block.
     */
    private static AdvertVoucherResultMapper instance;

    @Override
    public Object call(Object jsonArray) {
        if (PatchProxy.isSupport(new Object[]{jsonArray}, this, changeQuickRedirect, false, "03716c5ddabf052244ae155118b219f5", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{jsonArray}, this, changeQuickRedirect, false, "03716c5ddabf052244ae155118b219f5", new Class[]{Object.class}, Object.class);
        }
        JsonArray array = (JsonArray) jsonArray;
        if (PatchProxy.isSupport(new Object[]{array}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "83360022088275dccfb9f4b3a69c2e04", 4611686018427387904L, new Class[]{JsonArray.class}, AdvertisementVoucherResult.class)) {
            return (AdvertisementVoucherResult) PatchProxy.accessDispatch(new Object[]{array}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "83360022088275dccfb9f4b3a69c2e04", new Class[]{JsonArray.class}, AdvertisementVoucherResult.class);
        }
        // Null or empty input returns null rather than an empty result, so downstream code must
        // handle null. An array whose entries are all filtered out instead returns a result with
        // an empty advertiseList.
        if (array == null || array.size() == 0) {
            return null;
        }
        // Keeps only entries that have images and at least one voucher
        AdvertisementVoucherResult result = new AdvertisementVoucherResult();
        int size = array.size();
        for (int i = 0; i < size; i++) {
            JsonElement element = array.get(i);
            // The Gson is fetched from the provider on each iteration. Entries are checked in
            // order: for three entries where the second has an empty imageConfig, only the first
            // and third are added.
            AdvertisementVoucherResult.ResponseData data = TravelGsonHelper.getGsonProvider().get()
                    .fromJson(element, AdvertisementVoucherResult.ResponseData.class);
            if (data != null && !CollectionUtils2.isEmpty(data.imageConfig) && data.advertVoucherResult != null
                    && !CollectionUtils2.isEmpty(data.advertVoucherResult.voucherDetails)) {
                result.advertiseList.add(data);
            }
        }
        return result;
    }


    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c1962ffa9233250ed4f67a84d5e61879", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c1962ffa9233250ed4f67a84d5e61879", new Class[0], Func1.class);
        }
        return instance;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d0e04e3f047e51989ada895f78aa638d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d0e04e3f047e51989ada895f78aa638d", new Class[0], void.class);
        } else {
            instance = new AdvertVoucherResultMapper();
        }
    }
}
