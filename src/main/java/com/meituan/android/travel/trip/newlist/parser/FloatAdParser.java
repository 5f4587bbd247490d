/*
 * Stores the list of FloatAdConfig entries in a one-entry map under poi_float_ad for the
 * ListDataParser pipeline. The list is stored without any change, so a null or empty list is
 * stored as is.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FloatAdParser extends ListDataParser<List<FloatAdConfig>> {
    /**
     * Patch hook checked through PatchProxy by the constructor and by packData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FloatAdParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6bcbdbf55976c84331fcecfcd88fa2c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6bcbdbf55976c84331fcecfcd88fa2c", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<FloatAdConfig> list) {
        // A registered patch returns its own map from here, and the default packing below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "cc8e3aa6fa9983624b4abecae9400aeb", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "cc8e3aa6fa9983624b4abecae9400aeb", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // This key does not follow the _origin_data naming of the other parsers here, so readers
        // must use poi_float_ad exactly.
        hashMap.put("poi_float_ad", list);
        return hashMap;
    }
}
