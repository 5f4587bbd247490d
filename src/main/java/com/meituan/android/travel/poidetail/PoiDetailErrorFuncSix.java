/*
 * Supplies one shared, stateless Func1 that maps an error to the result of
 * TravelPoiDetailKingFragment.fallbackRecommendDealOnError. The static initializer creates the
 * only instance, getInstance returns that same object each time, and call casts its argument to
 * Throwable and delegates. Each step first asks PatchProxy for a replacement and runs it when one
 * exists.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Error fallback delegating to {@link TravelPoiDetailKingFragment#fallbackRecommendDealOnError(Throwable)}.
 */
public final class PoiDetailErrorFuncSix implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless, so one object serves every caller and repeated getInstance calls return the same
     * reference.
     */
    private static PoiDetailErrorFuncSix instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f47f8ce82ab25f2598f93738d399b485", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f47f8ce82ab25f2598f93738d399b485", new Class[0], Void.TYPE);
        } else {
            // This runs only when no patch takes over class initialization; otherwise instance
            // holds whatever the patch left there.
            instance = new PoiDetailErrorFuncSix();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "31086099670d999d4fa11e6913e9c959", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "31086099670d999d4fa11e6913e9c959", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException; the value the fallback
        // returns becomes this function's output.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2105b2415cf15e5cbc0a97c8b2b21fb9", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2105b2415cf15e5cbc0a97c8b2b21fb9", new Class[]{Object.class}, Object.class) : TravelPoiDetailKingFragment.fallbackRecommendDealOnError((Throwable) obj);
    }
}
