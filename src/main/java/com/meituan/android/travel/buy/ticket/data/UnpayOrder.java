/*
 * Result of an unpaid-order lookup: whether one exists, a message and an order detail URL.
 * UnpayOrderModel fills it.
 */
package com.meituan.android.travel.buy.ticket.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class UnpayOrder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String errorMessage;
    public String orderDetailUrl;
    public boolean containsUnpayOrder;
}
