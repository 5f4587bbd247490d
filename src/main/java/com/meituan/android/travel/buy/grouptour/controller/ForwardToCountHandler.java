/*
 * Adapts a GroupTourOrderController to an RxJava Action1, so each emitted value is handed to the
 * controller's static publishOrderData.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ForwardToCountHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller passed as the first argument on every call. It is final, so one handler stays
     * tied to one controller.
     */
    private final GroupTourOrderController block;

    public ForwardToCountHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Factory that returns the patch-supplied Action1 when PatchProxy reports one, and otherwise a
     * new handler bound to the given controller.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "91352f2332acdb627ec327e7c57a52fc", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "91352f2332acdb627ec327e7c57a52fc", new Class[]{GroupTourOrderController.class}, Action1.class) : new ForwardToCountHandler(groupTourOrderController);
    }

    /**
     * Raw Action1, so the value is forwarded as a plain Object without a cast, and null passes
     * through unchanged.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5ab7a7fd5ba9aba9cb499164cf22a091", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5ab7a7fd5ba9aba9cb499164cf22a091", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.publishOrderData(this.block, obj);
        }
    }
}
