/*
 * Adapts a paged request of raw list deals into one of display items. execute runs the wrapped
 * request and converts each deal with the sort and resources given at construction. Offset, limit
 * and total are passed straight through, so the paging state lives only in the wrapped request.
 */
package com.meituan.android.travel.trip;

import android.content.res.Resources;

import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.pager.PageRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a deal list request, each deal made into the list's item (price, distance and labels
 * for the given sort) with the given resources.
 */
public class TravelDealDataSource implements PageRequest<List<TravelDealBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The key the page load tasks of these lists are started under. */
    public static final String LOAD_KEY = "travel_deal_list";
    private final PageRequest<List<TravelListDeal>> request;
    private final Query.Sort sort;
    private final Resources resources;

    public TravelDealDataSource(PageRequest<List<TravelListDeal>> request, Query.Sort sort, Resources resources) {
        this.request = request;
        this.sort = sort;
        this.resources = resources;
    }

    @Override
    public List<TravelDealBean> execute(Origin origin) throws IOException {
        List<TravelListDeal> deals = this.request.execute(origin);
        // A null page from the wrapped request is passed on as null rather than as an empty list.
        if (deals == null) {
            return null;
        }
        List<TravelDealBean> items = new ArrayList<>(deals.size());
        for (TravelListDeal deal : deals) {
            // Null deals are skipped, so the result can be shorter than the page; for example, a
            // page of 20 with 2 nulls gives 18 items.
            if (deal != null) {
                items.add(TravelUtils.toTravelDealItem(deal, this.resources, this.sort));
            }
        }
        return items;
    }

    @Override
    public void setOffset(int offset) {
        this.request.setOffset(offset);
    }

    @Override
    public void setLimit(int limit) {
        this.request.setLimit(limit);
    }

    @Override
    public int getTotal() {
        return this.request.getTotal();
    }

    @Override
    public void setTotal(int total) {
        this.request.setTotal(total);
    }
}
