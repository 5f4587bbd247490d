/*
 * Stateless RxJava mapper that replaces an error with whatever HotelXCombineModel.fallbackHoliday
 * builds from it, so a failed holiday source can go on with a substitute value. One instance is
 * made in the static initializer and handed out by getInstance to every caller.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolidayFallbackMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayFallbackMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e0b9e812303b0791f8d7357d8592e45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e0b9e812303b0791f8d7357d8592e45", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayFallbackMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the shared INSTANCE unless isSupport reports a redirect, in which case
        // accessDispatch supplies the result.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d5ab0088ba4c3ba4687a2b2325518816", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d5ab0088ba4c3ba4687a2b2325518816", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The Throwable cast ties this mapper to error input, matching the Func1 that
        // onErrorReturn takes; a normal item reaching it would throw ClassCastException.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1478eda3e8e7d13e38b2da953e2105a9", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1478eda3e8e7d13e38b2da953e2105a9", new Class[]{Object.class}, Object.class) : HotelXCombineModel.fallbackHoliday((Throwable) obj);
    }
}
