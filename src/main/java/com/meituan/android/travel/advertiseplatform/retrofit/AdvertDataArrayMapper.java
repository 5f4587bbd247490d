/*
 * Pulls the "data" array out of an advertisement platform response, as a raw-typed Func1 shared
 * through a single static instance. Its output, a JsonArray or null, matches the input that
 * AdvertVoucherResultMapper casts to. The body has two patch points: one keyed on this class and
 * one on TravelAdvertisementProvider's redirect field.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AdvertDataArrayMapper implements Func1 {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the static block at class load; getInstance returns this same object to every
     * caller.
     */
    private static AdvertDataArrayMapper instance;

    @Override
    public Object call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "fc395c0de127b73d36997e62b264255d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "fc395c0de127b73d36997e62b264255d", new Class[]{Object.class}, Object.class);
        }
        // Extracts the "data" array from the response node
        JsonElement element = (JsonElement) result;
        // This second patch point checks TravelAdvertisementProvider.changeQuickRedirect, so a
        // patch installed on that class can replace the extraction and return its own JsonArray.
        if (PatchProxy.isSupport(new Object[]{element}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "0fdad1fd0a91ec3d7711e4a6fbf34ccf", 4611686018427387904L, new Class[]{JsonElement.class}, JsonArray.class)) {
            return (JsonArray) PatchProxy.accessDispatch(new Object[]{element}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "0fdad1fd0a91ec3d7711e4a6fbf34ccf", new Class[]{JsonElement.class}, JsonArray.class);
        }
        if (element == null) {
            return null;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        // getAsJsonArray fails with a cast error if "data" is present but not an array. A missing
        // key yields null, as does a null input above.
        if (jsonObject.has("data")) {
            return jsonObject.getAsJsonArray("data");
        }
        return null;
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d4afb8583dcec6d742b55d5dc40af078", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d4afb8583dcec6d742b55d5dc40af078", new Class[0], Func1.class);
        }
        return instance;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eabfafc3dfded7d35b842144d75dfebe", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eabfafc3dfded7d35b842144d75dfebe", new Class[0], void.class);
        } else {
            instance = new AdvertDataArrayMapper();
        }
    }
}
