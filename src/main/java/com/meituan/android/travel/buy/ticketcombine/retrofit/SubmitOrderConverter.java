/*
 * Parses an order-submit reply into TCSubmitOrderResponseData with the shared Gson provider.
 * TicketOrderSubmitModel runs it on the IO thread ahead of SubmitOrderErrorFunc, so a parse
 * failure reaches its subscriber as a null item.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SubmitOrderConverter implements Func1<JsonElement, TCSubmitOrderResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitOrderConverter() {
    }

    @Override
    public final TCSubmitOrderResponseData call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "22f851478d56e3edbf0672b62481a888", 4611686018427387904L, new Class[]{JsonElement.class}, TCSubmitOrderResponseData.class)) {
            return (TCSubmitOrderResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "22f851478d56e3edbf0672b62481a888", new Class[]{JsonElement.class}, TCSubmitOrderResponseData.class);
        }
        // The parsed reply is passed on as is; the subscriber later judges success with isSuccess.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, TCSubmitOrderResponseData.class);
    }
}
