/*
 * Holds one RxJava Func1 that loadData gives to onErrorReturn on the search sent with coordinates.
 * Its call passes the failure's Throwable to ScenicMapSearchModel.emptyResponseFor, null locally,
 * so the subscriber receives a value rather than an error. The static block creates the instance
 * and getInstance returns it. PatchProxy can divert each of these steps to accessDispatch when
 * changeQuickRedirect has a matching redirect.
 */
package com.meituan.android.travel.scenicmap.block.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SearchErrorFallback implements Func1 {
    /**
     * Assigned only when the static block takes its local branch.
     */
    private static SearchErrorFallback INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec7935290e8932328e79b4864f8315b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            INSTANCE = new SearchErrorFallback();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec7935290e8932328e79b4864f8315b1", new Class[0], Void.TYPE);
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5164c813bb5a5f35089b4fe096dbdb17", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5164c813bb5a5f35089b4fe096dbdb17", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cb6c10e60a2396b5a3ad6c02af409466", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cb6c10e60a2396b5a3ad6c02af409466", new Class[]{Object.class}, Object.class);
        }
        // The cast holds because onErrorReturn supplies only Throwables; whatever this returns
        // reaches onNext.
        return ScenicMapSearchModel.emptyResponseFor((Throwable) obj);
    }
}
