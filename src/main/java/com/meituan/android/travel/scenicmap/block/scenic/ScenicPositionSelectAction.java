/*
 * Focuses the map on a ScenicItemPosition. Its lat and lng are turned into a TravelLatLng and
 * passed in an enabled MapRouteState, with the position's itemId as startIndex and endIndex set to
 * 2.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.ScenicItemPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ScenicPositionSelectAction implements Action1<ScenicItemPosition> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicPositionSelectAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(ScenicItemPosition scenicItemPosition) {
        if (PatchProxy.isSupport(new Object[]{scenicItemPosition}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicItemPosition.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicItemPosition}, this, changeQuickRedirect, false, "", new Class[]{ScenicItemPosition.class}, Void.TYPE);
            return;
        }
        // The parameter is already declared as this type, so the instanceof test only rejects
        // null: a null position does nothing.
        if (scenicItemPosition instanceof ScenicItemPosition) {
            List<TravelLatLng> coordinates = new ArrayList<>();
            // Unlike ScenicItemSelectAction, which reuses the item's TravelLatLng, this builds a
            // new point from the raw lat and lng fields.
            coordinates.add(new TravelLatLng(scenicItemPosition.lat, scenicItemPosition.lng));
            MapRouteState mapRouteState = new MapRouteState();
            mapRouteState.enabled = true;
            mapRouteState.coordinates = coordinates;
            mapRouteState.startIndex = scenicItemPosition.itemId;
            mapRouteState.endIndex = 2;
            this.presenter.getView().setMapData(mapRouteState);
        }
    }
}
