/*
 * Extends ListDataCenter with a paging check that compares the number of loaded items with the
 * count carried by a TravelBeanList. It adds no packing logic of its own, only hasMorePages, which
 * returns false whenever its inputs are missing or of another type.
 */
package com.meituan.android.travel.trip.newlist.parser;

import android.support.annotation.Nullable;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenter;
import com.meituan.android.travel.trip.newlist.data.TravelBeanList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShortListFilter extends ListDataCenter {
    /**
     * Patch hook that PatchProxy checks in the constructor and in hasMorePages.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShortListFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17aca1e5b3a7bef2faa77fb4d59e6cdf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17aca1e5b3a7bef2faa77fb4d59e6cdf", new Class[0], Void.TYPE);
        }
    }

    public final boolean hasMorePages(@Nullable ListOriginData listOriginData, @Nullable ListOriginData listOriginData2) {
        if (PatchProxy.isSupport(new Object[]{listOriginData, listOriginData2}, this, changeQuickRedirect, false, "20432c31edaa28b5ee7de0242714243c", 4611686018427387904L, new Class[]{ListOriginData.class, ListOriginData.class}, Boolean.TYPE)) {
            // A registered patch decides the answer here and skips the item comparison.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{listOriginData, listOriginData2}, this, changeQuickRedirect, false, "20432c31edaa28b5ee7de0242714243c", new Class[]{ListOriginData.class, ListOriginData.class}, Boolean.TYPE)).booleanValue();
        }
        // The target count exists only on TravelBeanList, so a second argument that is null or of
        // any other type ends paging.
        if (!(listOriginData2 instanceof TravelBeanList)) {
            return false;
        }
        // Without a loaded list or its items there is nothing to measure, so the answer is also
        // false.
        if (listOriginData == null || listOriginData.getItems() == null) {
            return false;
        }
        // Example: 10 loaded items against a count of 30 gives true; 30 items against 30 gives
        // false.
        return listOriginData.getItems().size() < ((TravelBeanList) listOriginData2).count;
    }
}
