package com.meituan.android.travel.deallist;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Reads only the "data" member of the response object into TravelDealListQuickQueryBean.
 */
public final class TravelDealListRequest$2 implements Func1<JsonElement, TravelDealListQuickQueryBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final TravelDealListQuickQueryBean call(JsonElement jsonElement) {
        // Returns null when "data" is missing. A body that is not a JSON object makes
        // getAsJsonObject() throw IllegalStateException.
        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8e86d5781dc3b57cd48b0f96d4fd5890", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDealListQuickQueryBean.class) ? (TravelDealListQuickQueryBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8e86d5781dc3b57cd48b0f96d4fd5890", new Class[]{JsonElement.class}, TravelDealListQuickQueryBean.class) : jsonElement.getAsJsonObject().has("data") ? TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TravelDealListQuickQueryBean.class) : null;
    }
}
