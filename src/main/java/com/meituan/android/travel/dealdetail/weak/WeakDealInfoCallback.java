/*
 * Rx Action1 that forwards each emitted value to the fragment it was created for. It casts the
 * value to WeakDealV2 and calls the static WeakDealDetailNewBaseFragment.updateState, and create
 * returns a new instance per call.
 */
package com.meituan.android.travel.dealdetail.weak;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WeakDealInfoCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakDealDetailNewBaseFragment fragment;

    /**
     * Holds a strong reference to the fragment for as long as a subscription keeps this action.
     */
    public WeakDealInfoCallback(WeakDealDetailNewBaseFragment weakDealDetailNewBaseFragment) {
        this.fragment = weakDealDetailNewBaseFragment;
    }

    /**
     * The raw Object is cast unchecked, so this action must only be subscribed to streams that
     * emit WeakDealV2. Any other type throws ClassCastException, while null passes the cast.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c23d98644b1ba84d32e0a01833faa45a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c23d98644b1ba84d32e0a01833faa45a", new Class[]{Object.class}, Void.TYPE);
        } else {
            WeakDealDetailNewBaseFragment.updateState(this.fragment, (WeakDealV2) obj);
        }
    }

    public static Action1 create(WeakDealDetailNewBaseFragment weakDealDetailNewBaseFragment) {
        if (PatchProxy.isSupport(new Object[]{weakDealDetailNewBaseFragment}, null, changeQuickRedirect, true, "175d7e3a86eefc9d7fd30cfe903702a9", 4611686018427387904L, new Class[]{WeakDealDetailNewBaseFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{weakDealDetailNewBaseFragment}, null, changeQuickRedirect, true, "175d7e3a86eefc9d7fd30cfe903702a9", new Class[]{WeakDealDetailNewBaseFragment.class}, Action1.class);
        }
        return new WeakDealInfoCallback(weakDealDetailNewBaseFragment);
    }
}
