/*
 * First step of the holiday branch in loadData. It maps the current time, taken once from
 * TimeSource.currentTimeMillis as a Long, to a calendar year through HotelHolidayModel.getYear.
 * That Integer then feeds YearToHolidays, which requests that year and the next.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MillisToYear implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared instance created in the static block. It holds no state, so every loadData call
     * reuses it.
     */
    private static MillisToYear instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a689e99e09c0d78c81960c04e9b408fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a689e99e09c0d78c81960c04e9b408fe", new Class[0], Void.TYPE);
        } else {
            instance = new MillisToYear();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "edab03b40d7cf72f08eb1f2eb43b3e75", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "edab03b40d7cf72f08eb1f2eb43b3e75", new Class[0], rx.functions.Func1.class) : instance;
    }

    public final Object call(Object obj) {
        // getYear unboxes the Long. The stream supplies a non-null value because loadData wraps
        // the time with Long.valueOf, which never returns null.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8e8375b075bb6e87858dd579c147c616", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8e8375b075bb6e87858dd579c147c616", new Class[]{Object.class}, Object.class) : HotelHolidayModel.getYear((Long) obj);
    }
}
