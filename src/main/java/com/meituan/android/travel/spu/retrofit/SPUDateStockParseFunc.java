/*
 * Converts the raw JSON of a date-stock reply into an SPUDateStockBean, using the Gson instance
 * from TravelGsonHelper's provider.
 */
package com.meituan.android.travel.spu.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SPUDateStockParseFunc implements Func1<JsonElement, SPUDateStockBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SPUDateStockBean call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "5c4286600ce31fcc999f5d6831b3e10a", 4611686018427387904L, new Class[]{JsonElement.class}, SPUDateStockBean.class)) {
            return (SPUDateStockBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "5c4286600ce31fcc999f5d6831b3e10a", new Class[]{JsonElement.class}, SPUDateStockBean.class);
        }
        // Parsing does no validation: keys absent from the JSON leave fields at their Java
        // defaults, and the bean's isSuccess is what reports whether the payload is complete.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, SPUDateStockBean.class);
    }
}
