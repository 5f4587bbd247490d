/*
 * Response model for order-level data: a TravelBuyBaseResponse whose ResponseData payload carries
 * a price, a quantity and a list of OrderLevelsBean title and content pairs. isSuccess accepts the
 * response only when the base check passes and the payload is non-null. All classes are @Keep so
 * their field names survive shrinking.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderLeveResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    public OrderLeveResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bb7c643c758ddefaaf2bce59e1aebe6", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bb7c643c758ddefaaf2bce59e1aebe6", new Class[0], void.class);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18e35b2ed32956fb2e398a079d38ed0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c18e35b2ed32956fb2e398a079d38ed0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A null data fails even when the base response succeeds; the contents of orderLevels are
        // not checked.
        return super.isSuccess() && this.data != null;
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double price;
        public int quantity;
        public List<OrderLevelsBean> orderLevels;
    }

    /**
     * Unlike the other nested types, this one is Serializable, so its instances can be used where
     * a Serializable value is required.
     */
    @Keep
    public static class  OrderLevelsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public String title;
    }
}
