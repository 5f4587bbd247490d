/*
 * Turns the JSON of a booking-requirements reply into TCBookRequireResponseData with the shared
 * Gson, then writes the dealId given at construction onto the parsed deal info.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class BookRequireConverter implements Func1<JsonElement, TCBookRequireResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed per instance, so each deal needs its own converter.
     */
    public final long dealId;

    public BookRequireConverter(long dealId) {
        this.dealId = dealId;
    }

    @Override
    public final TCBookRequireResponseData call(JsonElement jsonElement) {
        TCBookRequireResponseData responseData;
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "fe5deb34a972db6a610623d517727b71", 4611686018427387904L, new Class[]{JsonElement.class}, TCBookRequireResponseData.class)) {
            responseData = (TCBookRequireResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "fe5deb34a972db6a610623d517727b71", new Class[]{JsonElement.class}, TCBookRequireResponseData.class);
        } else {
            responseData = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, TCBookRequireResponseData.class);
            // Gson yields null for a null or JSON-null element; such a reply is returned as null
            // and the deal id step is skipped.
            if (responseData != null) {
                // Copies the deal id into the response's deal info, so consumers of the result can
                // read it there.
                responseData.data.dealInfo.setDealId(this.dealId);
            }
        }
        return responseData;
    }
}
