/*
 * Maps each incoming android.util.Pair to the result of RxPlainDetailFragment.resubscribeWhen,
 * handing along an observable fixed when the handler is built. create is the patchable factory,
 * and call joins the stored source with each cast value.
 */
package com.meituan.android.travel.base.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlainDetailPairHandler
        implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same observable is forwarded on every call. This class never subscribes to it itself.
     */
    private final rx.Observable source;

    public PlainDetailPairHandler(rx.Observable source) {
        this.source = source;
    }

    public static rx.functions.Func1 create(rx.Observable source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, "48d4d68be6520a07a9d9eacf6714b0ad", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, "48d4d68be6520a07a9d9eacf6714b0ad", new Class[]{rx.Observable.class}, rx.functions.Func1.class);
        }
        return new PlainDetailPairHandler(source);
    }

    /**
     * A value that is not a Pair throws ClassCastException at the cast, and null reaches
     * resubscribeWhen unchanged.
     */
    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "84b244dd8fbc8a5ef8ec7359b8e22a5c", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "84b244dd8fbc8a5ef8ec7359b8e22a5c", new Class[]{Object.class}, Object.class);
        }
        return RxPlainDetailFragment.resubscribeWhen(this.source, (Pair) value);
    }
}
