/*
 * Converts an error into the value returned by JJListNewFragment.fallbackDealList, as an RxJava
 * Func1. The class keeps no state, so one instance is created in the static initializer and shared
 * through getInstance.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ThrowableMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Remains null if a patch took over the static initializer, in which case getInstance returns
     * null.
     */
    private static ThrowableMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "79f4e506d8dd158c2b687af6b28da445", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "79f4e506d8dd158c2b687af6b28da445", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ThrowableMapper();
        }
    }

    /**
     * Returns the shared instance unless a hot patch supplies a different Func1 through
     * accessDispatch.
     */
    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2def67084ee9d3730e2e73fc39d9960d", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2def67084ee9d3730e2e73fc39d9960d", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The input is cast to Throwable, so any other value fails with ClassCastException.
        // Whatever fallbackDealList returns becomes the mapped value.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8edac1f6693fb7a15ca91a6f022d701b", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8edac1f6693fb7a15ca91a6f022d701b", new Class[]{Object.class}, Object.class) : JJListNewFragment.fallbackDealList((Throwable) obj);
    }
}
