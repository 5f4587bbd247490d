/*
 * Wraps a GroupTourOrderController in an Action1, and each call passes its value to the
 * controller's static checkAndSubmitOrder.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ForwardToRefreshHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target controller, fixed at construction and passed explicitly because checkAndSubmitOrder
     * is static.
     */
    private final GroupTourOrderController block;

    public ForwardToRefreshHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Prefers the Action1 from an installed patch; without one, it builds a new
     * ForwardToRefreshHandler around the controller.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "7728d8533ef792b73c07575d0de5a33d", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "7728d8533ef792b73c07575d0de5a33d", new Class[]{GroupTourOrderController.class}, Action1.class) : new ForwardToRefreshHandler(groupTourOrderController);
    }

    /**
     * No cast is applied: whatever the source emits, including null, reaches checkAndSubmitOrder
     * as an Object.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "693c2301c0b4b2b877bc53773d9acecf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "693c2301c0b4b2b877bc53773d9acecf", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.checkAndSubmitOrder(this.block, obj);
        }
    }
}
