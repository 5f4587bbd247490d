/*
 * Paged list data for the scenic POI list: it holds the cells loaded so far and the current page
 * index. append adds the items of a later page to this same object and returns this object, so the
 * merged list is the one kept. The page index changes only through setPageIndex.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.data;

import android.support.annotation.Nullable;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ScenicSearchPoiListData implements ListOriginData<ScenicSearchPoiCell> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public List<ScenicSearchPoiCell> items;
    private int pageIndex;

    public ScenicSearchPoiListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4013debb18e24758f3d58f1b474c63d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4013debb18e24758f3d58f1b474c63d5", new Class[0], Void.TYPE);
        } else {
            // The list starts empty so that getItems and append can use it without a null check.
            this.items = new ArrayList<>();
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.base.ListOriginData
    public final List<ScenicSearchPoiCell> getItems() {
        // Returns the live list, not a copy, so changes made by the caller show up in this object.
        return this.items;
    }

    @Override // com.meituan.android.hplus.tendon.list.data.base.ListOriginData
    public final int getPageIndex() {
        return this.pageIndex;
    }

    @Override // com.meituan.android.hplus.tendon.list.data.base.ListOriginData
    public final void setPageIndex(int i) {
        this.pageIndex = i;
    }

    @Override // com.meituan.android.hplus.tendon.list.data.base.ListOriginData
    public final ListOriginData<ScenicSearchPoiCell> append(@Nullable ListOriginData<ScenicSearchPoiCell> listOriginData) {
        if (PatchProxy.isSupport(new Object[]{listOriginData}, this, changeQuickRedirect, false, "6402678f519c45a5a7473a5da0baca6b", 4611686018427387904L, new Class[]{ListOriginData.class}, ListOriginData.class)) {
            return (ListOriginData) PatchProxy.accessDispatch(new Object[]{listOriginData}, this, changeQuickRedirect, false, "6402678f519c45a5a7473a5da0baca6b", new Class[]{ListOriginData.class}, ListOriginData.class);
        }
        // Only another ScenicSearchPoiListData is merged. For null, any other ListOriginData type
        // or a page whose items are null, this object is returned unchanged.
        if (listOriginData instanceof ScenicSearchPoiListData) {
            ScenicSearchPoiListData scenicSearchPoiListData = (ScenicSearchPoiListData) listOriginData;
            if (scenicSearchPoiListData.items != null) {
                // Items are appended in arrival order with no duplicate check; for example, 10
                // items here plus a page of 10 gives 20.
                this.items.addAll(scenicSearchPoiListData.items);
            }
        }
        return this;
    }
}
