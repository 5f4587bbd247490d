/*
 * Stateless RxJava mapper that replaces an error with what
 * HotelXCombineModel.fallbackPriceCalendar produces from it, so a failed price-calendar source can
 * continue with a substitute. The one instance from the static initializer is shared through
 * getInstance.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceCalendarFallbackMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PriceCalendarFallbackMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e3944110115643173b90c71d9404ef33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e3944110115643173b90c71d9404ef33", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PriceCalendarFallbackMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns that shared instance unless a redirect reported by isSupport supplies the result
        // instead.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a3dfd8ea13cf7624c0b477a2b79344c5", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a3dfd8ea13cf7624c0b477a2b79344c5", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The Throwable cast fits the function onErrorReturn expects; a regular item passed here
        // would throw ClassCastException rather than be mapped.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7b55699b926f18b3cd1e738f2f70c5d0", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7b55699b926f18b3cd1e738f2f70c5d0", new Class[]{Object.class}, Object.class) : HotelXCombineModel.fallbackPriceCalendar((Throwable) obj);
    }
}
