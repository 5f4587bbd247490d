/*
 * Adapts TicketBuyDataModel.toYear as an RxJava Func1. It is the first map step of the holiday
 * chain in loadData and turns the server time into a year.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps no state, so getInstance hands out one shared object.
 */
public final class TimestampToYearFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static TimestampToYearFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9514bbfacef3a39997063e20ab132d47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9514bbfacef3a39997063e20ab132d47", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new TimestampToYearFunc();
        }
    }

    public final Object call(Object value) {
        // Expects a Long millisecond timestamp and returns an Integer year computed in
        // DateUtils.chinaTimeZone, which YearToHolidaysFunc receives next.
        return PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "8b902d367d1687c5855caeb8581d4481", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "8b902d367d1687c5855caeb8581d4481", new Class[]{Object.class}, Object.class) : TicketBuyDataModel.toYear((Long) value);
    }

    public static rx.functions.Func1 getInstance() {
        // Falls back to the static INSTANCE when PatchProxy does not dispatch the call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5848e4ed5d543047b9e297faf0aeaa3c", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5848e4ed5d543047b9e297faf0aeaa3c", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }
}
