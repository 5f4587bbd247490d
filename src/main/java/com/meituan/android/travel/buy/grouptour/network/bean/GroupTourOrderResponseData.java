/*
 * Order-submission response that adds a ResponseData payload to TravelBuyBaseResponse. It
 * classifies the inherited status code through boolean checks for a parameter error, a changed
 * fee, an unpaid order, a product taken off, and a sold-out product.
 */
package com.meituan.android.travel.buy.grouptour.network.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class GroupTourOrderResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status codes matched by the is* methods below. Those methods compare against the same
     * numbers written as literals, so changing a constant here does not change them.
     */
    public static final int FEE_CHANGED = 101;
    public static final int NOT_PAY = 102;
    public static final int PRODUCT_OFF = 103;
    public static final int PRODUCT_SOLD_OUT = 100;
    public ResponseData data;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public String message;
        public boolean needConfirm;
        public int newFee;
        public int oldFee;
        public long orderId;
        public int orderStatus;
        public String payToken;
        public String tradeNo;
    }

    public GroupTourOrderResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d41bfbfb72bdf4330dc87830585a163b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d41bfbfb72bdf4330dc87830585a163b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Status 3 has no named constant; it is the only check not mirrored in the constants above.
     */
    public boolean isParamError() {
        return this.status == 3;
    }

    public boolean isFeeChanged() {
        return this.status == 101;
    }

    public boolean isNotPay() {
        return this.status == 102;
    }

    public boolean isProductOff() {
        return this.status == 103;
    }

    public boolean isProductSoldOut() {
        return this.status == 100;
    }
}
