/*
 * Models the combined-ticket order-state response as the base response fields plus a nested
 * ResponseData. That nested object carries the order id, the confirm-pay status, pay token, trade
 * number, message and retry interval. isSuccess adds a null check on data to the base success
 * check, so once it returns true callers may read data without guarding against null.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.bean;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class TCDirectOrderStateResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @NoProguard
    public static class ResponseData {
        public static final int STATE_FAIL = 2;
        public static final int STATE_OK = 1;
        public static final int STATE_UNKNOW = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public int orderConfirmPayStatus;
        public String payToken;
        public String message;
        public String tradeNo;
        public long retryInterval;
    }

    public TCDirectOrderStateResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98f763ccc32dbc1eec2abb9a7989ce9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98f763ccc32dbc1eec2abb9a7989ce9e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41292794a92d35032c13f26e42a1e245", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41292794a92d35032c13f26e42a1e245", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Both conditions must hold: a response that the base class marks successful but that has
        // no data object still yields false.
        if (super.isSuccess() && this.data != null) {
            z = true;
        }
        return z;
    }
}
