/*
 * Relays each Integer that an RxJava stream emits to
 * GroupTourOrderController.onSingleSupplementChanged for the controller given at construction. It
 * differs from PrimaryIntegerAction only in its target method, so two Integer streams can reach
 * separate handlers. The factory and call each give the Robust PatchProxy the first chance to run.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class SecondaryIntegerAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderController owner;

    public SecondaryIntegerAction(GroupTourOrderController groupTourOrderController) {
        this.owner = groupTourOrderController;
    }

    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        // Returns a new wrapper unless a patch supplies the result, in which case the patched
        // value is cast to Action1.
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "4376fbe29ab2e51ed0fa07f4314b39ad", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "4376fbe29ab2e51ed0fa07f4314b39ad", new Class[]{GroupTourOrderController.class}, Action1.class) : new SecondaryIntegerAction(groupTourOrderController);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1c0d93c6711d40c3946c75c668f7f195", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1c0d93c6711d40c3946c75c668f7f195", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Integer item fails this cast with ClassCastException before the controller
            // receives it.
            GroupTourOrderController.onSingleSupplementChanged(this.owner, (Integer) obj);
        }
    }
}
