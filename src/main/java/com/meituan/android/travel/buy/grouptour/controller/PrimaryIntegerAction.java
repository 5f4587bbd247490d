/*
 * Relays each Integer that an RxJava stream emits to GroupTourOrderController.onChildCountChanged
 * for the owning controller. Both the factory and call check the Robust PatchProxy first and defer
 * to a patched body when one exists.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class PrimaryIntegerAction implements Action1 {
    /**
     * This static Robust hook is shared by all instances, and isSupport reads it to decide whether
     * the patch path is taken.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderController owner;

    public PrimaryIntegerAction(GroupTourOrderController groupTourOrderController) {
        this.owner = groupTourOrderController;
    }

    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "5fc253ce1e379eb1bc0642cea15a2c8d", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "5fc253ce1e379eb1bc0642cea15a2c8d", new Class[]{GroupTourOrderController.class}, Action1.class) : new PrimaryIntegerAction(groupTourOrderController);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b2752dae6c821f2af71d334844888f8a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b2752dae6c821f2af71d334844888f8a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only Integer values get past this cast, and the boxed value, even a null, is passed
            // on as is.
            GroupTourOrderController.onChildCountChanged(this.owner, (Integer) obj);
        }
    }
}
