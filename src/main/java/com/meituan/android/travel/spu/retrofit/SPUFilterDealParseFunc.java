/*
 * Converts the raw JSON of a filtered-deal reply into an SPUFilterDealBean through the Gson
 * instance supplied by TravelGsonHelper.
 */
package com.meituan.android.travel.spu.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SPUFilterDealParseFunc implements Func1<JsonElement, SPUFilterDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SPUFilterDealBean call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b1edbfdd052550c5f5a618b7ebdce944", 4611686018427387904L, new Class[]{JsonElement.class}, SPUFilterDealBean.class)) {
            return (SPUFilterDealBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b1edbfdd052550c5f5a618b7ebdce944", new Class[]{JsonElement.class}, SPUFilterDealBean.class);
        }
        // No checks are made here. Keys absent from the reply leave the matching fields at their
        // defaults, and the bean's isSuccess is what tests for a data block with a hot-button
        // click URL.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, SPUFilterDealBean.class);
    }
}
