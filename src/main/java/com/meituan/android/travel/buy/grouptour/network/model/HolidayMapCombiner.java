/*
 * Merges one HolidayBean.Holiday into a HashMap by casting both arguments and delegating to
 * GroupTourOrderModel.putHoliday, whose return value becomes the result. As an RxJava Func2 it
 * takes the map first and the holiday second, and the casts depend on that order. A single
 * stateless instance comes from the static initializer and is shared through getInstance, and each
 * method lets PatchProxy take over when a patch is present.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func2;

public final class HolidayMapCombiner implements Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayMapCombiner instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fd9bf19ee95224d9476346a3f4a154e3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fd9bf19ee95224d9476346a3f4a154e3", new Class[0], void.class);
        } else {
            instance = new HolidayMapCombiner();
        }
    }

    public static Func2 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "84436a11994a88daa6ae083dd44c2c95", 4611686018427387904L, new Class[0], Func2.class) ? (Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "84436a11994a88daa6ae083dd44c2c95", new Class[0], Func2.class) : instance;
    }

    public final Object call(Object holidayListHashMap, Object holiday) {
        // When a patch handles this call, its result is returned at once and putHoliday never
        // runs.
        if (PatchProxy.isSupport(new Object[]{holidayListHashMap, holiday}, this, changeQuickRedirect, false, "f7064d61113cc55f473171a0d4325e32", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{holidayListHashMap, holiday}, this, changeQuickRedirect, false, "f7064d61113cc55f473171a0d4325e32", new Class[]{Object.class, Object.class}, Object.class);
        }
        // Both casts run before putHoliday: a first argument that is not a HashMap, or a second
        // that is not a Holiday, throws ClassCastException, while null values pass through the
        // casts unchanged.
        return GroupTourOrderModel.putHoliday((HashMap) holidayListHashMap, (HolidayBean.Holiday) holiday);
    }
}
