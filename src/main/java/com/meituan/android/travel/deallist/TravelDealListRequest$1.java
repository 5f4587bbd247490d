package com.meituan.android.travel.deallist;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deallist.data.TravelDealListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Maps the whole response body to TravelDealListData with the shared travel Gson. Unlike
 * TravelDealListRequest$2, it does not unwrap a "data" member, and a JSON null body gives null.
 */
public final class TravelDealListRequest$1 implements Func1<JsonElement, TravelDealListData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final TravelDealListData call(JsonElement jsonElement) {
        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "315ddc740b33851ad071147f8e04f998", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDealListData.class) ? (TravelDealListData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "315ddc740b33851ad071147f8e04f998", new Class[]{JsonElement.class}, TravelDealListData.class) : TravelGsonHelper.getGson().fromJson(jsonElement, TravelDealListData.class);
    }
}
