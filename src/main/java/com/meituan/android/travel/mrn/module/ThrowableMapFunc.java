/*
 * rx function that maps a Throwable to whatever TravelPriceCalendarBridge.onHolidayError returns
 * for it, so an error becomes a value that the caller can use. One shared instance is created when
 * the class loads and served by getInstance.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThrowableMapFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only by the non-patch branch of the static initializer.
     */
    private static ThrowableMapFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6431a8909d5323fa32559649893e6a1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6431a8909d5323fa32559649893e6a1e", new Class[0], Void.TYPE);
        } else {
            instance = new ThrowableMapFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the shared instance unless a patch answers instead.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "944059a567826dfe685b06b636a9a038", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "944059a567826dfe685b06b636a9a038", new Class[0], rx.functions.Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public final Object call(Object throwable) {
        // Only a Throwable passes this cast; any other item throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6a18f49e88f8f8cffa51212e82a92a49", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6a18f49e88f8f8cffa51212e82a92a49", new Class[]{Object.class}, Object.class) : TravelPriceCalendarBridge.onHolidayError((Throwable) throwable);
    }
}
