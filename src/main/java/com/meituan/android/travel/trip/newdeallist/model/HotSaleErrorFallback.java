/*
 * Adapts HotSaleModel.onErrorFallback to the RxJava Func1 interface, so one shared instance can be
 * passed to onErrorReturn and convert an upstream Throwable into the value emitted instead of the
 * error.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HotSaleErrorFallback implements Func1 {
    /**
     * Patch hook read by each PatchProxy check here; when it reports a replacement, accessDispatch
     * runs that and the plain body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HotSaleErrorFallback INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5f5bd94fabda7c80ac61641d23ba3d2", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c5f5bd94fabda7c80ac61641d23ba3d2", new Class[0], void.class);
        } else {
            // With no instance fields, this one object serves every subscription that asks for it.
            INSTANCE = new HotSaleErrorFallback();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "291d2e62627374e597808edbe29d8da4", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "291d2e62627374e597808edbe29d8da4", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        // The raw Func1 receives Object; the cast holds because onErrorReturn hands over the
        // Throwable that terminated the stream.
        return PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "a5820e676a83879a38d85323681fb6c0", 4611686018427387904L, new Class[]{Object.class}, Object.class)
                ? PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "a5820e676a83879a38d85323681fb6c0",
                new Class[]{Object.class}, Object.class)
                : HotSaleModel.onErrorFallback((Throwable) o);
    }
}
