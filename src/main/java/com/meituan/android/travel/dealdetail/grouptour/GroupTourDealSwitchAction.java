/*
 * Reacts to DealEvent values as an RxJava Action1. Each non-null event makes
 * TravelGroupTourDealDetailActivity report a click on the target deal id and then load that deal.
 * A null event does nothing.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import com.meituan.android.travel.dealdetail.common.event.DealEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GroupTourDealSwitchAction implements Action1<DealEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose deal is switched. It is kept for the action's lifetime.
     */
    public final TravelGroupTourDealDetailActivity activity;

    public GroupTourDealSwitchAction(TravelGroupTourDealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(DealEvent event) {
        // If PatchProxy.isSupport is true, accessDispatch handles the event and neither the report
        // nor the load runs.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "f329d06a3a7a540e2b5195103cd19848", 4611686018427387904L, new Class[]{DealEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "f329d06a3a7a540e2b5195103cd19848", new Class[]{DealEvent.class}, Void.TYPE);
        } else if (event != null) {
            // The click is sent before loading starts. Both calls use the same id from the event.
            TravelGroupTourDealDetailActivity.sendTargetDealClick(this.activity, event.dealId);
            TravelGroupTourDealDetailActivity.loadDealFromActivity(this.activity, event.dealId);
        }
    }
}
