/*
 * Result of the add-seen-deals request, holding a numeric status and a message.
 */
package com.meituan.android.travel.deallist.dealhistory.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TravelDealNetStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String message;
}
