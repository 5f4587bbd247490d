/*
 * Holds deal results page by page as a PagedData implementation. append folds a later page into
 * this one: its deals are added to the end, and hasMoreData and both page keys are taken from the
 * newer page. size reports the deal count and treats a null list as zero.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelDealList implements PagedData<TravelListDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty list but is public, so it can be replaced, even with null; size checks
     * for that case.
     */
    public List<TravelListDeal> deals;
    public boolean hasMoreData;
    public String lastPageKey;
    public String nextPageKey;

    public TravelDealList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfa15cdfa479257eae65bf3526818ce8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfa15cdfa479257eae65bf3526818ce8", new Class[0], Void.TYPE);
        } else {
            this.deals = new ArrayList();
        }
    }

    /**
     * Mutates and returns this instead of building a new list. Example: 10 held deals plus a page
     * of 5 with hasMoreData false give 15 deals and hasMoreData false. Input that is null or not a
     * TravelDealList fails the instanceof check and is ignored.
     */
    public PagedData<TravelListDeal> append(PagedData<TravelListDeal> pagedData) {
        if (PatchProxy.isSupport(new Object[]{pagedData}, this, changeQuickRedirect, false, "c9a8db25128d487696cffa8d8b02e695", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(new Object[]{pagedData}, this, changeQuickRedirect, false, "c9a8db25128d487696cffa8d8b02e695", new Class[]{PagedData.class}, PagedData.class);
        }
        if (pagedData instanceof TravelDealList) {
            TravelDealList travelDealList = (TravelDealList) pagedData;
            // A page with a null deals list still updates the paging flag and keys.
            if (travelDealList.deals != null) {
                this.deals.addAll(travelDealList.deals);
            }
            // The flag and keys are overwritten even when the newer page carries null or false.
            this.hasMoreData = travelDealList.hasMoreData;
            this.nextPageKey = travelDealList.nextPageKey;
            this.lastPageKey = travelDealList.lastPageKey;
        }
        return this;
    }

    public void init() {
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e7fa79d37e3c121a39f30f59edab95d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e7fa79d37e3c121a39f30f59edab95d", new Class[0], Integer.TYPE)).intValue();
        } else if (this.deals != null) {
            return this.deals.size();
        } else {
            return 0;
        }
    }
}
