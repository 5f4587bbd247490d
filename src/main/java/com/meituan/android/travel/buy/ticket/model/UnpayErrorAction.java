/*
 * Adapts an Rx error callback to UnpayOrderModel: each error delivered to call is passed to
 * onUnpayOrderError together with the model captured at construction. create builds the adapter,
 * or returns a patch-supplied Action1 when a hotfix handles that call.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnpayErrorAction implements rx.functions.Action1 {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model that receives every error; fixed for the action's lifetime.
     */
    private final UnpayOrderModel target;

    public UnpayErrorAction(UnpayOrderModel unpayOrderModel) {
        this.target = unpayOrderModel;
    }

    public static rx.functions.Action1 create(UnpayOrderModel unpayOrderModel) {
        return (!PatchProxy.isSupport(new Object[]{unpayOrderModel}, null, changeQuickRedirect, true, "169dc630960b130d87469f0dc82a3af7", 4611686018427387904L, new Class[]{UnpayOrderModel.class}, rx.functions.Action1.class)) ? new UnpayErrorAction(unpayOrderModel) : (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{unpayOrderModel}, null, changeQuickRedirect, true, "169dc630960b130d87469f0dc82a3af7", new Class[]{UnpayOrderModel.class}, rx.functions.Action1.class);
    }

    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8e815bb1231258e3898aa92afb432837", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // The cast requires a Throwable; any other non-null value throws ClassCastException
            // here instead of reaching the model.
            UnpayOrderModel.onUnpayOrderError(this.target, (Throwable) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8e815bb1231258e3898aa92afb432837", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
