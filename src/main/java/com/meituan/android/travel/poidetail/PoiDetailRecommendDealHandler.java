/*
 * Reacts to a tap on a recommended deal: when the event carries deal data, it reports a recommend
 * click event, tags the deal as "recommend" with its id and position, then sets the flagship tag
 * from the host fragment's state.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.poidetail.block.shelf.recommend.action.RecommendDealAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a tap on a recommended deal by recording it in statistics.
 */
public final class PoiDetailRecommendDealHandler implements Action1<RecommendDealAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at each call for the entry type and the flagship flag, so these reflect the fragment's
     * state at tap time.
     */
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailRecommendDealHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(RecommendDealAction event) {
        // When PatchProxy reports support for this call, accessDispatch runs in its place and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "7bcddb46c6da403d2485c32f909bcd1a", 4611686018427387904L, new Class[]{RecommendDealAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "7bcddb46c6da403d2485c32f909bcd1a", new Class[]{RecommendDealAction.class}, Void.TYPE);
        } else if (event != null && event.data != null) {
            RecommendDealAction.DealResource dealResource = event.data;
            // Runs only when the event carries a deal. The position is sent as text, so 3 becomes
            // "3".
            PoiDetailTracker.sendRecommendEvent("b_S4LSV", "mtrecommend_deal", dealResource.id, String.valueOf(dealResource.position), dealResource.name, "cell");
            PoiDetailTracker.updateDealTag("recommend", dealResource.id, String.valueOf(dealResource.position));
            // Runs after both tracker calls.
            TravelUtils.setFlagshipTag(TravelPoiDetailNewFragment.getEntryType(this.fragment), TravelPoiDetailNewFragment.isFlagship(this.fragment));
        }
    }
}
