/*
 * An Rx Func1 that pairs a SubmitOrderResponseData.ResponseData, fixed at creation, with each
 * incoming OrderStateConfirmResponseData.ResponseData. It returns what
 * TicketBookOrderModel.applyPayStatus makes of the two. Instances come from create(), unless
 * PatchProxy redirects that call.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ConfirmResponseFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured in the constructor and never reassigned, so every call() on one instance passes the
     * same submit data.
     */
    private final SubmitOrderResponseData.ResponseData responseData;

    public ConfirmResponseFunc(SubmitOrderResponseData.ResponseData responseData) {
        this.responseData = responseData;
    }

    public static Func1 create(SubmitOrderResponseData.ResponseData responseData) {
        return PatchProxy.isSupport(new Object[]{responseData}, null, changeQuickRedirect, true, "461d656737d679335d29ddfcc3115ebb", 4611686018427387904L, new Class[]{SubmitOrderResponseData.ResponseData.class}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{responseData}, null, changeQuickRedirect, true, "461d656737d679335d29ddfcc3115ebb", new Class[]{SubmitOrderResponseData.ResponseData.class}, Func1.class) : new ConfirmResponseFunc(responseData);
    }

    @Override
    public final Object call(Object obj) {
        // The argument is cast without a check: a null reaches applyPayStatus as null, and any
        // other type throws ClassCastException before applyPayStatus runs.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2ba3e74c6424cc3abbf3341c59c64864", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2ba3e74c6424cc3abbf3341c59c64864", new Class[]{Object.class}, Object.class) : TicketBookOrderModel.applyPayStatus(this.responseData, (OrderStateConfirmResponseData.ResponseData) obj);
    }
}
