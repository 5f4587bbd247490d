/*
 * Converts the raw JSON of a tag-sift reply into an SPUTagSiftBean, using the Gson instance from
 * TravelGsonHelper's provider.
 */
package com.meituan.android.travel.spu.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SPUTagSiftParseFunc implements Func1<JsonElement, SPUTagSiftBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SPUTagSiftBean call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9bad95146566ab485e9ad0c5d43feaf4", 4611686018427387904L, new Class[]{JsonElement.class}, SPUTagSiftBean.class)) {
            return (SPUTagSiftBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9bad95146566ab485e9ad0c5d43feaf4", new Class[]{JsonElement.class}, SPUTagSiftBean.class);
        }
        // Each call asks the provider for a Gson. A payload whose types do not fit raises Gson's
        // exception rather than returning null, and a partial payload leaves absent fields at
        // their defaults.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, SPUTagSiftBean.class);
    }
}
