/*
 * Refreshes the shelf block of the POI detail fragment when a refresh action arrives, passing the
 * action's shelf data to the fragment.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.shelf.action.ShelfRefreshAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailShelfRefreshHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfRefreshHandler(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void call(Object obj) {
        // The object must be a ShelfRefreshAction or null; any other type throws a
        // ClassCastException here.
        ShelfRefreshAction action = (ShelfRefreshAction) obj;
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "df1e4e6c70438424e3c8930e6aae9d9a", 4611686018427387904L, new Class[]{ShelfRefreshAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "df1e4e6c70438424e3c8930e6aae9d9a", new Class[]{ShelfRefreshAction.class}, Void.TYPE);
        } else if (action != null && action.shelfData != null) {
            // The selection passed is the one stored in the same shelf data, so the refresh uses
            // whatever selection that data carries.
            this.fragment.refreshShelf(action.shelfData, action.shelfData.selection);
        }
    }
}
