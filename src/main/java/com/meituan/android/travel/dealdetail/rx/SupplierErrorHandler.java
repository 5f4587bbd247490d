/*
 * Supplies one shared Func1 that getDealSupplierData2 passes to onErrorReturn, so a failed
 * supplier request emits the value of DealDetailRetrofit.fallbackSupplierData instead of an error.
 * The static initializer creates the single instance and getInstance returns it. call casts its
 * argument to Throwable before it delegates, so a non-Throwable argument fails with
 * ClassCastException.
 */
package com.meituan.android.travel.dealdetail.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SupplierErrorHandler implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null if the static initializer took the PatchProxy branch instead of constructing it.
     */
    private static SupplierErrorHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "788ec3d786b7904ae1fab1ce0fb7a704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "788ec3d786b7904ae1fab1ce0fb7a704", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new SupplierErrorHandler();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c58b11f61e1414e89fa8a239e2507899", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c58b11f61e1414e89fa8a239e2507899", new Class[0], Func1.class) : INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5be799af4c50d20a39dc3229e5308e44", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5be799af4c50d20a39dc3229e5308e44", new Class[]{Object.class}, Object.class);
        }
        return DealDetailRetrofit.fallbackSupplierData((Throwable) obj);
    }
}
