/*
 * Generic status bean in which isSuccess starts false; nested classes named ResponseData hide this
 * one.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ResponseData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String code;
    public String errorMessage;
    public boolean isSuccess = false;
}
