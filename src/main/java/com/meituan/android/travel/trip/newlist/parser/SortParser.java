/*
 * Places the list of TravelSortAndStarBean options into a one-entry map under sort_origin_data for
 * the ListDataParser pipeline. The list is stored as received, so a null or empty list passes
 * through unchanged.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SortParser extends ListDataParser<List<TravelSortAndStarBean>> {
    /**
     * Patch hook checked through PatchProxy by the constructor and by packData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SortParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adbe5e2dca72f77c0a064ab18e89b550", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adbe5e2dca72f77c0a064ab18e89b550", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<TravelSortAndStarBean> list) {
        // A registered patch returns its own map from here, and the default packing below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "0b2684a9fcba58c3b10acf41db60283c", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "0b2684a9fcba58c3b10acf41db60283c", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // Consumers look up the sort options by this key; the list is stored as received, without
        // copying.
        hashMap.put("sort_origin_data", list);
        return hashMap;
    }
}
