/*
 * Untyped Rx mapping from an epoch-millisecond Long to the calendar year it falls in, read in
 * DateUtils.chinaTimeZone rather than the device's zone. Its Integer result is the input type that
 * DateRangeFunc casts to. A single instance is built in the static initializer and returned by
 * getInstance.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

import rx.functions.Func1;

public final class YearFromMillisFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final YearFromMillisFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "606ee0458920a24a147b6c4e35056d56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "606ee0458920a24a147b6c4e35056d56", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new YearFromMillisFunc();
        }
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4e7f02c9327e019cf3fc07eb5d68db63", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4e7f02c9327e019cf3fc07eb5d68db63", new Class[]{Object.class}, Object.class);
        }
        Long millis = (Long) obj;
        // A second patch point, on TravelSPUServiceHolder's redirect, can supply the year in place
        // of the Calendar code below.
        if (PatchProxy.isSupport(new Object[]{millis}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "cc4557d68c0c902873e0384a8939034c", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{millis}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "cc4557d68c0c902873e0384a8939034c", new Class[]{Long.class}, Integer.class);
        }
        // With a fixed zone the result does not depend on the device's setting; an instant near a
        // year boundary can fall in different years in different zones.
        Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
        // A null input fails here with NullPointerException when it is unboxed; a non-Long fails
        // earlier at the cast.
        calendar.setTimeInMillis(millis.longValue());
        // Calendar field 1 is YEAR, so this returns the year of the given instant in the fixed
        // zone, boxed as an Integer.
        return Integer.valueOf(calendar.get(1));
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "00e8418900e6640920d269a5f0384fa8", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "00e8418900e6640920d269a5f0384fa8", new Class[0], Func1.class);
        }
        return INSTANCE;
    }
}
