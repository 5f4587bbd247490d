/*
 * Two-argument rx function that takes a HashMap and a HolidayBean.Holiday and returns whatever
 * TravelPriceCalendarBridge.putHoliday returns for them. It keeps no per-call state, so the single
 * instance built when the class loads serves every caller of getInstance.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class HolidayHashMapFunc implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the non-patch branch of the static initializer; if that initializer is
     * dispatched to a patch, this code leaves it null.
     */
    private static HolidayHashMapFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a919561542814ad45cd338b19a285ba0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a919561542814ad45cd338b19a285ba0", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayHashMapFunc();
        }
    }

    public static rx.functions.Func2 getInstance() {
        // Gives every caller the same shared object unless a patch returns another.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a9b0704e5bd9bba062aa3dd23ef9648", 4611686018427387904L, new Class[0], rx.functions.Func2.class) ? (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a9b0704e5bd9bba062aa3dd23ef9648", new Class[0], rx.functions.Func2.class) : instance;
    }

    @Override // rx.functions.Func2
    public final Object call(Object hashMap, Object holiday) {
        // Argument order matters: the map comes first and the holiday second, and a value of the
        // wrong type in either slot throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{hashMap, holiday}, this, changeQuickRedirect, false, "7d9d2d1025488a535f95321aa8f5a0dc", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{hashMap, holiday}, this, changeQuickRedirect, false, "7d9d2d1025488a535f95321aa8f5a0dc", new Class[]{Object.class, Object.class}, Object.class) : TravelPriceCalendarBridge.putHoliday((HashMap) hashMap, (HolidayBean.Holiday) holiday);
    }
}
