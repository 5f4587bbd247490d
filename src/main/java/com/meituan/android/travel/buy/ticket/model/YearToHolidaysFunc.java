/*
 * Adapts TicketBuyDataModel.getHolidaysForYear as an RxJava Func1 for flatMap, turning one year
 * into the Observable that fetches holidays for that year and the next.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps no state, so the single INSTANCE is reused by every load.
 */
public final class YearToHolidaysFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static YearToHolidaysFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "628a8b39d37e572e2959143ca3748edc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "628a8b39d37e572e2959143ca3748edc", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new YearToHolidaysFunc();
        }
    }

    public final Object call(Object value) {
        // Casts the input to Integer and returns an Observable rather than a plain value. flatMap
        // subscribes to it and forwards what it emits, which ListToObservableFunc then treats as a
        // List.
        return PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "34c509ce6b6aa695a52192de6f13f36a", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "34c509ce6b6aa695a52192de6f13f36a", new Class[]{Object.class}, Object.class) : TicketBuyDataModel.getHolidaysForYear((Integer) value);
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the shared INSTANCE when no patch takes over the call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fd3bedb81ebe44262f3c9a156f04a33a", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fd3bedb81ebe44262f3c9a156f04a33a", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }
}
