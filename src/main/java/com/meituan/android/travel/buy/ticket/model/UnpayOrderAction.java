/*
 * Adapts an Rx success callback to UnpayOrderModel: each UnpayOrder delivered to call goes to
 * onUnpayOrderLoaded along with the model held since construction. UnpayErrorAction is the
 * matching adapter for errors, routed to onUnpayOrderError.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnpayOrderAction implements rx.functions.Action1 {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model that receives every loaded order; fixed for the action's lifetime.
     */
    private final UnpayOrderModel target;

    public UnpayOrderAction(UnpayOrderModel unpayOrderModel) {
        this.target = unpayOrderModel;
    }

    public static rx.functions.Action1 create(UnpayOrderModel unpayOrderModel) {
        return (!PatchProxy.isSupport(new Object[]{unpayOrderModel}, null, changeQuickRedirect, true, "78f84ee2b1db5727439641f6b54d7912", 4611686018427387904L, new Class[]{UnpayOrderModel.class}, rx.functions.Action1.class)) ? new UnpayOrderAction(unpayOrderModel) : (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{unpayOrderModel}, null, changeQuickRedirect, true, "78f84ee2b1db5727439641f6b54d7912", new Class[]{UnpayOrderModel.class}, rx.functions.Action1.class);
    }

    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1e2f0d4d3909a0e6d098ae91acab1fc0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // A null value passes the cast and reaches onUnpayOrderLoaded as null; a value of
            // another type throws ClassCastException here.
            UnpayOrderModel.onUnpayOrderLoaded(this.target, (UnpayOrder) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1e2f0d4d3909a0e6d098ae91acab1fc0", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
