/*
 * Gives TravelBaseRxRefreshFragment's static lifecycle binding the shape of an rx Transformer, the
 * counterpart of PlainDetailCaller for this fragment type. Each instance is tied to one fragment
 * chosen at construction. Every observable passed to call goes through bindLifecycle together with
 * that fragment.
 */
package com.meituan.android.travel.base.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Wraps the fragment so the conversion can be passed as an rx.Observable.Transformer; call forwards to
 * TravelBaseRxRefreshFragment.bindLifecycle.
 */
public final class RefreshCaller
        implements rx.Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so every call on this transformer binds against the same fragment.
     */
    private final TravelBaseRxRefreshFragment fragment;

    public RefreshCaller(TravelBaseRxRefreshFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new instance per call unless a Robust patch for this method answers first. A null
     * fragment is stored as given.
     */
    public static rx.Observable.Transformer create(TravelBaseRxRefreshFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "876b699c3f1d0b63ca1c482085343a8d", 4611686018427387904L, new Class[]{TravelBaseRxRefreshFragment.class}, rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "876b699c3f1d0b63ca1c482085343a8d", new Class[]{TravelBaseRxRefreshFragment.class}, rx.Observable.Transformer.class);
        }
        return new RefreshCaller(fragment);
    }

    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "333268aa9b7f6e8651b22d694163c7c0", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "333268aa9b7f6e8651b22d694163c7c0", new Class[]{Object.class}, Object.class);
        }
        // The value must be an rx.Observable or null, otherwise the cast throws ClassCastException.
        return TravelBaseRxRefreshFragment.bindLifecycle(this.fragment, (rx.Observable) value);
    }
}
