/*
 * Places the category list of a trip listing into a one-entry map under category_origin_data for
 * the ListDataParser pipeline. The list is stored as received, with no copy or filtering, so null
 * and empty lists pass through unchanged.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CategoryParser extends ListDataParser<List<TripListCategory>> {
    /**
     * Patch hook read by the constructor and packData through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CategoryParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e196c9ff490f651beb1b832a8765da6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e196c9ff490f651beb1b832a8765da6", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<TripListCategory> list) {
        // A registered patch supplies the returned map instead, and the default packing below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "63c2fe60089ff5b403febab167c6cd0c", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "63c2fe60089ff5b403febab167c6cd0c", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // The key string is what consumers look up, so renaming it detaches them from this data.
        hashMap.put("category_origin_data", list);
        return hashMap;
    }
}
