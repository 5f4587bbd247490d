/*
 * Opens the recently viewed list when its entry is tapped, passing the fragment query's city id.
 */
package com.meituan.android.travel.trip.list.poilist;

import android.view.View;

import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecentlyViewedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment's query is read only at click time, so the city id is whatever the query holds
     * then, not at construction.
     */
    public final TravelPoiListFragment fragment;

    public RecentlyViewedClickListener(TravelPoiListFragment travelPoiListFragment) {
        this.fragment = travelPoiListFragment;
    }

    @Override
    public final void onClick(View view) {
        // A patch, when installed, takes the whole click and nothing else runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ca6f0c801fdaae31c5a629ca072bbffe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ca6f0c801fdaae31c5a629ca072bbffe", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Opens a POI list with the current query's search parameters. The clicked view only
        // supplies the context.
        TravelNavigator.openRecentlyViewed(view.getContext(), "_bviewedpoilist", this.fragment.query.getCityId());
    }
}
