/*
 * Turns each Boolean that an RxJava stream emits into a call to
 * GroupTourOrderController.onShareableChanged for the controller given at construction. The
 * factory and call each first let the Robust PatchProxy run a patched body when one is installed.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class BooleanAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderController owner;

    public BooleanAction(GroupTourOrderController groupTourOrderController) {
        this.owner = groupTourOrderController;
    }

    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "6bde9cbff87bc918102198d620dd6be0", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "6bde9cbff87bc918102198d620dd6be0", new Class[]{GroupTourOrderController.class}, Action1.class) : new BooleanAction(groupTourOrderController);
    }

    public final void call(Object obj) {
        // When a patch matches, it replaces the whole body, so the controller is not called from
        // here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "08f89665a29e78e97389dee449bf00ca", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "08f89665a29e78e97389dee449bf00ca", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Anything other than a Boolean fails this cast with ClassCastException, while a null
            // passes through unchanged.
            GroupTourOrderController.onShareableChanged(this.owner, (Boolean) obj);
        }
    }
}
