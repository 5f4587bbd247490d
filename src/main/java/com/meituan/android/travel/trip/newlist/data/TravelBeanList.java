/*
 * Collects pages of TravelDealBean items for the list framework's ListOriginData. append copies a
 * later page's items onto this instance's list and returns this, so paging grows the first page
 * instead of building a new one.
 */
package com.meituan.android.travel.trip.newlist.data;

import android.support.annotation.Nullable;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelBeanList implements ListOriginData<TravelDealBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created empty by the constructor, so append can add to it directly.
     */
    public List<TravelDealBean> items;
    /**
     * append changes only items, so this keeps the value set on this page.
     */
    public int count;
    /**
     * Held only through setPageIndex; append does not carry it over from the appended page.
     */
    private int pageIndex;

    public TravelBeanList() {
        // Robust hot-patch hook: a patch, if present, replaces the constructor body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07c06cc7f433747a56d3fa07aa7f3a01", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07c06cc7f433747a56d3fa07aa7f3a01", new Class[0], Void.TYPE);
        } else {
            items = new ArrayList<>();
        }
    }

    @Override
    public final List<TravelDealBean> getItems() {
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

    // Appends the items of a further page to this one
    @Override
    public final ListOriginData<TravelDealBean> append(@Nullable ListOriginData<TravelDealBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "60e4a2ffb0073f7ce5142a373b91a38f", 4611686018427387904L, new Class[]{ListOriginData.class}, ListOriginData.class)) {
            return (ListOriginData<TravelDealBean>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "60e4a2ffb0073f7ce5142a373b91a38f", new Class[]{ListOriginData.class}, ListOriginData.class);
        }
        // Null, or a different ListOriginData type, fails this check, which leaves the list as is
        // and still returns this.
        if (data instanceof TravelBeanList) {
            List<TravelDealBean> moreItems = ((TravelBeanList) data).items;
            // A later page with a null item list adds nothing. Example: 15 items plus a page of 15
            // gives 30.
            if (moreItems != null) {
                items.addAll(moreItems);
            }
        }
        return this;
    }
}
