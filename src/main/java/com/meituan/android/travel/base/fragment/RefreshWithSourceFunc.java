/*
 * Func1 that binds one Observable at construction and, for each incoming Pair, returns
 * TravelBaseRxRefreshFragment.resubscribeWhen called with that Observable and the pair. Unlike the
 * singleton functions beside it, each instance carries its own source, so create returns a new
 * object per call unless PatchProxy dispatches elsewhere.
 */
package com.meituan.android.travel.base.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RefreshWithSourceFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction and passed unchanged to every call, so one instance always pairs items
     * with the same Observable.
     */
    private final rx.Observable source;

    public RefreshWithSourceFunc(rx.Observable source) {
        this.source = source;
    }

    public static Func1 create(rx.Observable source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, "4381a0b546f1f0970b82640db15162f8", 4611686018427387904L, new Class[]{rx.Observable.class}, Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, "4381a0b546f1f0970b82640db15162f8", new Class[]{rx.Observable.class}, Func1.class);
        }
        return new RefreshWithSourceFunc(source);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a56e44592255dcd2026a7611353a19be", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a56e44592255dcd2026a7611353a19be", new Class[]{Object.class}, Object.class);
        }
        // Any input that is not a Pair throws ClassCastException here.
        return TravelBaseRxRefreshFragment.resubscribeWhen(this.source, (Pair) obj);
    }
}
