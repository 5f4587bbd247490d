/*
 * Holds the deals of the trip deal list and merges pages. append builds a new result: this
 * object's deals followed by the page's, with total and the recommend tips taken from the page.
 * The newest page therefore decides those values, and this object is left unchanged.
 */
package com.meituan.android.travel.trip.list.deallist;

import com.meituan.android.travel.TravelDealBean;
import com.meituan.hotel.android.compat.template.base.PageData;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The deals of the trip deal list loaded so far, with the total count the server reported (-1
 * when it reported none) and the recommend tips of the last page.
 */
public class DealListResult implements PageData<TravelDealBean>, Iterable<TravelDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total = -1;
    /**
     * Can be null when a parsed response holds null, so size, append and iterator each treat null
     * as empty.
     */
    public List<TravelDealBean> deals = new ArrayList<>();
    public String recommendTitle;
    public String recommendSubtitle;

    @Override
    public int size() {
        return this.deals == null ? 0 : this.deals.size();
    }

    @Override
    public PagedData<TravelDealBean> append(PagedData<TravelDealBean> data) {
        DealListResult result = new DealListResult();
        if (this.deals != null) {
            result.deals.addAll(this.deals);
        }
        // A page of another type adds no deals, leaving total at -1 and the tips null in the
        // result.
        if (data instanceof DealListResult) {
            DealListResult page = (DealListResult) data;
            if (page.deals != null) {
                result.deals.addAll(page.deals);
            }
            // Unlike the deals, total and the tips are replaced rather than merged, even when the
            // page's values are -1 or null.
            result.total = page.total;
            result.recommendTitle = page.recommendTitle;
            result.recommendSubtitle = page.recommendSubtitle;
        }
        return result;
    }

    @Override
    public Iterator<TravelDealBean> iterator() {
        return this.deals == null ? new ArrayList<TravelDealBean>().iterator() : this.deals.iterator();
    }
}
