/*
 * Relays each Integer from an Action1 stream to the static onAdultCountChanged of
 * GroupTourOrderController.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VisitorCountHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller that receives the count. It is fixed for the handler's lifetime.
     */
    private final GroupTourOrderController block;

    public VisitorCountHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Creates the handler for a controller, unless PatchProxy reports a patch that returns its own
     * Action1.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "a1baa7bdac8226d2f0e4abcb986d2285", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "a1baa7bdac8226d2f0e4abcb986d2285", new Class[]{GroupTourOrderController.class}, Action1.class) : new VisitorCountHandler(groupTourOrderController);
    }

    /**
     * The value is cast to Integer, not unboxed, so a null count reaches onAdultCountChanged as
     * null, and a non-Integer throws ClassCastException.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6fad8beaf77d3088693efcf77b3239e0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6fad8beaf77d3088693efcf77b3239e0", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.onAdultCountChanged(this.block, (Integer) obj);
        }
    }
}
