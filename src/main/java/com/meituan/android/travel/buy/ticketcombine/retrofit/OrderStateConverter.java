/*
 * Parses a payment-status reply into OrderStateConfirmResponseData with the shared Gson provider.
 * OrderPayStatusModel applies it on the IO thread before OrderStateErrorFunc, so a Gson failure
 * here becomes a null item rather than an error.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class OrderStateConverter implements Func1<JsonElement, OrderStateConfirmResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderStateConverter() {
    }

    @Override
    public final OrderStateConfirmResponseData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7c86ad082626c1217d51d21189c00dd9", 4611686018427387904L, new Class[]{JsonElement.class}, OrderStateConfirmResponseData.class)) {
            return (OrderStateConfirmResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7c86ad082626c1217d51d21189c00dd9", new Class[]{JsonElement.class}, OrderStateConfirmResponseData.class);
        }
        // A null element yields null, which the subscriber sees the same way as a failed request.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, OrderStateConfirmResponseData.class);
    }
}
