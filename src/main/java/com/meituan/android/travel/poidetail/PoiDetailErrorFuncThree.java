/*
 * Supplies one shared, stateless Func1 that maps an error to the result of
 * TravelPoiDetailKingFragment.fallbackBeeHive. The static initializer builds the single instance,
 * getInstance returns it on every call, and call casts its argument to Throwable and delegates.
 * Before doing its own work, each step asks PatchProxy whether a patch replaces it, and runs the
 * patch if so.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Error fallback delegating to {@link TravelPoiDetailKingFragment#fallbackBeeHive(Throwable)}.
 */
public final class PoiDetailErrorFuncThree implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no per-call data, so the one instance can be reused by any number of streams.
     */
    private static PoiDetailErrorFuncThree instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2402f02f2a6fa17e629b47587d3e3f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2402f02f2a6fa17e629b47587d3e3f1", new Class[0], Void.TYPE);
        } else {
            // Runs only when no patch replaces the initializer; a patched initializer decides what
            // getInstance returns.
            instance = new PoiDetailErrorFuncThree();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aae021fcb74d140cb849915461be6114", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aae021fcb74d140cb849915461be6114", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Input other than a Throwable fails the cast with ClassCastException; the fallback's
        // return value is handed back untouched.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1d8139b5479fd5a3984322ec3403bbc5", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1d8139b5479fd5a3984322ec3403bbc5", new Class[]{Object.class}, Object.class) : TravelPoiDetailKingFragment.fallbackBeeHive((Throwable) obj);
    }
}
