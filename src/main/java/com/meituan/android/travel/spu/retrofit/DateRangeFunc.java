/*
 * Untyped Rx mapping that turns a year into a holiday request covering that year and the next. The
 * input is cast to Integer, and the result is the Observable that HolidayFetcher.fetchHolidays
 * returns for the list [year, year + 1]. One instance is built in the static initializer and
 * returned by getInstance; the class keeps no other state.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

import rx.Observable;
import rx.functions.Func1;

public final class DateRangeFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final DateRangeFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60f7db18661a3825995e8a2576682d17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60f7db18661a3825995e8a2576682d17", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new DateRangeFunc();
        }
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "762429e9f5673b423b3b6f5d439d7997", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "762429e9f5673b423b3b6f5d439d7997", new Class[]{Object.class}, Object.class);
        }
        Integer year = (Integer) obj;
        // A second patch point, keyed on TravelSPUServiceHolder's redirect field, can replace the
        // whole conversion once the first one declines.
        if (PatchProxy.isSupport(new Object[]{year}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "107ecf5416b10ba303780d77408a5522", 4611686018427387904L, new Class[]{Integer.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{year}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "107ecf5416b10ba303780d77408a5522", new Class[]{Integer.class}, Observable.class);
        }
        // For input Y the list is [Y, Y + 1]. A non-Integer input fails with ClassCastException at
        // the cast above, and a null one fails with NullPointerException when it is unboxed here.
        return HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{year, Integer.valueOf(year.intValue() + 1)}));
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6b49558686f02e1f6b1c9ce6d7e0d09d", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6b49558686f02e1f6b1c9ce6d7e0d09d", new Class[0], Func1.class);
        }
        return INSTANCE;
    }
}
