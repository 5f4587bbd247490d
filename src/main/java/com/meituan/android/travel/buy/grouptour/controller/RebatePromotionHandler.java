/*
 * Feeds values from an Action1 stream to GroupTourOrderController, casting each to a
 * RebatePromotion for onRebatePromotionSelected.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RebatePromotionHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller given every selected rebate promotion. It is assigned once and never changed.
     */
    private final GroupTourOrderController block;

    public RebatePromotionHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Returns a patch-provided Action1 when one is installed for this factory, and otherwise a new
     * RebatePromotionHandler bound to the controller.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "3a8fba8d97290d2ae33f2eb69170d70c", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "3a8fba8d97290d2ae33f2eb69170d70c", new Class[]{GroupTourOrderController.class}, Action1.class) : new RebatePromotionHandler(groupTourOrderController);
    }

    /**
     * Only a TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion or null gets past the
     * cast; any other value throws ClassCastException before the controller is called.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d5ba8722b0e99cc6ee2f1948bfe556ab", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d5ba8722b0e99cc6ee2f1948bfe556ab", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.onRebatePromotionSelected(this.block, (TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion) obj);
        }
    }
}
