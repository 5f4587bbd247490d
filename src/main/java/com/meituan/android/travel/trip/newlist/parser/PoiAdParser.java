/*
 * Places a single PoiFilterData object into a one-entry map under poi_ad_origin_data for the
 * ListDataParser pipeline. The object is stored as received, including null, with no copying or
 * checks.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PoiAdParser extends ListDataParser<PoiFilterData> {
    /**
     * Patch hook checked through PatchProxy by the constructor and by packData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiAdParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b565483c9bbf81f6827e1af7a309ca54", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b565483c9bbf81f6827e1af7a309ca54", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, PoiFilterData poiFilterData) {
        // When PatchProxy reports a patch for this method, the patched map is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{str, poiFilterData}, this, changeQuickRedirect, false, "e0533f321441254b8c84c8e1b6621569", 4611686018427387904L, new Class[]{String.class, PoiFilterData.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, poiFilterData}, this, changeQuickRedirect, false, "e0533f321441254b8c84c8e1b6621569", new Class[]{String.class, PoiFilterData.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // The value is a single PoiFilterData rather than a list, so readers of poi_ad_origin_data
        // must cast to that type.
        hashMap.put("poi_ad_origin_data", poiFilterData);
        return hashMap;
    }
}
