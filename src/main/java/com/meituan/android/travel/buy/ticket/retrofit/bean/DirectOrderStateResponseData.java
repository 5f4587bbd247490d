/*
 * Holds a direct order's payment-confirmation result: orderConfirmPayStatus is compared with
 * STATE_OK (1), STATE_FAIL (2) or STATE_UNKNOW (3), alongside a message and a retry interval.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class DirectOrderStateResponseData {
    public static final int STATE_OK = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_UNKNOW = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String message;
    public long retryInterval;
    public int orderConfirmPayStatus;
}
