/*
 * Serializable summary of an order: a total value as a BigDecimal, a travel date, an int date type
 * code, a ticket count and two string lists for comments and refund types. Fields are only read
 * through getters; unfilled object fields read as null, while dateType and quantity default to 0.
 */
package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Keep
public class OrderInfo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private BigDecimal totalPrice;  //面值
    private String travelDate; //使用日期
    private int dateType;
    private int quantity; //票数
    private List<String> dpComments;
    private List<String> refundType;

    public OrderInfo(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fcfd81cc0648e390fb38a9670ef6718", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fcfd81cc0648e390fb38a9670ef6718", new Class[0], Void.TYPE);
        }
    }

    public BigDecimal getTotalPrice() {
        return this.totalPrice;
    }

    public String getTravelDate() {
        return this.travelDate;
    }

    public int getDataType() {
        return this.dateType;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Both lists are returned as stored, without a copy, so changes a caller makes to them show up
     * in this object.
     */
    public List<String> getDpComments() {
        return dpComments;
    }

    public List<String> getRefundType() {
        return refundType;
    }
}
