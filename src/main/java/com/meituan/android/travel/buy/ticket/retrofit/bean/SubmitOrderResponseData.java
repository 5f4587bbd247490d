/*
 * Wraps the result of an order submission: order and deal IDs, trade number, pay token, message,
 * retry interval and wait time. isSuccess needs both the inherited check and a non-null data.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SubmitOrderResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    public SubmitOrderResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1ea8099e738d8a473e2730378e747a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1ea8099e738d8a473e2730378e747a6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // Null data fails the check whatever the inherited result is.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "439017e2942f9b8542a0d7b6955eba45", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "439017e2942f9b8542a0d7b6955eba45", new Class[0], Boolean.TYPE)).booleanValue() : super.isSuccess() && this.data != null;
    }

    @Keep
    public static class ResponseData {
        private static final int NEED_DOUBLE_CONFIRM = 1;
        private static final int NO_NEED_CONFIRM = 0;
        /**
         * The submit status codes run from -1 to 5 and leave 0 unused, so an int left at its
         * default 0 matches none of them.
         */
        public static final int SUBMIT_STATUS_CUSTOM = -1;
        public static final int SUBMIT_STATUS_FAIL = 2;
        public static final int SUBMIT_STATUS_OK = 1;
        public static final int SUBMIT_STATUS_PART_OK = 5;
        public static final int SUBMIT_STATUS_PUSH = 4;
        public static final int SUBMIT_STATUS_UNKNOW = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public int errorCode;
        public String message;
        public long orderId;
        /**
         * Initialised to 1, the value of NEED_DOUBLE_CONFIRM. When the no-arg constructor builds
         * the object and the response omits this field, it stays 1.
         */
        public int orderConfirmPayStatus = 1;
        public String payToken;
        public long retryInterval;
        /**
         * Gson reads this from the JSON key waitTime, so renaming the Java field does not change
         * the wire name.
         */
        @SerializedName("waitTime")
        public int sharkPushWaitTime;
        public String tradeNo;
        public int type;
    }
}
