/*
 * rx function that maps each Long item to whatever TravelPriceCalendarBridge.toYear returns for
 * it. The class holds only its shared instance, created once when the class loads and returned by
 * getInstance.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongMapFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only when the static initializer takes its non-patch branch.
     */
    private static LongMapFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a22ecd2c58e93d608b58855c44ee2aeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a22ecd2c58e93d608b58855c44ee2aeb", new Class[0], Void.TYPE);
        } else {
            instance = new LongMapFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the shared instance unless a patch supplies the result.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "41d86679d6dd539b260ce27362cfdc5f", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "41d86679d6dd539b260ce27362cfdc5f", new Class[0], rx.functions.Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        // Only a Long passes this cast; an Integer item throws ClassCastException even though it
        // holds a whole number.
        return PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "208787839320eb7b0e18af871ef75452", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "208787839320eb7b0e18af871ef75452", new Class[]{Object.class}, Object.class) : TravelPriceCalendarBridge.toYear((Long) value);
    }
}
