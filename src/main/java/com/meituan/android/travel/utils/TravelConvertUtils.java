package com.meituan.android.travel.utils;

import android.content.res.Resources;

import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.WrappedDeal;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

/**
 * Turns the deals of the search results into the wrapped deals their cells show.
 */
public final class TravelConvertUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelConvertUtils() {
    }

    /**
     * The deal as TravelUtils.toTravelDealItem builds it; null for no deal.
     */
    public static WrappedDeal wrapDeal(TravelListDeal deal, Resources resources, Query.Sort sort) {
        TravelDealBean bean = TravelUtils.toTravelDealItem(deal, resources, sort);
        if (bean == null) {
            return null;
        }
        WrappedDeal wrappedDeal = DealConverter.copy(bean, new WrappedDeal());
        wrappedDeal.dealId = deal.id == null ? 0L : deal.id.longValue();
        wrappedDeal.stid = deal.stid;
        return wrappedDeal;
    }
}
