/*
 * Holds one page of browsing-history deals, grouped under named sections, for a pager whose pages
 * are lists of deal items. size counts the deal items across all groups, not the groups
 * themselves. append merges a later page into this object by adding that page's groups to the end
 * of this one's. init drops the groups, so the next append takes the incoming page's list as its
 * own.
 */
package com.meituan.android.travel.deallist.dealhistory.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.deallist.data.TravelDealListItemData;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDealHistoryData implements PagedData<List<TravelDealListItemData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only stored and returned by its accessors; size and append neither read nor merge it.
     */
    private int currentCount;
    private int totalCount;
    /**
     * Null until it is set or appended. A null list makes size return 0.
     */
    private List<HistoryBrowsedItemBean> itemList;

    public TravelDealHistoryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e37176052536f6c1993e104e669514de", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e37176052536f6c1993e104e669514de", new Class[0], void.class);
        }
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<HistoryBrowsedItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<HistoryBrowsedItemBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * After this call, append assigns the other page's list directly instead of adding to it.
     */
    public void init() {
        itemList = null;
    }

    @Override
    public int size() {
        // If PatchProxy reports support for this method, its dispatched result is returned and the
        // counting below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c1b66cf650a243eb1ce7c947a71698b", 4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c1b66cf650a243eb1ce7c947a71698b", new Class[0], int.class);
        }

        // For example, groups holding 3 items, 2 items and a null list give 3 + 2 + 0 = 5.
        int size = 0;
        if (itemList != null) {
            for (HistoryBrowsedItemBean item : itemList) {
                if (item.list != null) {
                    size += item.list.size();
                }
            }
        }
        return size;
    }

    public PagedData<List<TravelDealListItemData>> append(PagedData<List<TravelDealListItemData>> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b1b82002cc3728bc0b0adef3798a7158", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData<List<TravelDealListItemData>>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b1b82002cc3728bc0b0adef3798a7158", new Class[]{PagedData.class}, PagedData.class);
        }

        // A page of any other PagedData type is ignored, and this object is returned unchanged.
        if (data instanceof TravelDealHistoryData) {
            TravelDealHistoryData tv = (TravelDealHistoryData) data;
            if (itemList == null) {
                // The other page's list object itself is shared, not copied, so later appends add
                // to that same list.
                itemList = tv.itemList;
            } else {
                List<HistoryBrowsedItemBean> appendItems = tv.itemList;
                if (appendItems != null) {
                    // The list must be mutable for addAll to work. A null incoming list adds
                    // nothing, and the counts are never merged.
                    itemList.addAll(appendItems);
                }
            }
        }
        return this;
    }

    @Keep
    public static class HistoryBrowsedItemBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private List<TravelDealListItemData> list;

        public HistoryBrowsedItemBean(String name) {
            if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "871d7b72739e9fb3319a09c9942fe231", 6917529027641081856L, new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "871d7b72739e9fb3319a09c9942fe231", new Class[]{String.class}, void.class);
            } else {
                // The name is stored only on the path where no patch dispatch took over.
                this.name = name;
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TravelDealListItemData> getList() {
            return list;
        }

        public void setList(List<TravelDealListItemData> list) {
            this.list = list;
        }
    }

}
