/*
 * Collects pages of ListBaseBean items for the list framework's ListOriginData. Each page is one
 * instance, and append merges a later page into the earlier one in place and returns that same
 * object. The page index is stored only through setPageIndex.
 */
package com.meituan.android.travel.trip.newlist.data;

import android.support.annotation.Nullable;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.travel.trip.list.poilist.bean.ListBaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ListBaseBeanList implements ListOriginData<ListBaseBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as an empty ArrayList from the constructor, so append can addAll without a null check
     * on this side.
     */
    public List<ListBaseBean> items;
    public int count;
    /**
     * Set by whoever fills the page; append leaves it unchanged.
     */
    public int totalCount;

    private int pageIndex;

    public ListBaseBeanList() {
        // Robust hot-patch hook: a patch, if present, replaces the constructor body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26174e48681d8af75cd3ea250402f3bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26174e48681d8af75cd3ea250402f3bc", new Class[0], Void.TYPE);
        } else {
            items = new ArrayList<>();
        }
    }

    @Override
    public final List<ListBaseBean> getItems() {
        return items;
    }

    @Override
    public final int getPageIndex() {
        return pageIndex;
    }

    @Override
    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    // Appends the items of a further page and adds up the counts
    @Override
    public final ListOriginData<ListBaseBean> append(@Nullable ListOriginData<ListBaseBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "31b77928dabe153adf95fb568fe450c4", 4611686018427387904L, new Class[]{ListOriginData.class}, ListOriginData.class)) {
            return (ListOriginData<ListBaseBean>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "31b77928dabe153adf95fb568fe450c4", new Class[]{ListOriginData.class}, ListOriginData.class);
        }
        // Null, or any other ListOriginData type, fails this test, so the call returns this
        // unchanged.
        if (data instanceof ListBaseBeanList) {
            List<ListBaseBean> moreItems = ((ListBaseBeanList) data).items;
            // A page with a null list still contributes its count.
            if (moreItems != null) {
                items.addAll(moreItems);
            }
            // Example: this page holds 20 items with count 20 and the next holds 10 items with
            // count 10, so afterwards items has 30 entries and count is 30.
            count += ((ListBaseBeanList) data).count;
        }
        return this;
    }
}
