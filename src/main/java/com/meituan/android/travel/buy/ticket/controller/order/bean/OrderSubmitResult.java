/*
 * Holds the outcome of a submitted order: the order id, the trade number and the payment token.
 * The constructor clears them through reset. reset can be called again to return the same instance
 * to that empty state, with id 0 and both strings null, between submissions.
 */
package com.meituan.android.travel.buy.ticket.controller.order.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OrderSubmitResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long orderId;
    private String tradeNo;
    private String payToken;


    public OrderSubmitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea237df958e648b43c59ce84b5af4d67",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ea237df958e648b43c59ce84b5af4d67", new Class[0], void.class);
            return;
        }
        // Unless the constructor itself is patched, the initial state comes from reset rather than
        // from field defaults, so a patch to reset also changes the starting values.
        reset();
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3937dd2e910f5fd2148a59650af27df8",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3937dd2e910f5fd2148a59650af27df8", new Class[0], void.class);
            return;
        }
        // 0 means no order id here; tradeNo and payToken go back to null.
        orderId = 0;
        tradeNo = null;
        payToken = null;
    }


    public long getOrderId() {
        return orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getPayToken() {
        return payToken;
    }

    /**
     * Only this setter goes through the patch check; the two string setters assign directly.
     */
    public void setOrderId(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false,
                "4fc5501222086cebd9ff0fadc15af42b", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false,
                    "4fc5501222086cebd9ff0fadc15af42b", new Class[]{long.class}, void.class);
            return;
        }
        this.orderId = orderId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
