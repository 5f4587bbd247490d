/*
 * Supplies one shared, stateless Func1 that maps an error to the result of
 * TravelPoiDetailKingFragment.fallbackShelfData. The static initializer builds the single
 * instance, getInstance hands that same object to every caller, and call casts its argument to
 * Throwable before delegating. Each of these steps first asks PatchProxy for a replacement and
 * runs it when one is present.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Error fallback delegating to {@link TravelPoiDetailKingFragment#fallbackShelfData(Throwable)}.
 */
public final class PoiDetailErrorFuncFive implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no per-call state, so the one object can be shared by any number of streams.
     */
    private static PoiDetailErrorFuncFive instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8681dc760bb8279c543001c3be2153f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c8681dc760bb8279c543001c3be2153f", new Class[0], Void.TYPE);
        } else {
            // This line runs only when no patch takes over the initializer; otherwise getInstance
            // returns whatever the patch leaves in instance.
            instance = new PoiDetailErrorFuncFive();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d650883515d166cbdde33d0ffeb88765", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d650883515d166cbdde33d0ffeb88765", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException; the fallback's return
        // value is passed back unchanged.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9fe0cb756057bb70e0a423231cd2dae2", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9fe0cb756057bb70e0a423231cd2dae2", new Class[]{Object.class}, Object.class) : TravelPoiDetailKingFragment.fallbackShelfData((Throwable) obj);
    }
}
