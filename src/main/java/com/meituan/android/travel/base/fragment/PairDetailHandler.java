/*
 * Exposes RxPlainDetailFragment.getFirst as an rx Func1. call casts its argument to
 * android.util.Pair and returns getFirst's result. A single instance, built in the static
 * initializer and shared through getInstance, holds no instance fields, so the same object can
 * serve any number of subscriptions at once.
 */
package com.meituan.android.travel.base.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PairDetailHandler
        implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once during class initialization on the unpatched path; getInstance returns it
     * unless a patch answers instead.
     */
    private static PairDetailHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "add301c28aae6b0829c977038b08d4e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "add301c28aae6b0829c977038b08d4e7", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PairDetailHandler();
        }
    }

    public static rx.functions.Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce8b7d3aa3bc8dee2b72744022d4e974", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce8b7d3aa3bc8dee2b72744022d4e974", new Class[0], rx.functions.Func1.class);
        }
        return INSTANCE;
    }

    /**
     * A value that is not a Pair throws ClassCastException at the cast, while null passes the cast
     * and reaches getFirst as null.
     */
    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "baadba93787ab84c05039c20be3312be", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "baadba93787ab84c05039c20be3312be", new Class[]{Object.class}, Object.class);
        }
        return RxPlainDetailFragment.getFirst((Pair) value);
    }
}
