/*
 * Func1 bound to one submitted-order response. Given a push message parsed into a
 * TravelTicketSubmitModel.SharkPushOrder, it returns TravelTicketSubmitModel.isSameOrder for that
 * response and that message. Each call to create makes a fresh handler, so separate submissions
 * get separate handlers that never share a response.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SharkPushHandler implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction. A null value is stored as is and is passed to isSameOrder on every
     * call.
     */
    private final SubmitOrderResponseData.ResponseData responseData;

    /**
     * Factory used in place of the constructor. Unless redirected, it returns a new
     * SharkPushHandler on every call, with no caching.
     */
    public static Func1 create(SubmitOrderResponseData.ResponseData responsedata) {
        if (PatchProxy.isSupport(new Object[]{responsedata}, null, changeQuickRedirect, true, "37dd71becb267745cf5451dc6cf46cf6", 4611686018427387904L, new Class[]{SubmitOrderResponseData.ResponseData.class}, Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{responsedata}, null, changeQuickRedirect, true, "37dd71becb267745cf5451dc6cf46cf6", new Class[]{SubmitOrderResponseData.ResponseData.class}, Func1.class);
        } else {
            return new SharkPushHandler(responsedata);
        }
    }

    /**
     * The constructor has no redirect check, so it always stores the argument it is given.
     */
    public SharkPushHandler(SubmitOrderResponseData.ResponseData responseData) {
        this.responseData = responseData;
    }

    public final Object call(Object obj) {
        // The input must be a TravelTicketSubmitModel.SharkPushOrder, or the cast throws
        // ClassCastException. The result is whatever isSameOrder returns for the stored
        // response.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4b11f6b74ae15ed1b964946983a19583", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4b11f6b74ae15ed1b964946983a19583", new Class[]{Object.class}, Object.class) : TravelTicketSubmitModel.isSameOrder(this.responseData, (TravelTicketSubmitModel.SharkPushOrder) obj);
    }
}
