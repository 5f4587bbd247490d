/*
 * Request data for a group-tour promotion query: the deal, the travel date, the starting adult and
 * child counts, a fingerprint and a promotion source.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class TravelGroupTourBuyOrderPromotionRequestData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int adultCountStart;
    public int childCountStart;
    public long dealId;
    public String fingerprint;
    public String promotionSource;
    public String travelDate;
}
