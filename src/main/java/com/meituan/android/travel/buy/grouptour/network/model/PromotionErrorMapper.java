/*
 * Shared Func1 plugged into onErrorReturn in TourPromotionModel.loadData. It hands the Throwable
 * to TourPromotionModel.fallbackOnError, and the null it gets back replaces the error in the
 * stream. A failed query therefore reaches PromotionLoadedAction as a null value instead of
 * reaching PromotionErrorAction.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

// Turns a failed promotion request into a null result.
public final class PromotionErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, created in the static initializer. It stays null if the
     * static-initializer patch check takes over.
     */
    private static PromotionErrorMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "96baa6531f28b4b7a2642bab7dbbdd5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "96baa6531f28b4b7a2642bab7dbbdd5c", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PromotionErrorMapper();
        }
    }

    /**
     * Returns the shared instance unless a patch supplies a different Func1.
     */
    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ef7ece91ef07a4bc84f131fe78cefeef", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ef7ece91ef07a4bc84f131fe78cefeef", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "071d51d27efe782a0d1b92f09343886f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "071d51d27efe782a0d1b92f09343886f", new Class[]{Object.class}, Object.class);
        }
        // The fallback value is decided in TourPromotionModel. The argument is cast to Throwable,
        // the type onErrorReturn supplies.
        return TourPromotionModel.fallbackOnError((Throwable) obj);
    }
}
