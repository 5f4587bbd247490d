/*
 * Rx callback that receives the promotion response for the group-tour order, stores it on the
 * fragment's order info and refreshes the page content with the flag set to true. A null response
 * is replaced by a fresh response object whose magic-card, full-promotion and rebate maps are
 * empty, so code that reads these three maps from promotionData gets empty maps rather than a null
 * object. Nothing happens once the fragment is no longer added.
 */
package com.meituan.android.travel.travel;

import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Action1;

public final class TravelGroupTourBuyOrderFragment$16 implements Action1<TravelGroupTourBuyOrderPromotionResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$16(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    @Override
    public void call(TravelGroupTourBuyOrderPromotionResponseData travelGroupTourBuyOrderPromotionResponseData) {
        // A registered patch takes over the whole call through PatchProxy.accessDispatch, and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{travelGroupTourBuyOrderPromotionResponseData}, this, changeQuickRedirect, false, "fb46e4eb704363abbb9cd2f7cb0be8a3", 4611686018427387904L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelGroupTourBuyOrderPromotionResponseData}, this, changeQuickRedirect, false, "fb46e4eb704363abbb9cd2f7cb0be8a3", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE);
        } else if (this.fragment.isAdded()) {
            if (travelGroupTourBuyOrderPromotionResponseData != null) {
                // Both branches end in the same refresh call; only the stored object differs.
                TravelGroupTourBuyOrderFragment.getOrderInfo(this.fragment).promotionData = travelGroupTourBuyOrderPromotionResponseData;
                TravelGroupTourBuyOrderFragment.refreshContent(this.fragment, true);
            } else {
                // No promotion data: fall back to empty promotion maps
                TravelGroupTourBuyOrderPromotionResponseData travelGroupTourBuyOrderPromotionResponseData2 = new TravelGroupTourBuyOrderPromotionResponseData();
                travelGroupTourBuyOrderPromotionResponseData2.magicCards = new HashMap();
                travelGroupTourBuyOrderPromotionResponseData2.fullPromotions = new HashMap();
                travelGroupTourBuyOrderPromotionResponseData2.rebatePromotions = new HashMap();
                TravelGroupTourBuyOrderFragment.getOrderInfo(this.fragment).promotionData = travelGroupTourBuyOrderPromotionResponseData2;
                TravelGroupTourBuyOrderFragment.refreshContent(this.fragment, true);
            }
        }
    }
}
