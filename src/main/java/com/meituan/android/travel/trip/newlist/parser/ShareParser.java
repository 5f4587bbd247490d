/*
 * Stores a single PoiListShareBean in a one-entry map under share_origin_data for the
 * ListDataParser pipeline. The bean is passed through as received, so a null bean becomes a null
 * value under the key.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ShareParser extends ListDataParser<PoiListShareBean> {
    /**
     * Patch hook consulted by the constructor and by packData through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShareParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9be61e202e4c091cd4887340b6db7344", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9be61e202e4c091cd4887340b6db7344", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, PoiListShareBean poiListShareBean) {
        // A registered patch answers instead, and the default map below is not built.
        if (PatchProxy.isSupport(new Object[]{str, poiListShareBean}, this, changeQuickRedirect, false, "a1bdc3ca049040d6c3dda352d25472df", 4611686018427387904L, new Class[]{String.class, PoiListShareBean.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, poiListShareBean}, this, changeQuickRedirect, false, "a1bdc3ca049040d6c3dda352d25472df", new Class[]{String.class, PoiListShareBean.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // share_origin_data is the only key set, so consumers find the share bean under that exact
        // name.
        hashMap.put("share_origin_data", poiListShareBean);
        return hashMap;
    }
}
