/*
 * Holds a response with a top-level code, a Data part carrying orderId, payToken and tradeNo, and
 * an Error part with its own code, message, canBuyNum and activeId.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class HotelXOrderResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Data data;
    public Error error;
    public int code;

    @NoProguard
    public static class Error implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int canBuyNum;
        public int activeId;
        public String message;
        public int code;
    }

    @NoProguard
    public static class Data implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public String payToken;
        public String tradeNo;
    }

    /**
     * Does nothing beyond the patch check, so every field keeps its default until it is filled.
     */
    public HotelXOrderResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72cf41f1dffbef237efbec7c295395ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72cf41f1dffbef237efbec7c295395ee", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns "" only when error is absent; if error is present, its message is returned as it is,
     * so an error with no message still yields null.
     */
    public final String getErrorMessage() {
        return this.error != null ? this.error.message : "";
    }

}
