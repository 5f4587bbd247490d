/*
 * Wraps TicketBuyDataModel.isValidHoliday as an RxJava Func1, used as the filter that drops null
 * holidays in loadData before they reach the map.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps no state, so one shared instance serves every pipeline.
 */
public final class HolidayValidFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayValidFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "92e1953823bff013d91a85333eea2093", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "92e1953823bff013d91a85333eea2093", new Class[0], Void.TYPE);
        } else {
            // Set only when PatchProxy does not take the static initializer.
            INSTANCE = new HolidayValidFunc();
        }
    }

    public final Object call(Object value) {
        // Casts the item to HolidayBean.Holiday and returns a Boolean that is true only for a
        // non-null holiday. An item of another type raises ClassCastException instead.
        return PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "7eb96afbfba37641f388df7cc7e21679", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "7eb96afbfba37641f388df7cc7e21679", new Class[]{Object.class}, Object.class) : TicketBuyDataModel.isValidHoliday((HolidayBean.Holiday) value);
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e2eaa667f9e5b6f889eaf91f48ff2cde", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e2eaa667f9e5b6f889eaf91f48ff2cde", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }
}
