/*
 * Folds holidays into a HashMap keyed by each holiday's date, as an RxJava two-argument function
 * whose first argument is the map so far and second the next holiday. getInstance hands out one
 * shared instance built when the class loads, and call unpacks its untyped arguments into
 * putHoliday. Each method first asks PatchProxy whether changeQuickRedirect supplies a
 * replacement; if so, it returns that result instead of running its own body.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func2;

public final class HolidayMapCollector implements Func2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static HolidayMapCollector instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d84fbb8a2c9eecd23a70bba6d71b26bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d84fbb8a2c9eecd23a70bba6d71b26bb", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayMapCollector();
        }
    }

    public static Func2 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da7b05ea5e13cff9e2243ed54302b45d", 4611686018427387904L, new Class[0], Func2.class) ? (Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da7b05ea5e13cff9e2243ed54302b45d", new Class[0], Func2.class) : instance;
    }

    @Override
    public final Object call(Object o, Object o1) {
        // Casts its arguments to a HashMap and a holiday, so arguments of any other type fail with
        // ClassCastException before putHoliday runs.
        return PatchProxy.isSupport(new Object[]{o, o1}, this, changeQuickRedirect, false, "9543d850a9857102ec62f8d5938202d4", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{o, o1}, this, changeQuickRedirect, false, "9543d850a9857102ec62f8d5938202d4", new Class[]{Object.class, Object.class}, Object.class) : putHoliday((HashMap) o, (HolidayBean.Holiday) o1);
    }

    // Stores the holiday under its date and hands the same map back.
    private static HashMap putHoliday(HashMap holidayData, HolidayBean.Holiday holiday) {
        // Looks up the replacement through TravelSPUServiceHolder's redirect field rather than
        // this class's own.
        if (PatchProxy.isSupport(new Object[]{holidayData, holiday}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "f36f2d5fbecbb664a5c35054d30e2aec", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{holidayData, holiday}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "f36f2d5fbecbb664a5c35054d30e2aec", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        }
        // A later holiday with an equal date replaces the earlier one, and a null holiday throws
        // here when its date is read.
        holidayData.put(holiday.date, holiday);
        // The argument map is changed in place, so the caller's starting map ends up holding every
        // holiday added.
        return holidayData;
    }
}
