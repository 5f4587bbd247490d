/*
 * Holds one page of travel deal items along with paging and stid data. Pages merge by growing one
 * object's item list: size reports the item count, init clears the list, and append adds another
 * page's items after this page's own.
 */
package com.meituan.android.travel.deallist.data;

import android.support.annotation.Keep;

import com.meituan.hotel.android.compat.template.base.PagedData;

import java.util.List;

@Keep
public class TravelDealListData implements PagedData<List<TravelDealListItemData>> {

    public PagingBean paging;
    public List<TravelDealListItemData> data;
    public String stid;
    public List<StidBean> stids;

    @Keep
    public static class PagingBean {

        public int count;

    }

    @Keep
    public static class StidBean {

        public String stid;
        public long dealid;

    }

    /**
     * Clears only the item list, so the next append takes over the incoming list; paging, stid and
     * stids keep their values.
     */
    public void init() {
        data = null;
    }

    @Override
    public int size() {
        return data != null ? data.size() : 0;
    }

    public PagedData<List<TravelDealListItemData>> append(PagedData<List<TravelDealListItemData>> previousData) {
        // Input of any other type leaves this object as it was, and it is still returned.
        if (previousData instanceof TravelDealListData) {
            TravelDealListData preList = (TravelDealListData) previousData;
            if (this.data == null) {
                // no items yet: take over the other page's list itself
                this.data = preList.data;
            } else {
                if (preList.data != null)
                    this.data.addAll(preList.data);
            }
        }
            return this;

    }
}
