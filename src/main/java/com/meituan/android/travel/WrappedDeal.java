package com.meituan.android.travel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A deal of the search results, wrapped with the texts its cell shows.
 */
public class WrappedDeal extends TravelDealBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The wrapped deal's id and stid, which a tap on its cell opens and reports. */
    public long dealId;
    public String stid;
}
