/*
 * Adapts HomepageModel.onErrorFallback to the RxJava Func1 interface, so one shared instance can
 * be handed to onErrorReturn and turn an upstream Throwable into the value the stream emits in
 * place of the error.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HomepageErrorFallback implements Func1 {
    /**
     * Patch hook read by each PatchProxy check in this class; when it reports a replacement,
     * accessDispatch runs that and the plain body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HomepageErrorFallback INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6910d2316542eb5e19bca70e22ba3b5d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6910d2316542eb5e19bca70e22ba3b5d", new Class[0], void.class);
        } else {
            // The class has no instance fields, so this single instance serves every caller.
            INSTANCE = new HomepageErrorFallback();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cec854af83a794d6fd45287e4cac83d0", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cec854af83a794d6fd45287e4cac83d0", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        // Func1 is used raw, so the argument arrives as Object; the cast holds because
        // onErrorReturn passes the Throwable that ended the stream.
        return PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "1bfb9712b9ac2a049205edfb8c875b85", 4611686018427387904L, new Class[]{Object.class}, Object.class)
                ? PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "1bfb9712b9ac2a049205edfb8c875b85",
                new Class[]{Object.class}, Object.class)
                : HomepageModel.onErrorFallback((Throwable) o);
    }
}
