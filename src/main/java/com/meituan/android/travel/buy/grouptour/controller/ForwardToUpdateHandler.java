/*
 * Turns a GroupTourOrderController into an Action1 that forwards every emitted value to the
 * controller's static submitOrder.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ForwardToUpdateHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller given to submitOrder on each call. It cannot be replaced after construction.
     */
    private final GroupTourOrderController block;

    public ForwardToUpdateHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Returns the Action1 from a patch when PatchProxy.isSupport is true, and otherwise a fresh
     * ForwardToUpdateHandler for the controller.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "3550cf4543d199fde7eced7666aa2ced", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "3550cf4543d199fde7eced7666aa2ced", new Class[]{GroupTourOrderController.class}, Action1.class) : new ForwardToUpdateHandler(groupTourOrderController);
    }

    /**
     * The value goes to submitOrder untyped, so checking its type, and handling null, is left to
     * the controller method.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "01e6d3dc90c1e265fabbcfa6a55d7604", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "01e6d3dc90c1e265fabbcfa6a55d7604", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.submitOrder(this.block, obj);
        }
    }
}
