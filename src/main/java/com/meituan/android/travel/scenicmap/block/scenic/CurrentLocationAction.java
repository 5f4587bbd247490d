/*
 * Recentres the scenic map on the user's last known position when a map reset event arrives. The
 * location is read from the ScenicMapState held as the view's model and wrapped as a one-element
 * TravelLatLng list. That list is handed to the view's setMapData in a MapRouteState whose enabled
 * flag is false.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.event.MapResetEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class CurrentLocationAction implements Action1<MapResetEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public CurrentLocationAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(MapResetEvent mapResetEvent) {
        // When a patch is registered in changeQuickRedirect, the call is dispatched to it and the
        // local body below does not run.
        if (PatchProxy.isSupport(new Object[]{mapResetEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MapResetEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapResetEvent}, this, changeQuickRedirect, false, "", new Class[]{MapResetEvent.class}, Void.TYPE);
            return;
        }
        List<TravelLatLng> coordinates = new ArrayList<>();
        // With no stored location, both coordinates stay 0.0, so the map is given the point (0.0,
        // 0.0) instead of being left unchanged.
        double latitude = 0.0d;
        double longitude;
        if (((ScenicMapState) this.presenter.getView().getModel()).location != null) {
            latitude = ((ScenicMapState) this.presenter.getView().getModel()).location.getLatitude();
            longitude = ((ScenicMapState) this.presenter.getView().getModel()).location.getLongitude();
        } else {
            longitude = 0.0d;
        }
        coordinates.add(new TravelLatLng(latitude, longitude));
        MapRouteState mapRouteState = new MapRouteState();
        // Unlike the item and position selection actions, enabled is false here and no start or
        // end index is set.
        mapRouteState.enabled = false;
        mapRouteState.coordinates = coordinates;
        this.presenter.getView().setMapData(mapRouteState);
    }
}
