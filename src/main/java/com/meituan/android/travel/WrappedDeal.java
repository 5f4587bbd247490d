package com.meituan.android.travel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A deal of the search results, wrapped with the texts its cell shows.
 */
public class WrappedDeal extends TravelDealBean {
    public static ChangeQuickRedirect changeQuickRedirect;
}
