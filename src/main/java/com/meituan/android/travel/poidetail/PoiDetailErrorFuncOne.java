/*
 * Supplies one shared, stateless Func1 that maps an error to the result of
 * TravelPoiDetailKingFragment.fallbackBaseInfo. The static initializer builds the only instance,
 * getInstance returns it to every caller, and call casts its argument to Throwable before
 * delegating. Each of these steps first checks PatchProxy and runs a replacement patch when one is
 * installed.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Error fallback delegating to {@link TravelPoiDetailKingFragment#fallbackBaseInfo(Throwable)}.
 */
public final class PoiDetailErrorFuncOne implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Carries no state between calls, so sharing it across subscriptions has no side effects here.
     */
    private static PoiDetailErrorFuncOne instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce510eca795e1e5bcbde5862bb795212", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce510eca795e1e5bcbde5862bb795212", new Class[0], Void.TYPE);
        } else {
            // Reached only when no patch replaces the initializer; in that case getInstance
            // returns this object.
            instance = new PoiDetailErrorFuncOne();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ce9688763ac56f809159a9215c99548", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ce9688763ac56f809159a9215c99548", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The Throwable cast rejects other input with ClassCastException; the fallback's result is
        // returned as is.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0e68b89bf4b6a42c06754c9084f521f6", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0e68b89bf4b6a42c06754c9084f521f6", new Class[]{Object.class}, Object.class) : TravelPoiDetailKingFragment.fallbackBaseInfo((Throwable) obj);
    }
}
