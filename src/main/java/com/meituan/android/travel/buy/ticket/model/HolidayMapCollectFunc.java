/*
 * Adapts TicketBuyDataModel.putHoliday to an RxJava Func2, so that the reduce step of the holiday
 * chain in loadData can fold holidays through one shared instance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Stateless shared instance that adds each holiday into the map seeded with a new HashMap in
 * loadData. All holidays go into that one map, keyed by date.
 */
public final class HolidayMapCollectFunc implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayMapCollectFunc INSTANCE;

    static {
        // INSTANCE is assigned only when PatchProxy does not take over the static initializer, and
        // getInstance hands out that object.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7545a6744d4603f2652d21e34ca9d401", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7545a6744d4603f2652d21e34ca9d401", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayMapCollectFunc();
        }
    }

    public final Object call(Object map, Object holiday) {
        // Casts the accumulator to HashMap and the item to HolidayBean.Holiday, so any other type
        // raises ClassCastException. The map returned is the same object that was passed in, now
        // also holding this holiday, and reduce passes it on to the next call.
        return PatchProxy.isSupport(new Object[]{map, holiday}, this, changeQuickRedirect, false, "b41c1b2ca3721da44c35301860977dbc", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{map, holiday}, this, changeQuickRedirect, false, "b41c1b2ca3721da44c35301860977dbc", new Class[]{Object.class, Object.class}, Object.class) : TicketBuyDataModel.putHoliday((HashMap) map, (HolidayBean.Holiday) holiday);
    }

    public static rx.functions.Func2 getInstance() {
        // Returns the shared INSTANCE unless PatchProxy dispatches the call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3a4a08eca5ecaba14b62813364800c4e", 4611686018427387904L, new Class[0], rx.functions.Func2.class) ? (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3a4a08eca5ecaba14b62813364800c4e", new Class[0], rx.functions.Func2.class) : INSTANCE;
    }
}
