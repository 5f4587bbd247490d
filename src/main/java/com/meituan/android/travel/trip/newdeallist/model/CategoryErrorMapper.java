/*
 * Rx Func1 singleton that turns an error from the category request into a fallback value. call
 * casts its argument to Throwable and returns what GtyDealListCategoryModel.categoryErrorFallback
 * returns, which is null unless redirected. GtyDealListCategoryModel passes getInstance() to
 * onErrorReturn, so a failed request emits that value as its item instead of an error.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Category请求的错误FallbackMapper
 */
public final class CategoryErrorMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static CategoryErrorMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c53e04f5c14dda94279f22086355d6fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c53e04f5c14dda94279f22086355d6fa", new Class[0], Void.TYPE);
        } else {
            // The single instance is created once, at class initialisation, when the static block
            // is not redirected.
            INSTANCE = new CategoryErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb8dac592c9c48690bdd1da4e8708913", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb8dac592c9c48690bdd1da4e8708913", new Class[0], Func1.class) : INSTANCE;
    }

    /**
     * Raw Func1, so the input arrives as Object; anything other than a Throwable fails at the cast
     * with ClassCastException.
     */
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b8f941936cc88ffa91fe871151ed7933", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b8f941936cc88ffa91fe871151ed7933", new Class[]{Object.class}, Object.class) : GtyDealListCategoryModel.categoryErrorFallback((Throwable) obj);
    }
}
