/*
 * Holds what an order submission returns, namely the order id, trade number and pay token, and
 * clears them to empty through reset.
 */
package com.meituan.android.travel.buy.grouptour.controller.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourOrderSubmitResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long orderId;
    public String payToken;
    public String tradeNo;

    public GroupTourOrderSubmitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35caf20df2c8913ea75df5036c15f17f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35caf20df2c8913ea75df5036c15f17f", new Class[0], Void.TYPE);
        } else {
            // The constructor goes through reset, so a new object and a cleared one share the same
            // empty state: orderId 0, tradeNo and payToken null.
            reset();
        }
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ed661b50fa81b6e8028f5042c9aded3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ed661b50fa81b6e8028f5042c9aded3", new Class[0], Void.TYPE);
            return;
        }
        this.orderId = 0L;
        this.tradeNo = null;
        this.payToken = null;
    }
}
