/*
 * Draws a navigation route delivered as a TravelScenicNavigationResponse. The response's
 * coordinate list is wrapped in a RouteData and set as the route line on the block's scenic view.
 * The same list then goes to setMapData inside a MapRouteState whose enabled flag is false.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.block.navigation.TravelScenicNavigationResponse;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.RouteData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NavigationRouteAction implements Action1<TravelScenicNavigationResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public NavigationRouteAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(TravelScenicNavigationResponse travelScenicNavigationResponse) {
        if (PatchProxy.isSupport(new Object[]{travelScenicNavigationResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelScenicNavigationResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelScenicNavigationResponse}, this, changeQuickRedirect, false, "", new Class[]{TravelScenicNavigationResponse.class}, Void.TYPE);
        } else if (travelScenicNavigationResponse != null && travelScenicNavigationResponse.data != null) {
            TravelScenicNavigationResponse.Data data = travelScenicNavigationResponse.data;
            RouteData routeData = new RouteData(data.coordinates);
            ScenicBlock view = this.presenter.getView();
            // Patchable route setter of the view, applied in place
            if (PatchProxy.isSupport(new Object[]{routeData}, view, ScenicBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RouteData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{routeData}, view, ScenicBlock.changeQuickRedirect, false, "", new Class[]{RouteData.class}, Void.TYPE);
            } else {
                view.scenicView.setRouteLineData(routeData);
            }
            // The map data uses data.coordinates directly. As in the other non-selection actions,
            // enabled is false and no start or end index is set.
            MapRouteState mapRouteState = new MapRouteState();
            mapRouteState.enabled = false;
            mapRouteState.coordinates = data.coordinates;
            this.presenter.getView().setMapData(mapRouteState);
        }
    }
}
