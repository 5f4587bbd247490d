/*
 * Accumulates holidays for the reduce step of the holiday stream in TicketCombineModel.getObsList.
 * Each holiday that passed the filter is stored into the running HashMap through
 * TicketCombineModel.putHoliday. The same map is returned each time, so reduce hands it back for
 * the next item. After the last holiday, the map, keyed by each holiday's date, is the single
 * value the stream emits. One instance, built at class load, is shared through getInstance.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func2;

public final class HolidayMapCollector implements Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayMapCollector INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4af47e14004f4cc8fe201919ed88cffa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4af47e14004f4cc8fe201919ed88cffa", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayMapCollector();
        }
    }

    public static Func2 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8e81f29955a75f8daa07e730815e3f8c", 4611686018427387904L, new Class[0], Func2.class) ? (Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8e81f29955a75f8daa07e730815e3f8c", new Class[0], Func2.class) : INSTANCE;
    }

    @Override // rx.functions.Func2
    public final Object call(Object accumulated, Object item) {
        if (PatchProxy.isSupport(new Object[]{accumulated, item}, this, changeQuickRedirect, false, "7c01cbcfab31fe7da62902d9a68623cd", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{accumulated, item}, this, changeQuickRedirect, false, "7c01cbcfab31fe7da62902d9a68623cd", new Class[]{Object.class, Object.class}, Object.class);
        }
        // Two holidays with the same date overwrite each other, so the last one seen for a date is
        // kept. A null item would fail when its date is read, which is why HolidayPresentFunc
        // filters nulls out first.
        return TicketCombineModel.putHoliday((HashMap) accumulated, (HolidayBean.Holiday) item);
    }
}
