/*
 * Wraps a response that carries a guarantee URL and an integer-to-integer showOrder map. The
 * response counts as successful only when the inherited check passes and data is present.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class ShowOrderResponseData extends TravelBuyBaseResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    public ShowOrderResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dafd2859241a0776e6cc30c42800200", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dafd2859241a0776e6cc30c42800200", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // A response whose data is null fails here even if the base response reports success.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f6b35eb1e53dff72cdabcc1b9f7ac85", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f6b35eb1e53dff72cdabcc1b9f7ac85", new Class[0], Boolean.TYPE)).booleanValue() : super.isSuccess() && this.data != null;
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String guaranteeUrl;
        /**
         * Keys and values are boxed, so lookups need Integer keys, and a missing key gives null
         * rather than 0.
         */
        public Map<Integer, Integer> showOrder;
    }
}
