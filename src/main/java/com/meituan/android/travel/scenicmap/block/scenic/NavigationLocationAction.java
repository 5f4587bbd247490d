/*
 * Requests a navigation route from the user's current position to the coordinate carried by a
 * CoordinateEvent. A ScenicNavigationModel is built under the TravelScenicNavigationResponse event
 * key and filled with start and end coordinates. It is then registered with the presenter's ripper
 * model, and data is requested under that same key. NavigationRouteAction in this package accepts
 * that response type and draws its coordinates.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.location.Location;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.scenicmap.block.navigation.ScenicNavigationModel;
import com.meituan.android.travel.scenicmap.block.navigation.TravelScenicNavigationResponse;
import com.meituan.android.travel.scenicmap.event.CoordinateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NavigationLocationAction implements Action1<CoordinateEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public NavigationLocationAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(CoordinateEvent coordinateEvent) {
        if (PatchProxy.isSupport(new Object[]{coordinateEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{CoordinateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coordinateEvent}, this, changeQuickRedirect, false, "", new Class[]{CoordinateEvent.class}, Void.TYPE);
        } else if (coordinateEvent != null) {
            // The model is created for every non-null event, but it is only registered and
            // requested when a location is known.
            ScenicNavigationModel scenicNavigationModel = new ScenicNavigationModel(this.presenter.getContext(), Event.getKey(TravelScenicNavigationResponse.class), null);
            Location location = ((ScenicMapState) this.presenter.getView().getModel()).location;
            // An event that arrives before any location is stored in ScenicMapState has no effect
            // at all.
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // Start values come from the device location, and end values come from the event's
                // lat and lng. All four go to the patch guard in the order start longitude, start
                // latitude, end latitude, end longitude, matching the field writes below.
                double endLatitude = coordinateEvent.lat;
                double endLongitude = coordinateEvent.lng;
                // Patchable setter of the navigation model, applied in place
                if (PatchProxy.isSupport(new Object[]{new Double(longitude), new Double(latitude), new Double(endLatitude), new Double(endLongitude)}, scenicNavigationModel, ScenicNavigationModel.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(longitude), new Double(latitude), new Double(endLatitude), new Double(endLongitude)}, scenicNavigationModel, ScenicNavigationModel.changeQuickRedirect, false, "", new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE);
                } else {
                    scenicNavigationModel.startLongitude = longitude;
                    scenicNavigationModel.startLatitude = latitude;
                    scenicNavigationModel.endLatitude = endLatitude;
                    scenicNavigationModel.endLongitude = endLongitude;
                }
                // The model is registered first, and only then is data requested under the same
                // key the model was built with.
                ScenicMapPresenter.getRipperModel(this.presenter).putModel(scenicNavigationModel);
                ScenicMapPresenter.getRipperModel(this.presenter).requestData(Event.getKey(TravelScenicNavigationResponse.class));
            }
        }
    }
}
