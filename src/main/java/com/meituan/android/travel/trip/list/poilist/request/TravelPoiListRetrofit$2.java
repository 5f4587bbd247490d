package com.meituan.android.travel.trip.list.poilist.request;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class TravelPoiListRetrofit$2 implements Func1<JsonElement, PoiListShareBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PoiListShareBean call(JsonElement jsonElement) {
        JsonElement element = jsonElement;
        // Parses the "data" member of a top-level JSON object into the share bean. A non-object
        // element throws, and a missing member yields null.
        return PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "03a56e9d91f0d13994af6e20c6f4911b", 4611686018427387904L, new Class[]{JsonElement.class}, PoiListShareBean.class) ? (PoiListShareBean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "03a56e9d91f0d13994af6e20c6f4911b", new Class[]{JsonElement.class}, PoiListShareBean.class) : TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), PoiListShareBean.class);
    }
}
