/*
 * One-argument rx function that casts each item to HolidayBean.Holiday and returns whatever
 * TravelPriceCalendarBridge.isValidHoliday yields for it. A single instance with no per-call state
 * is created when the class loads and handed out by getInstance.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolidayMapFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the non-patch branch of the static initializer below.
     */
    private static HolidayMapFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7a7769431f6c3514e64c72089f6d0a18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7a7769431f6c3514e64c72089f6d0a18", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayMapFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the shared instance, so repeated calls give the same object unless a patch
        // answers instead.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ffe91f504c250c7222d48eb7b12aced0", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ffe91f504c250c7222d48eb7b12aced0", new Class[0], rx.functions.Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public final Object call(Object holiday) {
        // An item that is not a Holiday throws ClassCastException here rather than reaching
        // isValidHoliday.
        return PatchProxy.isSupport(new Object[]{holiday}, this, changeQuickRedirect, false, "44a90baf0184775298f24a85a15dfa39", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{holiday}, this, changeQuickRedirect, false, "44a90baf0184775298f24a85a15dfa39", new Class[]{Object.class}, Object.class) : TravelPriceCalendarBridge.isValidHoliday((HolidayBean.Holiday) holiday);
    }
}
