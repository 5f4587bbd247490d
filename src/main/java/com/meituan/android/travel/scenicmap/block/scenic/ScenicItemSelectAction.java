/*
 * Focuses the map on a selected ScenicItem. The item's coordinate is passed as a one-element list
 * in an enabled MapRouteState, with startIndex taken from the item's itemId.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.ScenicItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ScenicItemSelectAction implements Action1<ScenicItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicItemSelectAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(ScenicItem scenicItem) {
        if (PatchProxy.isSupport(new Object[]{scenicItem}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicItem}, this, changeQuickRedirect, false, "", new Class[]{ScenicItem.class}, Void.TYPE);
            return;
        }
        List<TravelLatLng> coordinates = new ArrayList<>();
        // The item is dereferenced without a null check, so callers must not pass null.
        coordinates.add(scenicItem.coordinate);
        MapRouteState mapRouteState = new MapRouteState();
        mapRouteState.enabled = true;
        mapRouteState.coordinates = coordinates;
        mapRouteState.startIndex = scenicItem.itemId;
        // endIndex is fixed at 3 here, whereas ScenicPositionSelectAction uses 2 for a position
        // selection.
        mapRouteState.endIndex = 3;
        this.presenter.getView().setMapData(mapRouteState);
    }
}
