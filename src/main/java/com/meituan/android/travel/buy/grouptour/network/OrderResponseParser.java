/*
 * Converts a JsonElement into GroupTourOrderResponseData with the shared travel Gson, shaped as an
 * RxJava map function the way BaseInfoParser is for the base-info request. The static block
 * creates the single instance that getInstance returns, and before running its body each method
 * checks PatchProxy so a hot patch can supply the result instead.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Converts the raw order JSON into {@link GroupTourOrderResponseData}.
 */
public final class OrderResponseParser implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderResponseParser INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f865544aecfc2f7336dfaf1aa5aabdbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f865544aecfc2f7336dfaf1aa5aabdbc", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderResponseParser();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c59c90b26f371cebbc01da1d0328d0bb", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c59c90b26f371cebbc01da1d0328d0bb", new Class[0], Func1.class) : INSTANCE;
    }

    public Object call(Object jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8d24e4e432342957e7f067cea6754a08", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8d24e4e432342957e7f067cea6754a08", new Class[]{Object.class}, Object.class);
        }
        // A non-JsonElement argument fails here with ClassCastException, which inside an
        // Observable map becomes an onError signal.
        JsonElement element = (JsonElement) jsonElement;
        // A second patch check uses GroupTourOrderApi's hook; otherwise Gson builds the bean,
        // throwing JsonSyntaxException on mismatched types, which a later onErrorReturn such as
        // one using OrderErrorMapper would turn into null.
        return PatchProxy.isSupport(new Object[]{element}, null, GroupTourOrderApi.changeQuickRedirect, true, "b7ae0557bbe0bc03cb68c7513d0ecba7", 4611686018427387904L, new Class[]{JsonElement.class}, GroupTourOrderResponseData.class) ? (GroupTourOrderResponseData) PatchProxy.accessDispatch(new Object[]{element}, null, GroupTourOrderApi.changeQuickRedirect, true, "b7ae0557bbe0bc03cb68c7513d0ecba7", new Class[]{JsonElement.class}, GroupTourOrderResponseData.class) : TravelGsonHelper.getGson().fromJson(element, GroupTourOrderResponseData.class);
    }
}
