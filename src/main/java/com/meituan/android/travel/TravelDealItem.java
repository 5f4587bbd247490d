package com.meituan.android.travel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A deal as the deal lists show it: the fields of TravelDealBean, with the date tips, the
 * new-deal mark, the product tags and the city the trip leaves from.
 */
public class TravelDealItem extends TravelDealBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateTips;
    public String newMark;
    public String productTags;
    public String departCityName;
}
