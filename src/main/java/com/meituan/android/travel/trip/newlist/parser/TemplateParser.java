/*
 * Stores a map of TripListTemplate values keyed by String inside another map, under
 * template_origin_data, for the ListDataParser pipeline. The inner map is kept as received, so
 * null or empty maps are stored unchanged.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.template.bean.TripListTemplate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TemplateParser extends ListDataParser<Map<String, TripListTemplate>> {
    /**
     * Patch hook consulted by the constructor and by packData through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TemplateParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07a0855c0b3212fdf4086d29f52d9743", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07a0855c0b3212fdf4086d29f52d9743", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, Map<String, TripListTemplate> map) {
        // With a patch registered, its map is returned and the inner map is never wrapped here.
        if (PatchProxy.isSupport(new Object[]{str, map}, this, changeQuickRedirect, false, "e7305d5df8d9c5e61583d1a2648863f5", 4611686018427387904L, new Class[]{String.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, map}, this, changeQuickRedirect, false, "e7305d5df8d9c5e61583d1a2648863f5", new Class[]{String.class, Map.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // The whole template map becomes one value, so consumers get the nested map back from this
        // single key.
        hashMap.put("template_origin_data", map);
        return hashMap;
    }
}
