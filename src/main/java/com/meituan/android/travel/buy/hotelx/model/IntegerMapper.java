/*
 * Stateless RxJava mapper that turns an Integer into the value
 * HotelXCombineModel.getHolidayCalendarRange returns for it. A single shared instance, made in the
 * static initializer, is what getInstance returns, so using it in many streams costs no
 * allocation.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IntegerMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static IntegerMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb57579958bb389ca7f34fb8051792b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb57579958bb389ca7f34fb8051792b0", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new IntegerMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the cached INSTANCE when no redirect applies.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8bdd1bdf8c086c690b94317f59d47217", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8bdd1bdf8c086c690b94317f59d47217", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Input must be a boxed Integer; a Long such as 5L is not narrowed and fails the cast with
        // ClassCastException.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d4c26f2d6f1517d33543cec4b233cc0a", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d4c26f2d6f1517d33543cec4b233cc0a", new Class[]{Object.class}, Object.class) : HotelXCombineModel.getHolidayCalendarRange((Integer) obj);
    }
}
