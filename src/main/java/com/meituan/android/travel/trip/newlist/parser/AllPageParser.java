/*
 * Merges each newly loaded page of list data into the running list held by the ListDataCenter base
 * class, and records whether more pages remain. packAllPageData reads the stored list through
 * getAllPageData(). It either appends the new page or lets the page replace the stored list, then
 * updates pageStatus through hasMorePages. It returns both the merged list and the single page.
 * Paging continues only while both lists are ListBaseBeanList and the merged count is below the
 * page's totalCount.
 */
package com.meituan.android.travel.trip.newlist.parser;

import android.support.annotation.Nullable;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenter;
import com.meituan.android.travel.trip.newlist.data.ListBaseBeanList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class AllPageParser extends ListDataCenter {
    /**
     * Patch hook checked at the start of every method here; when PatchProxy.isSupport reports a
     * patch, the value from accessDispatch is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AllPageParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50f270337120280088b7ef2c86cfc49f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f270337120280088b7ef2c86cfc49f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenter
    public final Map<String, Object> packAllPageData(String str, ListOriginData listOriginData) {
        ListOriginData listOriginData2;
        if (PatchProxy.isSupport(new Object[]{str, listOriginData}, this, changeQuickRedirect, false, "fc584a89a18e134527f4f8c90e04ed3d", 4611686018427387904L, new Class[]{String.class, ListOriginData.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, listOriginData}, this, changeQuickRedirect, false, "fc584a89a18e134527f4f8c90e04ed3d", new Class[]{String.class, ListOriginData.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        ListOriginData currentData = getAllPageData();
        // With no stored list, or a load status equal to 1, the new page alone becomes the result;
        // otherwise the merged list comes from currentData.append with the page.
        if (currentData == null || pageStatus.getLoadStatus() == 1) {
            listOriginData2 = listOriginData;
        } else {
            listOriginData2 = currentData.append(listOriginData);
        }
        // A null page leaves hasNext as it was; otherwise hasMorePages receives the merged list
        // first and the single page second.
        if (listOriginData != null) {
            pageStatus.setHasNext(hasMorePages(listOriginData2, listOriginData));
        }
        // The ListBaseBeanList count field is copied into the base count through setCount, so both
        // agree on the merged list.
        if (listOriginData2 instanceof ListBaseBeanList) {
            listOriginData2.setCount(((ListBaseBeanList) listOriginData2).count);
        }
        // Consumers read the merged list under all_page_data and the latest single page under
        // one_page_data.
        hashMap.put("all_page_data", listOriginData2);
        hashMap.put("one_page_data", listOriginData);
        return hashMap;
    }

    public final boolean hasMorePages(@Nullable ListOriginData listOriginData, @Nullable ListOriginData listOriginData2) {
        if (PatchProxy.isSupport(new Object[]{listOriginData, listOriginData2}, this, changeQuickRedirect, false, "d4ced569665d85008ec461a1dc5098b1", 4611686018427387904L, new Class[]{ListOriginData.class, ListOriginData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{listOriginData, listOriginData2}, this, changeQuickRedirect, false, "d4ced569665d85008ec461a1dc5098b1", new Class[]{ListOriginData.class, ListOriginData.class}, Boolean.TYPE)).booleanValue();
        } else if ((listOriginData2 instanceof ListBaseBeanList) && (listOriginData instanceof ListBaseBeanList)) {
            // Example: a merged count of 20 against a page totalCount of 45 gives true; at 45 of
            // 45 it gives false. A null argument or any other ListOriginData type falls through to
            // false.
            return ((ListBaseBeanList) listOriginData).count < ((ListBaseBeanList) listOriginData2).totalCount;
        } else {
            return false;
        }
    }
}
