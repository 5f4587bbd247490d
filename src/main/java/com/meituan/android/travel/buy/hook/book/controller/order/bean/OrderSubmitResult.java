/*
 * Holds what comes back from submitting an order: the order id, a trade number and a payment
 * token. The constructor calls reset, so a new object and a reset one share the same empty state,
 * and one instance can be cleared and reused between submissions.
 */
package com.meituan.android.travel.buy.hook.book.controller.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderSubmitResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long orderId;
    public String tradeNo;
    public String payToken;

    public OrderSubmitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f850979d01900cdd38017955a83cad05", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f850979d01900cdd38017955a83cad05", new Class[0], Void.TYPE);
        } else {
            reset();
        }
    }

    /**
     * Puts the id back to zero and both strings to null. When a Robust patch is active, the patch
     * runs instead.
     */
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f56c088a32ff0d6f07293ae463bb1f6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f56c088a32ff0d6f07293ae463bb1f6d", new Class[0], Void.TYPE);
        } else {
            orderId = 0l;
            tradeNo = null;
            payToken = null;
        }
    }
}
