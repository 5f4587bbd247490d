/*
 * Parses order JSON into GroupTourOrderResponseData with TravelGsonHelper's Gson, doing exactly
 * what OrderResponseParser does; the two differ only in the PatchProxy keys, so each can be hot
 * patched on its own. getInstance returns the one object built in the static block, which keeps no
 * per-call state.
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
public final class OrderResponseParserV2 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderResponseParserV2 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bde94ea04da2dd2caa49e725acfa786f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bde94ea04da2dd2caa49e725acfa786f", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderResponseParserV2();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5f1b09578b64c50aa54176c6a016c72", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5f1b09578b64c50aa54176c6a016c72", new Class[0], Func1.class) : INSTANCE;
    }

    public Object call(Object jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "504ea6c72c104c59a1afa542a4340f44", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "504ea6c72c104c59a1afa542a4340f44", new Class[]{Object.class}, Object.class);
        }
        // The cast expects the raw JsonElement emitted by the service call; anything else raises
        // ClassCastException.
        JsonElement element = (JsonElement) jsonElement;
        // When no patch on GroupTourOrderApi's hook answers, Gson maps the JSON fields onto the
        // bean; a type mismatch throws JsonSyntaxException, which surfaces as an error in the
        // enclosing Observable.
        return PatchProxy.isSupport(new Object[]{element}, null, GroupTourOrderApi.changeQuickRedirect, true, "329e054dcf3e884e7ba29ef2a38c78ac", 4611686018427387904L, new Class[]{JsonElement.class}, GroupTourOrderResponseData.class) ? (GroupTourOrderResponseData) PatchProxy.accessDispatch(new Object[]{element}, null, GroupTourOrderApi.changeQuickRedirect, true, "329e054dcf3e884e7ba29ef2a38c78ac", new Class[]{JsonElement.class}, GroupTourOrderResponseData.class) : TravelGsonHelper.getGson().fromJson(element, GroupTourOrderResponseData.class);
    }
}
