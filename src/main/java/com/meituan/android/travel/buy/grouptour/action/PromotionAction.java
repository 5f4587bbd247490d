/*
 * Carries one Promotion from TravelGroupTourBuyOrderPromotionResponseData in a WeaverAction typed
 * to Promotion, via the public field promotion.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionAction extends WeaverAction<TravelGroupTourBuyOrderPromotionResponseData.Promotion> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the passed reference as is; null is accepted and stored.
     */
    public TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion;

    public PromotionAction(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        // When PatchProxy reports a redirect, dispatch replaces the body and promotion keeps its
        // default null.
        if (PatchProxy.isSupport(new Object[]{promotion}, this, changeQuickRedirect, false, "9c2f8653536b634e85ea3301db98c845", 6917529027641081856L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.Promotion.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{promotion}, this, changeQuickRedirect, false, "9c2f8653536b634e85ea3301db98c845", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.Promotion.class}, void.class);
            return;
        }
        this.promotion = promotion;
    }
}
