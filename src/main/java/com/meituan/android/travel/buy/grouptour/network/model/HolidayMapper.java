/*
 * Casts its argument to HolidayBean.Holiday and returns the result of
 * GroupTourOrderModel.isValidHoliday for it, giving an RxJava Func1 over holidays. The object has
 * no fields beyond the patch hook and the shared instance, so the static initializer creates one
 * and getInstance returns it each time. PatchProxy is consulted first in every method, and a
 * patch's dispatched result replaces the normal body.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83cd76f1a6705240f174dcfa9a05c958", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "83cd76f1a6705240f174dcfa9a05c958", new Class[0], void.class);
        } else {
            instance = new HolidayMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2eebeb63b091bc8356cc705a6ac1cbe7", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2eebeb63b091bc8356cc705a6ac1cbe7", new Class[0], Func1.class) : instance;
    }

    public final Object call(Object holiday) {
        // An argument of any other type makes the cast throw ClassCastException before
        // isValidHoliday is reached.
        return PatchProxy.isSupport(new Object[]{holiday}, this, changeQuickRedirect, false, "dda46947040790fb17e818a6157cac56", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{holiday}, this, changeQuickRedirect, false, "dda46947040790fb17e818a6157cac56", new Class[]{Object.class}, Object.class) : GroupTourOrderModel.isValidHoliday((HolidayBean.Holiday) holiday);
    }
}
