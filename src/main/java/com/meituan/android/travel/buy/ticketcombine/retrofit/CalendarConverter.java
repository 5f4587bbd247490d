/*
 * Parses the JSON of a calendar price and stock reply into TCCalendarPriceStockResponseData with
 * the shared Gson provider and adds nothing of its own. It keeps no state, so one instance can
 * serve any number of streams.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class CalendarConverter implements Func1<JsonElement, TCCalendarPriceStockResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarConverter() {
    }

    @Override
    public final TCCalendarPriceStockResponseData call(JsonElement jsonElement) {
        // On a PatchProxy redirect, the replacement's result is returned instead of parsing.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "99774c39ea29b062e1d9ce1daa723261", 4611686018427387904L, new Class[]{JsonElement.class}, TCCalendarPriceStockResponseData.class)) {
            return (TCCalendarPriceStockResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "99774c39ea29b062e1d9ce1daa723261", new Class[]{JsonElement.class}, TCCalendarPriceStockResponseData.class);
        }
        // A null element yields null. JSON that does not fit the type makes Gson throw, and that
        // exception travels down the stream as an error.
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, TCCalendarPriceStockResponseData.class);
    }
}
