/*
 * Shared, stateless error function for the price-stock stream, passed to onErrorReturn in
 * GroupTourOrderModel.loadData. Each error goes to handlePriceStockError, which rethrows it as a
 * GroupTourOrderException with status -1 instead of returning a fallback bean.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Holds no state, so one shared instance serves every request.
 */
public final class PriceStockErrorFunc implements Func1 {

    /**
     * Created once in the static initializer and returned by getInstance; stays null if that
     * initializer was redirected.
     */
    private static PriceStockErrorFunc INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2b80bf42565efe6ab84312cf1a5ace57", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2b80bf42565efe6ab84312cf1a5ace57", new Class[0], void.class);
        } else {
            INSTANCE = new PriceStockErrorFunc();
        }
    }

    /**
     * Returns the shared instance rather than allocating a new function for each request.
     */
    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ad3e388af7a1d7114759b9b3fda8eb6d", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ad3e388af7a1d7114759b9b3fda8eb6d", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Called by onErrorReturn with the upstream Throwable. Unless redirected, it never returns
     * normally, because handlePriceStockError throws.
     */
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9a21a83880600e6daafef52778342dcd", 4611686018427387904L, new Class[]{Object.class}, Object.class)
                ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9a21a83880600e6daafef52778342dcd", new Class[]{Object.class}, Object.class)
                : GroupTourOrderModel.handlePriceStockError((Throwable) obj);
    }
}
