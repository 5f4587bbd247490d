/*
 * Provides the second step of the holiday stream in TicketCombineModel.getObsList. Used with
 * flatMap, it takes the year computed from the current time and replaces it with the fetch built
 * by TicketCombineModel.getHolidaysOfYear, which asks for that year and the next. Its single
 * stateless instance is created at class load and returned by getInstance, so every holiday chain
 * reuses one object.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayCalendarFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayCalendarFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f6d8d68a891e70f774eec3ba9739aefe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f6d8d68a891e70f774eec3ba9739aefe", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayCalendarFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a60ed740eb56d05164329bbcff29d221", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a60ed740eb56d05164329bbcff29d221", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "329e4240bd2ea92d0e3a7dcc90388d16", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "329e4240bd2ea92d0e3a7dcc90388d16", new Class[]{Object.class}, Object.class);
        }
        // The input must be a non-null Integer. A null fails on unboxing inside getHolidaysOfYear,
        // and that error then travels to the onErrorReturn at the end of the chain.
        return TicketCombineModel.getHolidaysOfYear((Integer) value);
    }
}
