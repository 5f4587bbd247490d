/*
 * Models the order-submission reply: a wrapper whose ResponseData carries the order id, deal id,
 * trade number, payment tokens and a confirm-pay status. isSuccess only passes when the inherited
 * status check passes and data is present. The status constants give the values that
 * orderConfirmPayStatus is set against, and an unset status reads as OK.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.bean;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class TCSubmitOrderResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProguard
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Three distinct status codes, 1 to 3, for orderConfirmPayStatus.
         */
        public static final int SUBMIT_STATUS_OK = 1;
        public static final int SUBMIT_STATUS_FAIL = 2;
        public static final int SUBMIT_STATUS_UNKNOW = 3;
        public long orderId;
        public long dealId;
        public String tradeNo;
        /**
         * Starts at 1, the same value as SUBMIT_STATUS_OK, so a ResponseData whose status is never
         * assigned reads as OK.
         */
        public int orderConfirmPayStatus = 1;
        public String payToken;
        public String mtToken;
    }

    /**
     * Null until assigned; isSuccess reports false while it stays null.
     */
    public ResponseData data;

    public TCSubmitOrderResponseData() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68601ea922d65eea9bb305a9355a65ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68601ea922d65eea9bb305a9355a65ef", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse
    public boolean isSuccess() {
        // A reply that passes the inherited status check but has null data still reports failure.
        // With a patch redirect, the patched result is returned instead.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be886ce7f8af01e5d2c64592aee126c6", 4611686018427387904L, new Class[0], Boolean.TYPE) ? super.isSuccess() && this.data != null : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be886ce7f8af01e5d2c64592aee126c6", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
