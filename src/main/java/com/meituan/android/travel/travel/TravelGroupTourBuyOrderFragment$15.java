/*
 * Runnable that acts only while the owning fragment is still added: it ends the monitoring request
 * opened for the group-travel order parameters and then renders the order form from the fragment's
 * state.
 */
package com.meituan.android.travel.travel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.HertzMonitor;

public final class TravelGroupTourBuyOrderFragment$15 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$15(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    @Override
    public void run() {
        // When a patch is registered for this method, PatchProxy runs in its place and the body is
        // skipped; otherwise a detached fragment is left untouched.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34a0ca2921f8d60718338eeccb093c8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34a0ca2921f8d60718338eeccb093c8f", new Class[0], Void.TYPE);
        } else if (this.fragment.isAdded()) {
            HertzMonitor.getInstance().endRequest("meilv/trade/api/params/group_travel/v1");
            TravelGroupTourBuyOrderFragment.renderOrder(this.fragment);
        }
    }
}
