/*
 * Plain refund notice that keeps its message, a color value and a travel date, all as strings.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RefundTip {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String color;
    public String message;
    public String travelDate;
}
