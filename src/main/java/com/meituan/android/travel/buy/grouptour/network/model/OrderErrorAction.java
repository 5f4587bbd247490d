/*
 * Error callback for the logged-in order request, which forwards each error to
 * GroupTourOrderModel.deliverError so it is published as a failed OrderResult2.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Bound to one model instance at creation, and the only callback that GroupTourOrderModel.loadData
 * passes as the error handler on its logged-in branch.
 */
public final class OrderErrorAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderModel model;

    public OrderErrorAction(GroupTourOrderModel model) {
        this.model = model;
    }

    /**
     * Factory used as the error argument of subscribe; each call builds a new instance bound to
     * the given model.
     */
    public static Action1 create(GroupTourOrderModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "36a58e30fd2a8447c291cc32fdfb2aa6", 4611686018427387904L, new Class[]{GroupTourOrderModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "36a58e30fd2a8447c291cc32fdfb2aa6", new Class[]{GroupTourOrderModel.class}, Action1.class);
        }
        return new OrderErrorAction(model);
    }

    /**
     * The cast assumes Rx passes a Throwable here, which holds for error callbacks.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a6aae8c50c8259d5fe0f45957b7d7248", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a6aae8c50c8259d5fe0f45957b7d7248", new Class[]{Object.class}, void.class);
        } else {
            GroupTourOrderModel.deliverError(this.model, (Throwable) obj);
        }
    }
}
