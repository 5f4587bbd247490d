/*
 * Response carrying an order's confirm-pay result: the status, code and message inherited from
 * TravelBuyBaseResponse, plus a nested ResponseData with the order id, pay token, trade number, a
 * retry interval and a message. isSuccess adds a null check on that payload to the base status
 * test.
 */
package com.meituan.android.travel.buy.common.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OrderStateConfirmResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Values of orderConfirmPayStatus: STATE_OK 1, STATE_FAIL 2, STATE_UNKNOW 3,
         * STATE_PART_SUCCESS 4; nothing in this class checks that the field holds one of them.
         */
        public static final int STATE_FAIL = 2;
        public static final int STATE_OK = 1;
        public static final int STATE_PART_SUCCESS = 4;
        public static final int STATE_UNKNOW = 3;
        public String message;
        public int orderConfirmPayStatus;
        public long orderId;
        public String payToken;
        public long retryInterval;
        public String tradeNo;
    }

    public OrderStateConfirmResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "392e44d5b5fb7cac8bd8b9da79e31ccd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "392e44d5b5fb7cac8bd8b9da79e31ccd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f7af2b5d517787f2738b734d8c75658", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f7af2b5d517787f2738b734d8c75658", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Example: status 0 with data null gives false, so after a true result data can be read
        // without a null check.
        return super.isSuccess() && this.data != null;
    }
}
