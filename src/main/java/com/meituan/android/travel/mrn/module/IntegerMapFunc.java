/*
 * rx function that maps each Integer item to whatever
 * TravelPriceCalendarBridge.getHolidayPriceCalendar returns for it. One instance is created when
 * the class loads and getInstance hands that same object to every caller.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IntegerMapFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only when the static initializer takes its non-patch branch.
     */
    private static IntegerMapFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "057189d59f71da789b53cb8e66fa84ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "057189d59f71da789b53cb8e66fa84ce", new Class[0], Void.TYPE);
        } else {
            instance = new IntegerMapFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the shared instance unless a patch supplies the result.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9fba592f0faf9c4daf7f71e85c9a7934", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9fba592f0faf9c4daf7f71e85c9a7934", new Class[0], rx.functions.Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public final Object call(Object num) {
        // Only an Integer passes this cast; a Long or other Number item throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "36144b82bca9819c4c1701c25a933f1a", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "36144b82bca9819c4c1701c25a933f1a", new Class[]{Object.class}, Object.class) : TravelPriceCalendarBridge.getHolidayPriceCalendar((Integer) num);
    }
}
