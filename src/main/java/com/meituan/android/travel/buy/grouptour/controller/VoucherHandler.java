/*
 * Passes each value from an Action1 stream to GroupTourOrderController as a Voucher through its
 * static onMagicCardSelected.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VoucherHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller that receives each voucher. It is bound once at creation.
     */
    private final GroupTourOrderController block;

    public VoucherHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Returns a new VoucherHandler for the controller, or the Action1 a patch supplies when
     * PatchProxy.isSupport is true.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "a3dbbfa0b4da78ff3d06cc7dfc2b93d1", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "a3dbbfa0b4da78ff3d06cc7dfc2b93d1", new Class[]{GroupTourOrderController.class}, Action1.class) : new VoucherHandler(groupTourOrderController);
    }

    /**
     * Values must be Voucher instances or null; any other type throws ClassCastException at the
     * cast, so the controller is never called with it.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1ccf8327ccbcbad8df023241b6838501", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1ccf8327ccbcbad8df023241b6838501", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.onMagicCardSelected(this.block, (Voucher) obj);
        }
    }
}
