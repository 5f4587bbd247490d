/*
 * Takes a map of floating-ad config lists keyed by string and passes the fragment's display method
 * the list for the current category. The key comes from the fragment's buildCacheKey, so both must
 * agree on how keys are formed.
 */
package com.meituan.android.travel.trip.list.poilist;

import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public final class FloatAdConfigAction implements Action1<Map<String, List<FloatAdConfig>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiListFragment fragment;

    public FloatAdConfigAction(TravelPoiListFragment travelPoiListFragment) {
        this.fragment = travelPoiListFragment;
    }

    public final void call(Map<String, List<FloatAdConfig>> obj) {
        Map map = (Map) obj;
        // When the redirect check reports a replacement for this method, the call is forwarded
        // through accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "e8286a6a58c70cb2733cdd6aa111cdee", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "e8286a6a58c70cb2733cdd6aa111cdee", new Class[]{Map.class}, Void.TYPE);
        } else if (this.fragment.isAdded() && map != null) {
            // 78 is used only when the fragment has no query; otherwise the query's category id
            // replaces it.
            long categoryId = 78;
            if (this.fragment.query != null) {
                categoryId = this.fragment.query.getCategoryId().longValue();
            }
            // If the map has no entry for the built key, map.get returns null and that null is
            // what showFloatAd receives.
            TravelPoiListFragment.showFloatAd(this.fragment, (List) map.get(TravelPoiListFragment.buildCacheKey(this.fragment, categoryId)));
        }
    }
}
