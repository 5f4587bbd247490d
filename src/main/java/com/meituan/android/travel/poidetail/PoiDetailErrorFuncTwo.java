/*
 * Supplies one shared, stateless Func1 that maps an error to the result of
 * TravelPoiDetailKingFragment.fallbackLineupPopup. The static initializer creates the single
 * instance, getInstance returns that same reference to every caller, and call casts its argument
 * to Throwable before delegating. Each step first consults PatchProxy and runs a replacement patch
 * when one is installed.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Error fallback delegating to {@link TravelPoiDetailKingFragment#fallbackLineupPopup(Throwable)}.
 */
public final class PoiDetailErrorFuncTwo implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Without fields of its own it carries no state, so sharing this one object across
     * subscriptions is harmless.
     */
    private static PoiDetailErrorFuncTwo instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "20920cf895bea653814a7ed09f5f31b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "20920cf895bea653814a7ed09f5f31b8", new Class[0], Void.TYPE);
        } else {
            // Executed only when no patch takes over the initializer; a patched initializer
            // decides what instance holds.
            instance = new PoiDetailErrorFuncTwo();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3870f21727ceb15549af1a18d936169c", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3870f21727ceb15549af1a18d936169c", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Non-Throwable input fails the cast with ClassCastException; the fallback's result is
        // returned as this function's output.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "12b4c96fde066ff2307ee4b6195872d0", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "12b4c96fde066ff2307ee4b6195872d0", new Class[]{Object.class}, Object.class) : TravelPoiDetailKingFragment.fallbackLineupPopup((Throwable) obj);
    }
}
