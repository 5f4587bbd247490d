/*
 * Holds the query state for JJListNewFragment and reloads its list when a new QueryFilter arrives.
 * The constructor registers a QueryFilterForwarder bound to this controller as queryCallback, and
 * that forwarder's onFilterChanged calls applyFilter. applyFilter stores the filter as params and
 * resets the fragment's list: it switches refreshing off, reloads, scrolls to the first row and
 * runs an immediate layout pass.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.widget.ListView;

import com.meituan.android.travel.hoteltrip.list.query.FilterQueryRequest;
import com.meituan.android.travel.hoteltrip.list.query.TripPackageQueryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.util.HashMap;
import java.util.Map;

public class ListQueryController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private JJListNewFragment fragment;
    public LocationProvider locationService;
    Map<String, String> params;
    Map<String, String> baseParams;
    public Context context;
    TripPackageQueryManager.FilterChangeListener queryCallback;
    FilterQueryRequest queryLoader;
    TripPackageQueryManager queryHelper;
    /**
     * Starts empty. By contrast, baseParams is kept by reference from the caller.
     */
    Map<String, String> pendingParams;

    public ListQueryController(JJListNewFragment fragment, Map baseParams) {
        if (PatchProxy.isSupport(new Object[]{fragment, baseParams}, this, changeQuickRedirect, false, "aa12e5de3608588e8b62f77cee29586b", 6917529027641081856L, new Class[]{JJListNewFragment.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, baseParams}, this, changeQuickRedirect, false, "aa12e5de3608588e8b62f77cee29586b", new Class[]{JJListNewFragment.class, Map.class}, Void.TYPE);
            return;
        }
        this.queryHelper = new TripPackageQueryManager();
        // The forwarder holds this controller, so filter changes reported through queryCallback
        // land in applyFilter.
        this.queryCallback = QueryFilterForwarder.create(this);
        this.fragment = fragment;
        this.baseParams = baseParams;
        this.pendingParams = new HashMap();
    }

    public static void applyFilter(ListQueryController callback, QueryFilter filter) {
        if (PatchProxy.isSupport(new Object[]{callback, filter}, null, changeQuickRedirect, true, "6683bd2c9eb3ca2d0aa808a1422f5efa", 4611686018427387904L, new Class[]{ListQueryController.class, QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, filter}, null, changeQuickRedirect, true, "6683bd2c9eb3ca2d0aa808a1422f5efa", new Class[]{ListQueryController.class, QueryFilter.class}, Void.TYPE);
            return;
        }
        // Stored before the fragment's patch check, so the filter is kept even when a patched
        // fragment method handles the rest.
        callback.params = filter;
        JJListNewFragment fragment = callback.fragment;
        // The list reset below is guarded by the fragment's own patch hook; a patch there replaces
        // the whole reset.
        if (PatchProxy.isSupport(new Object[0], fragment, JJListNewFragment.changeQuickRedirect, false, "33bd5f9a4a382af8bdb8f6a75e9b3342", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, JJListNewFragment.changeQuickRedirect, false, "33bd5f9a4a382af8bdb8f6a75e9b3342", new Class[0], Void.TYPE);
            return;
        }
        // Refreshing is switched off before refresh() is called. The list view is fetched
        // beforehand, and that same instance is scrolled and laid out afterwards.
        fragment.setRefreshing(false);
        ListView listView = fragment.getListView();
        fragment.refresh();
        // Jumps back to row 0 for the new results. The view is then re-measured from its current
        // measured size and laid out at its current bounds right away, rather than waiting for the
        // next layout pass.
        listView.setSelection(0);
        listView.requestLayout();
        listView.measure(listView.getMeasuredWidth(), listView.getMeasuredHeight());
        listView.layout(listView.getLeft(), listView.getTop(), listView.getRight(), listView.getBottom());
    }
}
