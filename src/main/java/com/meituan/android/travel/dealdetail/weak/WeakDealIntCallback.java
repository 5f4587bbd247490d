/*
 * Rx Action1 bound to one WeakDealDetailNewBaseFragment. It casts each emitted value to Integer
 * and hands it to the static onTransitionFinished, and create builds a new instance per call.
 */
package com.meituan.android.travel.dealdetail.weak;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WeakDealIntCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakDealDetailNewBaseFragment fragment;

    public WeakDealIntCallback(WeakDealDetailNewBaseFragment weakDealDetailNewBaseFragment) {
        this.fragment = weakDealDetailNewBaseFragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f5ea795c1e0f877f04682c336c3fa080", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f5ea795c1e0f877f04682c336c3fa080", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast accepts an Integer or null, and any other emitted type throws
            // ClassCastException. The value stays boxed, so a null reaches onTransitionFinished as
            // null.
            WeakDealDetailNewBaseFragment.onTransitionFinished(this.fragment, (Integer) obj);
        }
    }

    /**
     * Returns a raw Action1, so subscribing it to a stream of another element type still compiles,
     * and the mismatch shows up only as a ClassCastException in call.
     */
    public static Action1 create(WeakDealDetailNewBaseFragment weakDealDetailNewBaseFragment) {
        if (PatchProxy.isSupport(new Object[]{weakDealDetailNewBaseFragment}, null, changeQuickRedirect, true, "c2fde2a43951f3e23994d2e3c1928d0f", 4611686018427387904L, new Class[]{WeakDealDetailNewBaseFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{weakDealDetailNewBaseFragment}, null, changeQuickRedirect, true, "c2fde2a43951f3e23994d2e3c1928d0f", new Class[]{WeakDealDetailNewBaseFragment.class}, Action1.class);
        }
        return new WeakDealIntCallback(weakDealDetailNewBaseFragment);
    }
}
