/*
 * Puts the list of PoiFilterConfigCell objects into a one-entry map under external_origin_data for
 * the ListDataParser pipeline. The input is stored as given, so null and empty lists pass through
 * unchanged.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExternalParser extends ListDataParser<List<PoiFilterConfigCell>> {
    /**
     * Patch hook that PatchProxy checks in the constructor and in packData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExternalParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f3eaeb04c304bd376673c27b3a56e95", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f3eaeb04c304bd376673c27b3a56e95", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<PoiFilterConfigCell> list) {
        // A registered patch takes over here and supplies its own map, and the default body below
        // does not run.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "6ceaf669691b660a3272015663a2a705", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "6ceaf669691b660a3272015663a2a705", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // Consumers read this list through the external_origin_data key, so the key and the
        // reading side must stay in step.
        hashMap.put("external_origin_data", list);
        return hashMap;
    }
}
