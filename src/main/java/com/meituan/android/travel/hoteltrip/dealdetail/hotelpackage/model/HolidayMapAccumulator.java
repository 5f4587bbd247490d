package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Shared, stateless two-argument adapter: the first argument is the running map, the second the
 * next holiday. It forwards to putHoliday, which mutates and returns that same map. The
 * accumulated state lives in the map seeded by loadData, not here.
 */
public final class HolidayMapAccumulator implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayMapAccumulator instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "583c1c75aa1c27babe2349726838328e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "583c1c75aa1c27babe2349726838328e", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayMapAccumulator();
        }
    }

    public static rx.functions.Func2 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1095d1fefa5e2f822d4f17e56bcceac1", 4611686018427387904L, new Class[0], rx.functions.Func2.class) ? (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1095d1fefa5e2f822d4f17e56bcceac1", new Class[0], rx.functions.Func2.class) : instance;
    }

    public final Object call(Object obj, Object obj2) {
        // The argument order is fixed: map first, holiday second. Swapped arguments fail the
        // casts.
        return PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "084e771e73470a3ee0576a102b36ab65", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "084e771e73470a3ee0576a102b36ab65", new Class[]{Object.class, Object.class}, Object.class) : HotelHolidayModel.putHoliday((HashMap) obj, (HolidayBean.Holiday) obj2);
    }
}
