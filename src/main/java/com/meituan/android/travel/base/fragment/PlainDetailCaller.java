/*
 * Applies RxPlainDetailFragment's static bindLifecycle to an observable for one given fragment,
 * packaged as an rx Transformer so it can be used with Observable.compose. Unlike the singleton
 * mappers in this package, each instance carries one fragment fixed at construction. create is a
 * patchable factory that otherwise just calls the constructor.
 */
package com.meituan.android.travel.base.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Wraps the fragment so the conversion can be passed as an rx.Observable.Transformer; call forwards to
 * RxPlainDetailFragment.bindLifecycle.
 */
public final class PlainDetailCaller
        implements rx.Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as the first argument to bindLifecycle on every call. The strong reference keeps the
     * fragment reachable for as long as this transformer is.
     */
    private final RxPlainDetailFragment fragment;

    public PlainDetailCaller(RxPlainDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new transformer on every call unless patched. A null fragment is not checked and
     * is stored as given.
     */
    public static rx.Observable.Transformer create(RxPlainDetailFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "2a1d309cf4419226a2cf58ac9f43804d", 4611686018427387904L, new Class[]{RxPlainDetailFragment.class}, rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "2a1d309cf4419226a2cf58ac9f43804d", new Class[]{RxPlainDetailFragment.class}, rx.Observable.Transformer.class);
        }
        return new PlainDetailCaller(fragment);
    }

    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "ea915f7e318c78a054f9d900d43a56cb", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "ea915f7e318c78a054f9d900d43a56cb", new Class[]{Object.class}, Object.class);
        }
        // The value must be an rx.Observable or null, otherwise the cast throws ClassCastException.
        return RxPlainDetailFragment.bindLifecycle(this.fragment, (rx.Observable) value);
    }
}
