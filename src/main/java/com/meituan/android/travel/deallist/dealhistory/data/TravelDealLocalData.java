/*
 * One locally recorded deal view: the deal id and the time it was seen, as stored in the table and
 * sent in request bodies.
 */
package com.meituan.android.travel.deallist.dealhistory.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TravelDealLocalData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long time;
    public long dealId;
}
