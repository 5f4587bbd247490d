/*
 * Maps the raw JSON of the base-info request to GroupTourOrderBaseInfoResponseData with the shared
 * travel Gson, serving as the map step in GroupTourOrderApi.getBaseInfo. The single instance is
 * built in the static block and returned by getInstance, and each method first lets a registered
 * PatchProxy hot patch replace its body.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderBaseInfoResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Converts the raw order-parameter JSON into {@link GroupTourOrderBaseInfoResponseData}.
 */
public final class BaseInfoParser implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BaseInfoParser INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5527080d19e5690df26fa38e5569f288", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5527080d19e5690df26fa38e5569f288", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new BaseInfoParser();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e4b744029049dd6eb4ceffb23d1e4e33", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e4b744029049dd6eb4ceffb23d1e4e33", new Class[0], Func1.class) : INSTANCE;
    }

    public Object call(Object jsonData) {
        if (PatchProxy.isSupport(new Object[]{jsonData}, this, changeQuickRedirect, false, "59dffd1e428bbff8ce5a0c1f1bade8eb", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{jsonData}, this, changeQuickRedirect, false, "59dffd1e428bbff8ce5a0c1f1bade8eb", new Class[]{Object.class}, Object.class);
        }
        // The argument must be a JsonElement; anything else fails this cast with
        // ClassCastException, which inside map becomes an error that the downstream onErrorReturn
        // in getBaseInfo converts to null.
        JsonElement element = (JsonElement) jsonData;
        // Gson throws JsonSyntaxException when a JSON value doesn't match the type of the bean
        // field it maps to; because map runs before onErrorReturn in getBaseInfo, that failure
        // also reaches subscribers as null rather than as an error.
        return PatchProxy.isSupport(new Object[]{element}, null, GroupTourOrderApi.changeQuickRedirect, true, "3403664a6ebcd3e10e043306b43e606a", 4611686018427387904L, new Class[]{JsonElement.class}, GroupTourOrderBaseInfoResponseData.class) ? (GroupTourOrderBaseInfoResponseData) PatchProxy.accessDispatch(new Object[]{element}, null, GroupTourOrderApi.changeQuickRedirect, true, "3403664a6ebcd3e10e043306b43e606a", new Class[]{JsonElement.class}, GroupTourOrderBaseInfoResponseData.class) : TravelGsonHelper.getGson().fromJson(element, GroupTourOrderBaseInfoResponseData.class);
    }
}
