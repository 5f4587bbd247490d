/*
 * Zip function of loadData. It receives the price/stock response and the holiday map from the
 * holiday branch, forwards both to HotelHolidayModel.toSessionResult, and the resulting
 * SessionEvent goes on to SuccessAction on the main thread. The holiday map can be null when that
 * branch failed, because ErrorToEmptyMap yields null, and a successful response then carries null
 * holidays.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class PriceStockToSession implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared instance set in the static block. It has no fields of its own, so concurrent
     * loads can share it.
     */
    private static PriceStockToSession instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3d50ae5f250f8f3aee8439dc405b37e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3d50ae5f250f8f3aee8439dc405b37e6", new Class[0], Void.TYPE);
        } else {
            instance = new PriceStockToSession();
        }
    }

    public static rx.functions.Func2 getInstance() {
        // Returns the patched result when PatchProxy supplies one, otherwise the shared instance.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "34fc9edcbd7ac43ad2fbc0dd2195e3e4", 4611686018427387904L, new Class[0], rx.functions.Func2.class) ? (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "34fc9edcbd7ac43ad2fbc0dd2195e3e4", new Class[0], rx.functions.Func2.class) : instance;
    }

    public final Object call(Object obj, Object obj2) {
        // The order is fixed: the price/stock response first, the HashMap second, matching the
        // argument order loadData builds. A null response is allowed and yields status -1.
        return PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "4221ce9902fd3c6bc2a9a59a538fdd82", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "4221ce9902fd3c6bc2a9a59a538fdd82", new Class[]{Object.class, Object.class}, Object.class) : HotelHolidayModel.toSessionResult((TicketCalendarPriceStockResponseData) obj, (HashMap) obj2);
    }
}
