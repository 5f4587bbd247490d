/*
 * Decides whether the destination search list can offer another page by comparing the number of
 * loaded items with the total count carried in the list data. It extends ListDataCenter and adds
 * only this check.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.parser;

import android.support.annotation.Nullable;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenter;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.data.ScenicSearchPoiListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationLoadChecker extends ListDataCenter {
    /**
     * Patch hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationLoadChecker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03c0e4aedae254333bbb3f27efa17cdc", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03c0e4aedae254333bbb3f27efa17cdc", new Class[0], void.class);
        }
    }

    /**
     * Returns false if either argument is null, if listData is not a ScenicSearchPoiListData, or
     * if the origin data has no item list. Example: 20 loaded items with count 45 gives true, and
     * 45 items with count 45 gives false.
     */
    public final boolean canLoadMore(@Nullable ListOriginData listOriginData, @Nullable ListOriginData listData) {
        if (PatchProxy.isSupport(new Object[]{listOriginData, listData}, this, changeQuickRedirect, false, "2dc6456c418e670eae58630f8c685d51", 4611686018427387904L, new Class[]{ListOriginData.class, ListOriginData.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{listOriginData, listData}, this, changeQuickRedirect, false, "2dc6456c418e670eae58630f8c685d51", new Class[]{ListOriginData.class, ListOriginData.class}, boolean.class)).booleanValue();
        }
        // Another page exists while fewer items are loaded than the reported total.
        return (listData instanceof ScenicSearchPoiListData) && listOriginData != null && listOriginData.getItems() != null && listOriginData.getItems().size() < ((ScenicSearchPoiListData) listData).count;
    }
}
