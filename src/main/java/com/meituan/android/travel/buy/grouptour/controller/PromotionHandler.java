/*
 * Connects an Action1 stream to GroupTourOrderController, casting each value to a Promotion and
 * passing it to onFullPromotionSelected.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller notified of each promotion. It is final and bound when the handler is created.
     */
    private final GroupTourOrderController block;

    public PromotionHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Static factory: a patch reported by PatchProxy provides the Action1; otherwise a new
     * PromotionHandler wraps the controller.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "be60816e1a0ca5615115865148fa0d43", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "be60816e1a0ca5615115865148fa0d43", new Class[]{GroupTourOrderController.class}, Action1.class) : new PromotionHandler(groupTourOrderController);
    }

    /**
     * The cast requires a TravelGroupTourBuyOrderPromotionResponseData.Promotion. Another type
     * throws ClassCastException, while null is passed on unchanged.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6b675d40ce9ee606eaa018e4c8cb434b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6b675d40ce9ee606eaa018e4c8cb434b", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.onFullPromotionSelected(this.block, (TravelGroupTourBuyOrderPromotionResponseData.Promotion) obj);
        }
    }
}
