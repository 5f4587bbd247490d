/*
 * Wires the scenic map block to its event whiteboard: when a block is attached, twenty keys are
 * subscribed, each to a handler that reads or updates the ScenicMapState model held by the
 * ScenicBlock view. It also follows the fragment lifecycle: on resume it starts a device sensor
 * listener through the block's MapElementListener, on pause it stops that listener and cancels any
 * pending label-icon subscription, and on destroy it destroys scenicView. Float values delivered
 * to onEvent become the location marker's rotation, and info-marker clicks are turned into a
 * single-point route on the map.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.Location;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.block.navigation.TravelScenicNavigationResponse;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.listener.MapElementListener;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.android.travel.scenicmap.block.scenic.service.ScenicLabelService;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.ScenicItem;
import com.meituan.android.travel.scenicmap.data.ScenicItemPosition;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.scenicmap.event.CoordinateEvent;
import com.meituan.android.travel.scenicmap.event.InfoMarkerClickedEvent;
import com.meituan.android.travel.scenicmap.event.MapClickEvent;
import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.android.travel.scenicmap.event.MapLayerToggleEvent;
import com.meituan.android.travel.scenicmap.event.MapOverlayEvent;
import com.meituan.android.travel.scenicmap.event.MapResetEvent;
import com.meituan.android.travel.scenicmap.event.MapToggleEvent;
import com.meituan.android.travel.scenicmap.event.MapZoomEvent;
import com.meituan.android.travel.scenicmap.event.PageIndexEvent;
import com.meituan.android.travel.scenicmap.event.ScenicMapLoadedEvent;
import com.meituan.android.travel.scenicmap.event.ScenicMapReadyEvent;
import com.meituan.android.travel.scenicmap.event.VisibilityEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ScenicMapPresenter extends BasePresenter<ScenicBlock> {
    /**
     * When PatchProxy.isSupport succeeds against this static slot, accessDispatch replaces the
     * whole body of the method that checked it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Static accessors for the inherited model, used by the event actions.
    public static RipperModel getModel(ScenicMapPresenter scenicMapPresenter) {
        return scenicMapPresenter.resolveWhiteBoard();
    }

    /**
     * Returns the same whiteboard object as getModel and getSharedModel.
     */
    public static RipperModel getRipperModel(ScenicMapPresenter scenicMapPresenter) {
        return scenicMapPresenter.resolveWhiteBoard();
    }

    public static RipperModel getSharedModel(ScenicMapPresenter scenicMapPresenter) {
        return scenicMapPresenter.resolveWhiteBoard();
    }

    public ScenicMapPresenter(Context context, ScenicBlock view) {
        super(context, view);
        // The redirect check runs after super(context, view) because Java requires the superclass
        // call first, so the base presenter is already initialised when a redirect runs.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "60e3a97dcb01065ef413975616b8ebcd", 6917529027641081856L, new Class[]{Context.class, ScenicBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "60e3a97dcb01065ef413975616b8ebcd", new Class[]{Context.class, ScenicBlock.class}, void.class);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4fc82eb2e0f9dbe92186e0a11b1cf731", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4fc82eb2e0f9dbe92186e0a11b1cf731", new Class[]{Object.class}, void.class);
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            getView().elementLocation.rotation = floatValue;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "2ac396832a344cb5450d3179d24dbd42", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "2ac396832a344cb5450d3179d24dbd42", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        // The base block is set before subscribeEvents runs; each non-redirected call to setBlock
        // calls subscribeKey for every key again, with new action instances.
        super.setBlock(ripperBlock2);
        subscribeEvents();
    }

    /**
     * Each subscribeKey call pairs a whiteboard key, the class its value is delivered as, and the
     * handler that receives it; every handler is given this presenter so it can reach the view's
     * state and the whiteboard.
     */
    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "884590f0ee5db5e2b72c29a7d21c250a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "884590f0ee5db5e2b72c29a7d21c250a", new Class[0], Void.TYPE);
            return;
        }
        // ScenicResponseAction stores the response's tabs in ScenicMapState, and PageIndexAction
        // later searches those tabs; until a response is stored, page-index events find nothing.
        subscribeKey(Event.getKey(TravelScenicResponse.class), TravelScenicResponse.class, new ScenicResponseAction(this));
        // The MapZoomEvent key is subscribed with Location as its value type, so values put under
        // that key reach LocationUpdateAction as a Location.
        subscribeKey(Event.getKey(MapZoomEvent.class), Location.class, new LocationUpdateAction(this));
        subscribeKey(Event.getKey(CoordinateEvent.class), CoordinateEvent.class, new NavigationLocationAction(this));
        // The grouped helpers run in a fixed order: item, map, tab, then line subscriptions,
        // followed by the panorama and overlay keys.
        subscribeItemEvents();
        subscribeMapEvents();
        subscribeTabEvents();
        subscribeLineEvents();
        subscribeKey(Event.getKey(ScenicPanoramaMaterielResponse.class), ScenicPanoramaMaterielResponse.class, new PanoramaMaterielAction(this));
        subscribeKey(Event.getKey(MapOverlayEvent.class), MapOverlayEvent.class, new VrItemClickAction(this));
    }

    /**
     * Map-surface events: a drag goes to ScenicRefreshAction and a map click to ScenicResetAction,
     * while ScenicMapLoadedEvent and PageIndexEvent reach the handlers that toggle scenicView and
     * focus a tab item.
     */
    private void subscribeMapEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "144e42c180eb0eddcfa644a2e7837fd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "144e42c180eb0eddcfa644a2e7837fd9", new Class[0], Void.TYPE);
            return;
        }
        subscribeKey(Event.getKey(MapDragEvent.class), MapDragEvent.class, new ScenicRefreshAction(this));
        subscribeKey(Event.getKey(ScenicMapReadyEvent.class), ScenicMapReadyEvent.class, new ScenicToggleAction(this));
        subscribeKey(Event.getKey(MapClickEvent.class), MapClickEvent.class, new ScenicResetAction(this));
        subscribeKey(Event.getKey(ScenicMapLoadedEvent.class), ScenicMapLoadedEvent.class, new ScenicMapLoadedAction(this));
        subscribeKey(Event.getKey(PageIndexEvent.class), PageIndexEvent.class, new PageIndexAction(this));
    }

    /**
     * InfoMarkerClickedEvent is the only key here whose handler comes from a factory method,
     * InfoMarkerClickHandler.create, instead of a constructor.
     */
    private void subscribeItemEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3d7b127483ccecf35a01cb611e09151", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3d7b127483ccecf35a01cb611e09151", new Class[0], Void.TYPE);
            return;
        }
        subscribeKey(Event.getKey(MapResetEvent.class), MapResetEvent.class, new CurrentLocationAction(this));
        subscribeKey(Event.getKey(ScenicItem.class), ScenicItem.class, new ScenicItemSelectAction(this));
        subscribeKey(Event.getKey(ScenicItemPosition.class), ScenicItemPosition.class, new ScenicPositionSelectAction(this));
        subscribeKey(Event.getKey(InfoMarkerClickedEvent.class), InfoMarkerClickedEvent.class, InfoMarkerClickHandler.create(this));
    }

    /**
     * ItemTabVOData values go to ItemTabAction, and VisibilityEvent goes to MapStateAction.
     */
    private void subscribeTabEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b25bb1f586191bd171a18a7ac0f21421", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b25bb1f586191bd171a18a7ac0f21421", new Class[0], Void.TYPE);
            return;
        }
        subscribeKey(Event.getKey(TravelScenicResponse.Data.ItemTabVOData.class), TravelScenicResponse.Data.ItemTabVOData.class, new ItemTabAction(this));
        subscribeKey(Event.getKey(VisibilityEvent.class), VisibilityEvent.class, new MapStateAction(this));
    }

    /**
     * In this group MapLayerToggleEvent maps to ScenicLocateAction and MapToggleEvent maps to
     * ScenicVisibleAction.
     */
    private void subscribeLineEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f47e5d660eaccb2d6e0c906c8f6ca44d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f47e5d660eaccb2d6e0c906c8f6ca44d", new Class[0], Void.TYPE);
            return;
        }
        subscribeKey(Event.getKey(ScenicLine.class), ScenicLine.class, new ScenicLineAction(this));
        subscribeKey(Event.getKey(TravelScenicNavigationResponse.class), TravelScenicNavigationResponse.class, new NavigationRouteAction(this));
        subscribeKey(Event.getKey(MapLayerToggleEvent.class), MapLayerToggleEvent.class, new ScenicLocateAction(this));
        subscribeKey(Event.getKey(MapToggleEvent.class), MapToggleEvent.class, new ScenicVisibleAction(this));
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "65e202b6bfca67892a610bfe47360465", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "65e202b6bfca67892a610bfe47360465", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base class sees the event first, then the event is stored in
        // ScenicMapState.lifecycleSubject before any resume, pause or destroy work below, so that
        // field already holds it while that work runs.
        super.onLifecycleEvent(bVar);
        ((ScenicMapState) getView().getModel()).lifecycleSubject = bVar;
        // The RESUME branch and both PAUSE steps each check the ScenicBlock redirect first and
        // then the MapElementListener or ScenicLabelService redirect, so either level can replace
        // the work beneath it.
        if (com.trello.rxlifecycle.android.FragmentEvent.RESUME == bVar) {
            ScenicBlock view = getView();
            if (PatchProxy.isSupport(new Object[0], view, ScenicBlock.changeQuickRedirect, false, "3e78480e505d4ec55df59cc955ad035d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, ScenicBlock.changeQuickRedirect, false, "3e78480e505d4ec55df59cc955ad035d", new Class[0], Void.TYPE);
            } else {
                MapElementListener mapElementListener = view.mapElementListener;
                if (PatchProxy.isSupport(new Object[0], mapElementListener, MapElementListener.changeQuickRedirect, false, "1d01a2fbc12f674b51e33db937a62d81", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], mapElementListener, MapElementListener.changeQuickRedirect, false, "1d01a2fbc12f674b51e33db937a62d81", new Class[0], Void.TYPE);
                } else {
                    // If the manager is null no default sensor is looked up, and registerListener,
                    // with the listener itself as receiver, is called only when sensor is
                    // non-null.
                    mapElementListener.sensorManager = (SensorManager) mapElementListener.context.getSystemService("sensor");
                    if (mapElementListener.sensorManager != null) {
                        mapElementListener.sensor = mapElementListener.sensorManager.getDefaultSensor(3);
                    }
                    if (mapElementListener.sensor != null) {
                        mapElementListener.sensorManager.registerListener(mapElementListener, mapElementListener.sensor, 2);
                    }
                }
            }
        } else if (com.trello.rxlifecycle.android.FragmentEvent.PAUSE == bVar) {
            ScenicBlock view2 = getView();
            if (PatchProxy.isSupport(new Object[0], view2, ScenicBlock.changeQuickRedirect, false, "3dc2ff8009b75707db61ae3c1881caf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view2, ScenicBlock.changeQuickRedirect, false, "3dc2ff8009b75707db61ae3c1881caf3", new Class[0], Void.TYPE);
            } else {
                MapElementListener mapElementListener2 = view2.mapElementListener;
                if (PatchProxy.isSupport(new Object[0], mapElementListener2, MapElementListener.changeQuickRedirect, false, "a3402eb1cd7585670f19480a927c5be0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], mapElementListener2, MapElementListener.changeQuickRedirect, false, "a3402eb1cd7585670f19480a927c5be0", new Class[0], Void.TYPE);
                } else {
                    // Unregistering with only the listener removes it from every sensor it was
                    // registered for on this manager.
                    mapElementListener2.sensorManager.unregisterListener(mapElementListener2);
                }
            }
            ScenicBlock view3 = getView();
            if (PatchProxy.isSupport(new Object[0], view3, ScenicBlock.changeQuickRedirect, false, "77978e7b73bf7cb316d4fde2f74a03bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view3, ScenicBlock.changeQuickRedirect, false, "77978e7b73bf7cb316d4fde2f74a03bb", new Class[0], Void.TYPE);
            } else if (view3.markerIconLoader != null) {
                ScenicLabelService scenicLabelService = view3.markerIconLoader;
                if (PatchProxy.isSupport(new Object[0], scenicLabelService, ScenicLabelService.changeQuickRedirect, false, "7853c39929878f552236850f34e1705f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], scenicLabelService, ScenicLabelService.changeQuickRedirect, false, "7853c39929878f552236850f34e1705f", new Class[0], Void.TYPE);
                } else if (scenicLabelService.subscription != null && !scenicLabelService.subscription.isUnsubscribed()) {
                    scenicLabelService.subscription.unsubscribe();
                }
            }
        }
        // DESTROY is tested in a separate if rather than in the else-if chain; one event can match
        // only one constant, so the outcome is the same, and destroy runs only when scenicView is
        // non-null.
        if (com.trello.rxlifecycle.android.FragmentEvent.DESTROY == bVar) {
            ScenicBlock view4 = getView();
            if (PatchProxy.isSupport(new Object[0], view4, ScenicBlock.changeQuickRedirect, false, "c33dc5e266e53c510474063ab68afec1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view4, ScenicBlock.changeQuickRedirect, false, "c33dc5e266e53c510474063ab68afec1", new Class[0], Void.TYPE);
            } else if (view4.scenicView != null) {
                view4.scenicView.destroy();
            }
        }
    }

    /**
     * Builds a one-coordinate MapRouteState at the clicked marker's lat and lng, with startIndex
     * set to the item id and color taken from the event's bitmapHeight, sends it to the view, and
     * records the item id as ScenicMapState.panoramaIndex. The instanceof test also rejects a null
     * event, since instanceof is false for null.
     */
    public static void onInfoMarkerClicked(ScenicMapPresenter scenicMapPresenter, InfoMarkerClickedEvent infoMarkerClickedEvent) {
        if (PatchProxy.isSupport(new Object[]{scenicMapPresenter, infoMarkerClickedEvent}, null, changeQuickRedirect, true, "216076a690bc423bbfcc215ceefbf4b4", 4611686018427387904L, new Class[]{ScenicMapPresenter.class, InfoMarkerClickedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicMapPresenter, infoMarkerClickedEvent}, null, changeQuickRedirect, true, "216076a690bc423bbfcc215ceefbf4b4", new Class[]{ScenicMapPresenter.class, InfoMarkerClickedEvent.class}, Void.TYPE);
        } else if (infoMarkerClickedEvent instanceof InfoMarkerClickedEvent) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new TravelLatLng(infoMarkerClickedEvent.lat, infoMarkerClickedEvent.lng));
            MapRouteState mapRouteState = new MapRouteState();
            // PageIndexAction builds the same single-point route shape, with endIndex 1 and
            // enabled true, but sets no color.
            mapRouteState.endIndex = 1;
            mapRouteState.enabled = true;
            mapRouteState.startIndex = infoMarkerClickedEvent.itemId;
            mapRouteState.color = infoMarkerClickedEvent.bitmapHeight;
            mapRouteState.coordinates = arrayList;
            scenicMapPresenter.getView().setMapData(mapRouteState);
            ((ScenicMapState) scenicMapPresenter.getView().getModel()).panoramaIndex = infoMarkerClickedEvent.itemId;
        }
    }
}
