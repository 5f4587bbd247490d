/*
 * Serializable record pairing a deal id with a time, built by the DAO and sent in both service
 * request bodies.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TravelDealLocalData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public long time;
}
