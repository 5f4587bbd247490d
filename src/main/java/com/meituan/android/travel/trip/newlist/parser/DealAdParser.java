/*
 * Stores the list of Filter objects for deal ads in a one-entry map under deal_ad_origin_data for
 * the ListDataParser pipeline. No conversion happens, so a null or empty list is stored as it
 * arrives.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DealAdParser extends ListDataParser<List<Filter>> {
    /**
     * Patch hook consulted by the constructor and packData through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealAdParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0222b994940425289889e75ad61523b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0222b994940425289889e75ad61523b8", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<Filter> list) {
        // If PatchProxy reports a patch for this call, the patched map is returned instead of the
        // one built below.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "116e7596361fc9eb47cf2d77e8bb7f69", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "116e7596361fc9eb47cf2d77e8bb7f69", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // The key must match what the reading side expects; the list itself is not copied.
        hashMap.put("deal_ad_origin_data", list);
        return hashMap;
    }
}
