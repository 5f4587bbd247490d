/*
 * Holds a key, an id and a mutable string map for the common-ads request, together with the reply
 * shape that FloatAdConfigService returns and FloatAdConfigMapper unwraps.
 */
package com.meituan.android.travel.trip.list.poilist.rx;

import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FloatAdConfigRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;


    public long id;

    public String key;

    /**
     * Starts empty after normal construction; callers are expected to fill it.
     */
    public HashMap<String, String> params;

    @NoProguard
    public static class FloatAdConfigResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each key maps to its own list of float ads.
         */
        public Map<String, List<FloatAdConfig>> data;
    }

    public FloatAdConfigRetrofit(String key, long id) {
        // When a patch takes over, the early return leaves params and key null and id at 0.
        if (PatchProxy.isSupport(new Object[]{key, new Long(id)}, this, changeQuickRedirect, false, "48e762ef1faede9a47a9579984a42b22", 6917529027641081856L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(id)}, this, changeQuickRedirect, false, "48e762ef1faede9a47a9579984a42b22", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.params = new HashMap<>();
        this.key = key;
        this.id = id;
    }
}
