/*
 * Gson target for the add-deals reply, holding the server's message and status code as parsed.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TravelDealNetStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String message;
    public int staus;
}
