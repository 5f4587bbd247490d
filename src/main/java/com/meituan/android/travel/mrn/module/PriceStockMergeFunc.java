/*
 * Two-argument rx function that combines a TicketCalendarPriceStockResponseData with a HashMap by
 * returning TravelPriceCalendarBridge.toPriceStockSession for the pair. It has no per-call state,
 * so the one instance built at class load is shared through getInstance.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class PriceStockMergeFunc implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the non-patch branch of the static initializer; a patched initializer
     * leaves it as this code found it.
     */
    private static PriceStockMergeFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2031395d9af56c902d009e0beee7f68c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2031395d9af56c902d009e0beee7f68c", new Class[0], Void.TYPE);
        } else {
            instance = new PriceStockMergeFunc();
        }
    }

    public static rx.functions.Func2 getInstance() {
        // Every caller receives the same object unless a patch returns another.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "784327e5dda4c5784175f07423c29a92", 4611686018427387904L, new Class[0], rx.functions.Func2.class) ? (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "784327e5dda4c5784175f07423c29a92", new Class[0], rx.functions.Func2.class) : instance;
    }

    @Override // rx.functions.Func2
    public final Object call(Object ticketCalendarPriceStockResponseData, Object hashMap) {
        // The response must come first and the map second; swapping them or passing other types
        // throws ClassCastException before toPriceStockSession runs.
        return PatchProxy.isSupport(new Object[]{ticketCalendarPriceStockResponseData, hashMap}, this, changeQuickRedirect, false, "beba96047468a73812adf399e8d79abf", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{ticketCalendarPriceStockResponseData, hashMap}, this, changeQuickRedirect, false, "beba96047468a73812adf399e8d79abf", new Class[]{Object.class, Object.class}, Object.class) : TravelPriceCalendarBridge.toPriceStockSession((TicketCalendarPriceStockResponseData) ticketCalendarPriceStockResponseData, (HashMap) hashMap);
    }
}
