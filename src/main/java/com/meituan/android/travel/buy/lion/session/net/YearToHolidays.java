/*
 * flatMap function in the holiday branch of BookingSessionLoader.loadData. It turns the year from
 * YearMapper into one holiday request covering that year and the next, through queryHolidays.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class YearToHolidays implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared stateless instance, set once by the static block.
     */
    private static YearToHolidays instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "84c1425194d1f9743b5d691df0d6652c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "84c1425194d1f9743b5d691df0d6652c", new Class[0], Void.TYPE);
        } else {
            instance = new YearToHolidays();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0644c9252e7f74f066ed0ef2a34518e6", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0644c9252e7f74f066ed0ef2a34518e6", new Class[0], Func1.class);
        }
        return instance;
    }

    /**
     * Each year maps to one fetch Observable, and ListFlattener then splits the lists it emits.
     * Those later steps run on the computation scheduler because loadData calls observeOn right
     * after this flatMap.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ba1bc31bb215346019b8bc91e61eb770", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ba1bc31bb215346019b8bc91e61eb770", new Class[]{Object.class}, Object.class);
        }
        return BookingSessionLoader.queryHolidays((Integer) obj);
    }
}
