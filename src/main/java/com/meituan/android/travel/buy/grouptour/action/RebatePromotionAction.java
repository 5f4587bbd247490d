/*
 * Carries one RebatePromotion from TravelGroupTourBuyOrderPromotionResponseData in a WeaverAction
 * typed to RebatePromotion; Promotion has its own action class, so the two kinds travel as
 * separate action types.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RebatePromotionAction extends WeaverAction<TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and not final, so a receiver can read or replace it directly.
     */
    public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion;

    public RebatePromotionAction(TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion) {
        // A redirect makes the constructor return before the assignment, leaving rebatePromotion
        // null.
        if (PatchProxy.isSupport(new Object[]{rebatePromotion}, this, changeQuickRedirect, false, "fdfab2e2c7d14e6fc0ec6bd598694b26", 6917529027641081856L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{rebatePromotion}, this, changeQuickRedirect, false, "fdfab2e2c7d14e6fc0ec6bd598694b26", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, void.class);
            return;
        }
        this.rebatePromotion = rebatePromotion;
    }
}
