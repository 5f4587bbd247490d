/*
 * Supplies one shared, stateless Func1 that maps an error to the result of
 * TravelPoiDetailKingFragment.fallbackRecommendDeal. The static initializer creates the single
 * instance, getInstance returns that same object on every call, and call casts its argument to
 * Throwable and delegates. Each step first asks PatchProxy for a replacement and runs it when one
 * is present.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Error fallback delegating to {@link TravelPoiDetailKingFragment#fallbackRecommendDeal(Throwable)}.
 */
public final class PoiDetailErrorFuncFour implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no per-call state, so the one object can serve every caller.
     */
    private static PoiDetailErrorFuncFour instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4c241d0778b773a47ff6318069f28ed9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4c241d0778b773a47ff6318069f28ed9", new Class[0], Void.TYPE);
        } else {
            // This runs only when no patch takes over the initializer; otherwise instance holds
            // whatever the patch left there.
            instance = new PoiDetailErrorFuncFour();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "99d54b0fb4fdf0e881bba97c44c13dc4", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "99d54b0fb4fdf0e881bba97c44c13dc4", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Any argument that is not a Throwable fails the cast with ClassCastException; whatever
        // the fallback returns becomes this function's output.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "68c307fb8a361cafde6eafcc462ae101", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "68c307fb8a361cafde6eafcc462ae101", new Class[]{Object.class}, Object.class) : TravelPoiDetailKingFragment.fallbackRecommendDeal((Throwable) obj);
    }
}
