/*
 * Reports statistics for a submitted order as an RxJava Action1. create captures an order id in a
 * new instance. Each call casts the received item to SubmitOrderResponseData.ResponseData and
 * passes it with that id to TravelTicketSubmitModel.reportOrderStatistics. Because this is an
 * Action1, call returns nothing and has no result to hand back to the chain.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitResponseAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once and sent with every item this action receives.
     */
    private final String orderId;

    public SubmitResponseAction(String str) {
        this.orderId = str;
    }

    public static rx.functions.Action1 create(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "5d75d15d518f9a2059aabeb16cbeff7e", 4611686018427387904L, new Class[]{String.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "5d75d15d518f9a2059aabeb16cbeff7e", new Class[]{String.class}, rx.functions.Action1.class) : new SubmitResponseAction(str);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fc87131d1bf5ad1b16807cdba25fdbd4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fc87131d1bf5ad1b16807cdba25fdbd4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The item must be the inner ResponseData of a submit response; any other type fails
            // the cast before reporting.
            TravelTicketSubmitModel.reportOrderStatistics(this.orderId, (SubmitOrderResponseData.ResponseData) obj);
        }
    }
}
