/*
 * Serializable payment result for an order that groups a result code, a total price, texts and ids
 * with nested beans: OrderInfo, a list of OrderButton, OrderEntranceInfo, OrderVerifyCode, a level
 * detail, PackageDetail and a package status list. Unless a patch takes over, the constructor sets
 * result to -1, so a result that is never filled reads as -1 rather than 0. Only orderId and
 * orderLevelDetail have setters. Every other field is read-only through its getter and keeps its
 * default until it is filled from outside, for example by deserialization.
 */
package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderPayResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int result;
    private long totalPriceByCent;
    private String resultText;
    private String note;
    private long dealId;
    private long orderId;
    private OrderInfo orderInfo;
    private List<OrderButton> buttons;
    private String title;
    private String poiId;
    private OrderEntranceInfo entranceInfo;
    private String refundRule;
    private OrderVerifyCode verifyCode;
    private OrderLevelDetail orderLevelDetail;
    private PackageDetail packageDetail;
    private List<OrderPackageStatus> packageList;

    public OrderPayResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e50c688044d8e024bd074c164e38a78", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e50c688044d8e024bd074c164e38a78", new Class[0], Void.TYPE);
        } else {
            // Starts at -1 instead of the int default 0, so getResult on an instance whose result
            // was never filled returns -1.
            this.result = -1;
        }
    }

    public OrderLevelDetail getOrderLevelDetail() {
        return orderLevelDetail;
    }

    public void setOrderLevelDetail(OrderLevelDetail orderLevelDetail) {
        this.orderLevelDetail = orderLevelDetail;
    }

    public int getResult() {
        return this.result;
    }

    public long getTotalPriceByCent() {
        return this.totalPriceByCent;
    }

    public String getResultText() {
        return this.resultText;
    }

    public String getNote() {
        return this.note;
    }

    public long getDealId() {
        return this.dealId;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(long orderId) {
        // The setter can be patched like the constructor: when a patch exists, it receives the
        // boxed orderId and this body does not assign the field.
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "115018c66168463748187d545bd34547", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "115018c66168463748187d545bd34547", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.orderId = orderId;
        }
    }

    public OrderInfo getOrderInfo() {
        return this.orderInfo;
    }

    public List<OrderButton> getButtons() {
        return this.buttons;
    }

    public String getTitle() {
        return title;
    }

    public String getPoiId() {
        return poiId;
    }

    public OrderEntranceInfo getEntranceInfo() {
        return entranceInfo;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public OrderVerifyCode getVerifyCode() {
        return verifyCode;
    }

    /**
     * The list is returned as stored, without a copy, and is null until filled.
     */
    public List<OrderPackageStatus> getPackageList() {
        return this.packageList;
    }


    public PackageDetail getPackageDetail() {
        return packageDetail;
    }

    /**
     * Nested holder for a list of order level beans from the ticket response data. It has both a
     * getter and a setter, so the list can be filled or replaced after construction.
     */
    @Keep
    public static class OrderLevelDetail implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OrderLevelDetail() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27f9a49d1151d27b3a234ae1fa065c2d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27f9a49d1151d27b3a234ae1fa065c2d", new Class[0], Void.TYPE);
            }
        }

        private List<OrderLevelResponseData.OrderLevelsBean> orderLevels;

        public List<OrderLevelResponseData.OrderLevelsBean> getOrderLevels() {
            return orderLevels;
        }

        public void setOrderLevels(List<OrderLevelResponseData.OrderLevelsBean> orderLevels) {
            this.orderLevels = orderLevels;
        }
    }
}
