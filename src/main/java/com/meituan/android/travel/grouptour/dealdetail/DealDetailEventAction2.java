/*
 * Adapts an RxJava subscription to the deal detail fragment. Each value emitted to call is cast to
 * EventCode and passed, with the captured fragment, to the fragment's static
 * scrollToEventPosition. Instances come from create or the constructor. Both create and call first
 * consult PatchProxy, and an installed patch replaces the method body.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import com.meituan.android.travel.base.event.EventCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDetailEventAction2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment captured at construction that receives every forwarded event; it is held by a
     * strong reference for as long as this action is reachable.
     */
    private final GroupTourDealDetailFragment fragment;

    public DealDetailEventAction2(GroupTourDealDetailFragment groupTourDealDetailFragment) {
        this.fragment = groupTourDealDetailFragment;
    }

    public static Action1 create(GroupTourDealDetailFragment groupTourDealDetailFragment) {
        // With no patch, returns a new instance bound to the fragment; with one, returns the
        // result of accessDispatch cast to Action1.
        return !PatchProxy.isSupport(new Object[]{groupTourDealDetailFragment}, null, changeQuickRedirect, true, "5f212fa1432f24f35e79a58ee62e8332", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class}, Action1.class) ? new DealDetailEventAction2(groupTourDealDetailFragment) : (Action1) PatchProxy.accessDispatch(new Object[]{groupTourDealDetailFragment}, null, changeQuickRedirect, true, "5f212fa1432f24f35e79a58ee62e8332", new Class[]{GroupTourDealDetailFragment.class}, Action1.class);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "631e9f2c969543723bb299ae565de7a2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // The cast throws ClassCastException for any emission that is not an EventCode, while
            // a null emission passes the cast and reaches the fragment as null.
            GroupTourDealDetailFragment.scrollToEventPosition(this.fragment, (EventCode) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "631e9f2c969543723bb299ae565de7a2", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
