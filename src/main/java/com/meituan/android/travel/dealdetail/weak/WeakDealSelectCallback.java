/*
 * Rx Action1 that links DealInfoData events to a WeakDealDetailNewFragment. requestDeal subscribes
 * an instance made by create to the DealInfoData observable, and call passes each value to
 * dispatchDealInfoClick, which forwards it to the fragment's listener when one is set.
 */
package com.meituan.android.travel.dealdetail.weak;

import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WeakDealSelectCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is captured once, and every event goes to that fragment.
     */
    private final WeakDealDetailNewFragment fragment;

    public WeakDealSelectCallback(WeakDealDetailNewFragment weakDealDetailNewFragment) {
        this.fragment = weakDealDetailNewFragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fd07b6aed7252d0245ef72fe50806579", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fd07b6aed7252d0245ef72fe50806579", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Values are cast to DealInfoData unchecked, so another type throws
            // ClassCastException. When the fragment has no listener, the event is dropped.
            WeakDealDetailNewFragment.dispatchDealInfoClick(this.fragment, (DealInfoData) obj);
        }
    }

    public static Action1 create(WeakDealDetailNewFragment weakDealDetailNewFragment) {
        if (PatchProxy.isSupport(new Object[]{weakDealDetailNewFragment}, null, changeQuickRedirect, true, "cc9eaa223f42d2b15287835916913d68", 4611686018427387904L, new Class[]{WeakDealDetailNewFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{weakDealDetailNewFragment}, null, changeQuickRedirect, true, "cc9eaa223f42d2b15287835916913d68", new Class[]{WeakDealDetailNewFragment.class}, Action1.class);
        }
        return new WeakDealSelectCallback(weakDealDetailNewFragment);
    }
}
