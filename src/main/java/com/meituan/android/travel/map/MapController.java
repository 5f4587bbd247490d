/*
 * Adapts the map SDK's MTMap and MapView to the MapProvider.MapController interface, converting
 * TravelLatLng and LatLngBounds2 to and from the SDK's LatLng and LatLngBounds. Markers are
 * wrapped in MarkerOptions2 objects stored on the SDK marker, so the click listener can hand the
 * same wrapper back to callers. Zoom and move requests do not touch the camera directly:
 * postCameraUpdate queues a Handler message (what 1 means move, 2 means animate), and MapHandler
 * applies it. MapHandler puts each message off by 200 ms while the static animating flag is set;
 * animateCamera sets that flag and its SDK callback clears it. Every method first asks
 * PatchProxy.isSupport and, when that is true, runs PatchProxy.accessDispatch instead of its own
 * body.
 */
package com.meituan.android.travel.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapUtils;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.UiSettings;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.Projection;

import java.lang.ref.WeakReference;

public class MapController implements MapProvider.MapController {
    /**
     * Checked by every PatchProxy.isSupport call in this class. When a check passes, the method's
     * body is skipped and the call goes through PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one flag is shared by all MapController instances: an animation started by any
     * controller makes every MapHandler put off its camera messages. It is set in animateCamera
     * and cleared by resetAnimating when that animation finishes or is cancelled.
     */
    private static boolean animating;
    private MTMap map;
    private MapView mapView;
    /**
     * Created by the constructor with the no-argument Handler constructor, so it is bound to the
     * Looper of the thread that builds this controller. Every queued camera update runs on that
     * thread.
     */
    MapHandler handler;

    static {
        // The static initializer follows the same patch-dispatch check. The flag is only given its
        // starting value when no dispatch happens.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f0a0db26166e5ce6c9a36b99c0458b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f0a0db26166e5ce6c9a36b99c0458b2", new Class[0], Void.TYPE);
        } else {
            // Starts with no animation running, so the first queued camera update is applied at
            // once.
            animating = false;
        }
    }

    /**
     * Both arguments are stored without a null check. Nearly every later call dereferences map or
     * mapView, so the pair must be valid for the controller's whole life.
     */
    public MapController(MTMap mTMap, MapView mapView) {
        if (PatchProxy.isSupport(new Object[]{mTMap, mapView}, this, changeQuickRedirect, false, "b77307322afe6fbbeadb3722d6366006", 6917529027641081856L, new Class[]{MTMap.class, MapView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mTMap, mapView}, this, changeQuickRedirect, false, "b77307322afe6fbbeadb3722d6366006", new Class[]{MTMap.class, MapView.class}, Void.TYPE);
            return;
        }
        this.map = mTMap;
        this.mapView = mapView;
        // The handler is created last and holds only a weak reference back to this controller.
        // Queued messages therefore do not keep the controller reachable.
        this.handler = new MapHandler(this);
    }

    /**
     * Static accessor used by MapHandler to reach the view's Context when it re-initializes the
     * SDK after a failed camera move.
     */
    public static MapView getMapView(MapController mapController) {
        return mapController.mapView;
    }

    /**
     * Static with an explicit controller argument so the static nested MapHandler can call it. It
     * jumps the camera at once and does not read or change the animating flag.
     */
    public static void moveCamera(MapController mapController, CameraUpdate cameraUpdate) {
        if (PatchProxy.isSupport(new Object[]{cameraUpdate}, mapController, changeQuickRedirect, false, "95675fbe73c35b75c9d090d081b669a7", 4611686018427387904L, new Class[]{CameraUpdate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cameraUpdate}, mapController, changeQuickRedirect, false, "95675fbe73c35b75c9d090d081b669a7", new Class[]{CameraUpdate.class}, Void.TYPE);
        } else {
            mapController.map.moveCamera(cameraUpdate);
        }
    }

    /**
     * Clears the shared flag and returns false, whatever the argument is. The animateCamera
     * callback is its only caller here.
     */
    public static boolean resetAnimating(boolean z) {
        animating = false;
        return false;
    }

    /**
     * Sets the flag before starting the SDK animation. This way a message that MapHandler handles
     * during the animation is put off rather than applied over it.
     */
    public static void animateCamera(MapController mapController, CameraUpdate cameraUpdate) {
        if (PatchProxy.isSupport(new Object[]{cameraUpdate}, mapController, changeQuickRedirect, false, "243594570c90d594ca5037011e1a6d13", 4611686018427387904L, new Class[]{CameraUpdate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cameraUpdate}, mapController, changeQuickRedirect, false, "243594570c90d594ca5037011e1a6d13", new Class[]{CameraUpdate.class}, Void.TYPE);
        } else {
            animating = true;
            // The callback clears the flag on both finish and cancel. Without the cancel path, an
            // interrupted animation would leave every later camera message stuck in the 200 ms
            // retry loop.
            mapController.map.animateCamera(cameraUpdate, new MTMap.CancelableCallback() {

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.CancelableCallback
                public void onCancel() {
                    stop();
                }

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.CancelableCallback
                public void onFinish() {
                    stop();
                }

                // Shared by both callback paths so finish and cancel reset the flag the same way.
                private void stop() {
                    resetAnimating(false);
                }
            });
        }
    }

    /**
     * Read by MapHandler before it applies each queued message.
     */
    public static boolean isAnimating() {
        return animating;
    }

    /**
     * A null TravelLatLng gives null, otherwise lat and lng are copied in the same order; for
     * example TravelLatLng(31.2, 121.5) becomes LatLng(31.2, 121.5). Callers such as setPosition
     * and include pass the result on without checking for null.
     */
    public static LatLng toLatLng(TravelLatLng travelLatLng) {
        return PatchProxy.isSupport(new Object[]{travelLatLng}, null, changeQuickRedirect, true, "5b1fe0ac7043ae69812476de972bff4a", 4611686018427387904L, new Class[]{TravelLatLng.class}, LatLng.class) ? (LatLng) PatchProxy.accessDispatch(new Object[]{travelLatLng}, null, changeQuickRedirect, true, "5b1fe0ac7043ae69812476de972bff4a", new Class[]{TravelLatLng.class}, LatLng.class) : travelLatLng != null ? new LatLng(travelLatLng.lat, travelLatLng.lng) : null;
    }

    /**
     * Builds SDK MarkerOptions from the item, adds the marker to the map, and returns a wrapper
     * whose setters change that live marker. A missing position leaves the SDK default. The icon
     * is used only when the bitmap is non-null and not recycled; otherwise the SDK's default icon
     * applies. markerItem itself must be non-null.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final MapProvider.MarkerOptions2 addMarker(final MarkerItem markerItem) {
        if (PatchProxy.isSupport(new Object[]{markerItem}, this, changeQuickRedirect, false, "ee65d5c7eea312f760d90744e2f32d68", 4611686018427387904L, new Class[]{MarkerItem.class}, MapProvider.MarkerOptions2.class)) {
            return (MapProvider.MarkerOptions2) PatchProxy.accessDispatch(new Object[]{markerItem}, this, changeQuickRedirect, false, "ee65d5c7eea312f760d90744e2f32d68", new Class[]{MarkerItem.class}, MapProvider.MarkerOptions2.class);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        TravelLatLng travelLatLng = markerItem.position;
        if (travelLatLng != null) {
            markerOptions.position(toLatLng(travelLatLng));
        }
        Bitmap bitmap = markerItem.icon;
        if (bitmap != null && !bitmap.isRecycled()) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        // Captured as final so each wrapper method below acts on this exact marker for as long as
        // the wrapper is kept.
        final Marker addMarker = this.map.addMarker(markerOptions);
        // Each setter applies its change to the marker at once and returns the wrapper itself, so
        // calls can be chained, for example setZIndex(2f).setPosition(p).
        MapProvider.MarkerOptions2 markerOptions2 = new MapProvider.MarkerOptions2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.map.MapProvider.MarkerOptions2
            public final MapProvider.MarkerOptions2 setAnchor(float f, float f2) {
                if (PatchProxy.isSupport(new Object[]{new Float(0.5f), new Float(f2)}, this, changeQuickRedirect, false, "0aa191390ba0cc778f03db0863cae88d", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, MapProvider.MarkerOptions2.class)) {
                    return (MapProvider.MarkerOptions2) PatchProxy.accessDispatch(new Object[]{new Float(0.5f), new Float(f2)}, this, changeQuickRedirect, false, "0aa191390ba0cc778f03db0863cae88d", new Class[]{Float.TYPE, Float.TYPE}, MapProvider.MarkerOptions2.class);
                }
                addMarker.setAnchor(0.5f, f2);
                return this;
            }

            @Override // com.meituan.android.travel.map.MapProvider.MarkerOptions2
            public final MapProvider.MarkerOptions2 setZIndex(float f) {
                if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "e936a667c9c25a2ec149c7a7d921470c", 4611686018427387904L, new Class[]{Float.TYPE}, MapProvider.MarkerOptions2.class)) {
                    return (MapProvider.MarkerOptions2) PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "e936a667c9c25a2ec149c7a7d921470c", new Class[]{Float.TYPE}, MapProvider.MarkerOptions2.class);
                }
                addMarker.setZIndex(f);
                return this;
            }

            @Override // com.meituan.android.travel.map.MapProvider.MarkerOptions2
            public final MapProvider.MarkerOptions2 setPosition(TravelLatLng travelLatLng2) {
                if (PatchProxy.isSupport(new Object[]{travelLatLng2}, this, changeQuickRedirect, false, "5af26548de94d129e8e0eb2e692419cb", 4611686018427387904L, new Class[]{TravelLatLng.class}, MapProvider.MarkerOptions2.class)) {
                    return (MapProvider.MarkerOptions2) PatchProxy.accessDispatch(new Object[]{travelLatLng2}, this, changeQuickRedirect, false, "5af26548de94d129e8e0eb2e692419cb", new Class[]{TravelLatLng.class}, MapProvider.MarkerOptions2.class);
                }
                // The new position goes through toLatLng, so a null TravelLatLng reaches the
                // marker as a null LatLng.
                addMarker.setPosition(MapController.toLatLng(travelLatLng2));
                return this;
            }

            @Override // com.meituan.android.travel.map.MapProvider.MarkerOptions2
            public final MapProvider.MarkerOptions2 setIcon(Bitmap bitmap2) {
                if (PatchProxy.isSupport(new Object[]{bitmap2}, this, changeQuickRedirect, false, "b4baf6211f91507e33de9cc5eb07eb91", 4611686018427387904L, new Class[]{Bitmap.class}, MapProvider.MarkerOptions2.class)) {
                    return (MapProvider.MarkerOptions2) PatchProxy.accessDispatch(new Object[]{bitmap2}, this, changeQuickRedirect, false, "b4baf6211f91507e33de9cc5eb07eb91", new Class[]{Bitmap.class}, MapProvider.MarkerOptions2.class);
                }
                addMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));
                return this;
            }

            @Override // com.meituan.android.travel.map.MapProvider.MarkerOptions2
            public final void remove() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f77ad75cb92646d992b3715702814b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f77ad75cb92646d992b3715702814b8", new Class[0], Void.TYPE);
                } else {
                    // Removes the underlying SDK marker from the map. The wrapper object itself
                    // stays, and it still holds the removed marker.
                    addMarker.remove();
                }
            }
        };
        // Attaching the wrapper to the SDK marker is what lets setOnMarkerClickListener get it
        // back through getObject. Markers that did not come from addMarker carry whatever object
        // they were given instead.
        addMarker.setObject(markerOptions2);
        return markerOptions2;
    }

    /**
     * Installs one SDK click listener that forwards to the given listener, replacing any listener
     * set before. The returned boolean is passed straight back to the SDK as its click result.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void setOnMarkerClickListener(final MapProvider.MapController.OnMarkerClickListener onMarkerClickListener) {
        if (PatchProxy.isSupport(new Object[]{onMarkerClickListener}, this, changeQuickRedirect, false, "55fb3069ca38d2820bf3ce7267c5af01", 4611686018427387904L, new Class[]{MapProvider.MapController.OnMarkerClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onMarkerClickListener}, this, changeQuickRedirect, false, "55fb3069ca38d2820bf3ce7267c5af01", new Class[]{MapProvider.MapController.OnMarkerClickListener.class}, Void.TYPE);
        } else {
            this.map.setOnMarkerClickListener(new MTMap.OnMarkerClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnMarkerClickListener
                public final boolean onMarkerClick(Marker marker) {
                    // With a null listener or a null marker the result is false. Otherwise the
                    // marker's attached object is cast to MarkerOptions2 and passed on, so callers
                    // receive the same wrapper addMarker returned.
                    return PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "1d5c28b0b52e4ddfd634f565b2cdc0bc", 4611686018427387904L, new Class[]{Marker.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "1d5c28b0b52e4ddfd634f565b2cdc0bc", new Class[]{Marker.class}, Boolean.TYPE)).booleanValue() : (onMarkerClickListener == null || marker == null) ? false : onMarkerClickListener.onMarkerClick((MapProvider.MarkerOptions2) marker.getObject());
                }
            });
        }
    }

    /**
     * Forwards SDK camera callbacks with the CameraPosition dropped. Every onCameraChange becomes
     * onCameraMoveStarted, so the listener may be called many times during one move, and
     * onCameraChangeFinish becomes onCameraMoveFinished. The listener is used without a null
     * check.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void setCameraChangeListener(final MapProvider.MapController.CameraChangeListener cameraChangeListener) {
        if (PatchProxy.isSupport(new Object[]{cameraChangeListener}, this, changeQuickRedirect, false, "c6ac6d499e10767ba1c7fbee1c43c82e", 4611686018427387904L, new Class[]{MapProvider.MapController.CameraChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cameraChangeListener}, this, changeQuickRedirect, false, "c6ac6d499e10767ba1c7fbee1c43c82e", new Class[]{MapProvider.MapController.CameraChangeListener.class}, Void.TYPE);
        } else {
            this.map.setOnCameraChangeListener(new MTMap.OnCameraChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnCameraChangeListener
                public final void onCameraChange(CameraPosition cameraPosition) {
                    if (PatchProxy.isSupport(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "0579473ebc624d8af0b483a486c6b098", 4611686018427387904L, new Class[]{CameraPosition.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "0579473ebc624d8af0b483a486c6b098", new Class[]{CameraPosition.class}, Void.TYPE);
                    } else {
                        cameraChangeListener.onCameraMoveStarted();
                    }
                }

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnCameraChangeListener
                public final void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (PatchProxy.isSupport(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "8789a810b0e1a3b311acff0167089b4e", 4611686018427387904L, new Class[]{CameraPosition.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "8789a810b0e1a3b311acff0167089b4e", new Class[]{CameraPosition.class}, Void.TYPE);
                    } else {
                        cameraChangeListener.onCameraMoveFinished();
                    }
                }
            });
        }
    }

    /**
     * Registers a touch listener on the MapView rather than a load callback on the SDK.
     * onMapLoaded is therefore called on each touch-down, every time one happens, not once. A new
     * registration replaces the earlier touch listener.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void setOnMapLoadedListener(final MapProvider.MapController.OnMapLoadedListener onMapLoadedListener) {
        if (PatchProxy.isSupport(new Object[]{onMapLoadedListener}, this, changeQuickRedirect, false, "d6e4da0c6f9cf96c4cdfd7c180f260ab", 4611686018427387904L, new Class[]{MapProvider.MapController.OnMapLoadedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onMapLoadedListener}, this, changeQuickRedirect, false, "d6e4da0c6f9cf96c4cdfd7c180f260ab", new Class[]{MapProvider.MapController.OnMapLoadedListener.class}, Void.TYPE);
        } else {
            this.mapView.setOnMapTouchListener(new MapView.OnMapTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.mapsdk.maps.MapView.OnMapTouchListener
                public final void onTouch(MotionEvent motionEvent) {
                    if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "15ef8958e6f5870ed0590bb2df8ec231", 4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "15ef8958e6f5870ed0590bb2df8ec231", new Class[]{MotionEvent.class}, Void.TYPE);
                        return;
                    }
                    // Action 0 is MotionEvent.ACTION_DOWN, the first finger touching the view.
                    // Moves, ups and extra-pointer events fall to default and do nothing.
                    switch (motionEvent.getAction()) {
                        case 0:
                            if (onMapLoadedListener != null) {
                                onMapLoadedListener.onMapLoaded();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

    /**
     * Clears everything the SDK map holds, including markers added through addMarker. Wrappers
     * that callers still hold keep references to those cleared markers.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a54c44c2235c11cc6b2034becd81916b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a54c44c2235c11cc6b2034becd81916b", new Class[0], Void.TYPE);
        } else {
            this.map.clear();
        }
    }

    /**
     * Returns a new wrapper on every call. Each wrapper holds the map's UiSettings object, fetched
     * once at creation, and its setters change that object directly.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final MapProvider.UiSettings2 getUiSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7817ab727dfbd8f245dacb8734e3587", 4611686018427387904L, new Class[0], MapProvider.UiSettings2.class)) {
            return (MapProvider.UiSettings2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7817ab727dfbd8f245dacb8734e3587", new Class[0], MapProvider.UiSettings2.class);
        }
        final UiSettings uiSettings = this.map.getUiSettings();
        return new MapProvider.UiSettings2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.map.MapProvider.UiSettings2
            public final void setZoomControlsEnabled(boolean z) {
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "1b6294d463d9cb92042c389f67a9c028", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "1b6294d463d9cb92042c389f67a9c028", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else {
                    uiSettings.setZoomControlsEnabled(false);
                }
            }

            @Override // com.meituan.android.travel.map.MapProvider.UiSettings2
            public final void setCompassEnabled(boolean z) {
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "07caa3092d07f51652f3144c7811ab99", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "07caa3092d07f51652f3144c7811ab99", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else {
                    uiSettings.setCompassEnabled(false);
                }
            }

            @Override // com.meituan.android.travel.map.MapProvider.UiSettings2
            public final void setMyLocationButtonEnabled(boolean z) {
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "400c621a3a383cd0b44d6c18259b2957", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "400c621a3a383cd0b44d6c18259b2957", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else {
                    uiSettings.setMyLocationButtonEnabled(false);
                }
            }

            @Override // com.meituan.android.travel.map.MapProvider.UiSettings2
            public final void setLogoPosition(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, "91b54ef6807ac38822a4e3a897792544", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, "91b54ef6807ac38822a4e3a897792544", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    uiSettings.setLogoPosition(0);
                }
            }
        };
    }

    /**
     * A null position is ignored. Otherwise the point becomes a centre-only camera update and is
     * passed to applyCameraUpdate with true, so it is queued as an animated message (what 2).
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void moveToPosition(TravelLatLng travelLatLng, boolean z) {
        if (PatchProxy.isSupport(new Object[]{travelLatLng, new Byte((byte) 1)}, this, changeQuickRedirect, false, "58d252c23c8043f22dbf0bb18959a00a", 4611686018427387904L, new Class[]{TravelLatLng.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelLatLng, new Byte((byte) 1)}, this, changeQuickRedirect, false, "58d252c23c8043f22dbf0bb18959a00a", new Class[]{TravelLatLng.class, Boolean.TYPE}, Void.TYPE);
        } else if (travelLatLng != null) {
            applyCameraUpdate(CameraUpdateFactory.newLatLng(toLatLng(travelLatLng)), true);
        }
    }

    /**
     * A null bounds is ignored. Otherwise the bounds are converted and fitted with padding i, and
     * z chooses the path: for example z false and i 50 queue message 1, a jump that fits the
     * bounds with 50 padding, while z true queues an animation.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void moveToBounds(LatLngBounds2 latLngBounds2, int i, boolean z) {
        if (PatchProxy.isSupport(new Object[]{latLngBounds2, new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df30d22c602c7194366ad8b6cf9500eb", 4611686018427387904L, new Class[]{LatLngBounds2.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{latLngBounds2, new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df30d22c602c7194366ad8b6cf9500eb", new Class[]{LatLngBounds2.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (latLngBounds2 != null) {
            // The inline conversion has its own patch check, then builds SDK bounds from the
            // southwest and northeast corners through toLatLng.
            applyCameraUpdate(CameraUpdateFactory.newLatLngBounds(PatchProxy.isSupport(new Object[]{latLngBounds2}, null, changeQuickRedirect, true, "21e522c61dcb227f7b732afe947331be", 4611686018427387904L, new Class[]{LatLngBounds2.class}, LatLngBounds.class) ? (LatLngBounds) PatchProxy.accessDispatch(new Object[]{latLngBounds2}, null, changeQuickRedirect, true, "21e522c61dcb227f7b732afe947331be", new Class[]{LatLngBounds2.class}, LatLngBounds.class) : latLngBounds2 != null ? new LatLngBounds(toLatLng(latLngBounds2.southwest), toLatLng(latLngBounds2.northeast)) : null, i), z);
        }
    }

    /**
     * Returns 0 when rect is null or the map has no projection yet. Otherwise the top-left and
     * top-right pixels are projected to geographic points and the SDK's line distance between them
     * is halved; a top edge spanning 3000 gives 1500, in MapUtils.calculateLineDistance's unit.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final double getHalfWidthDistance(Rect rect) {
        Projection projection;
        if (PatchProxy.isSupport(new Object[]{rect}, this, changeQuickRedirect, false, "d113a5b1f6e09be1a096add16d6e9f72", 4611686018427387904L, new Class[]{Rect.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{rect}, this, changeQuickRedirect, false, "d113a5b1f6e09be1a096add16d6e9f72", new Class[]{Rect.class}, Double.TYPE)).doubleValue();
        }
        if (rect == null || (projection = this.map.getProjection()) == null) {
            return 0.0d;
        }
        // half of the distance along the top edge of the rect
        return MapUtils.calculateLineDistance(projection.fromScreenLocation(new Point(rect.left, rect.top)), projection.fromScreenLocation(new Point(rect.right, rect.top))) / 2.0f;
    }

    /**
     * Converts a screen pixel (x i, y i2) to a TravelLatLng through the current projection.
     * Returns null when the projection is unavailable or the SDK returns no point, so callers must
     * handle null.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final TravelLatLng fromScreenLocation(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "4f2b3962ac8cafcebed1d403c94c6fb4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, TravelLatLng.class)) {
            return (TravelLatLng) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "4f2b3962ac8cafcebed1d403c94c6fb4", new Class[]{Integer.TYPE, Integer.TYPE}, TravelLatLng.class);
        }
        Projection projection = this.map.getProjection();
        if (projection == null) {
            return null;
        }
        LatLng fromScreenLocation = projection.fromScreenLocation(new Point(i, i2));
        if (fromScreenLocation != null) {
            return new TravelLatLng(fromScreenLocation.latitude, fromScreenLocation.longitude);
        }
        return null;
    }

    /**
     * Queued as a plain move (message 1), so the zoom is not animated. It still waits while
     * another animation runs.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void zoomToMinLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd6caf998dc6d2b90a15d7466011fbc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd6caf998dc6d2b90a15d7466011fbc7", new Class[0], Void.TYPE);
        } else {
            postCameraUpdate(CameraUpdateFactory.zoomTo(this.map.getMinZoomLevel()), 1);
        }
    }

    /**
     * Zooms to four levels below the SDK's maximum, for example a maximum of 20 gives zoom 16. It
     * is queued as a plain move.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void zoomToCloseLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78fe68b34982a1ac40c56b3184d7fd19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78fe68b34982a1ac40c56b3184d7fd19", new Class[0], Void.TYPE);
        } else {
            postCameraUpdate(CameraUpdateFactory.zoomTo(this.map.getMaxZoomLevel() - 4.0f), 1);
        }
    }

    /**
     * A fixed zoom of 7.5, whatever the map's min and max, queued as a plain move.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void zoomToDefaultLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3c91d887fa615382f7f1aece56c986b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3c91d887fa615382f7f1aece56c986b", new Class[0], Void.TYPE);
        } else {
            postCameraUpdate(CameraUpdateFactory.zoomTo(7.5f), 1);
        }
    }

    /**
     * Each call gives an independent builder with its own SDK LatLngBounds.Builder. include calls
     * add up in that one builder until build converts the result back to LatLngBounds2, which can
     * be passed to moveToBounds.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final MapProvider.CameraBuilder createBoundsBuilder() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7c5476a401d83b1fb8bedc2e8b3299c", 4611686018427387904L, new Class[0], MapProvider.CameraBuilder.class) ? (MapProvider.CameraBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7c5476a401d83b1fb8bedc2e8b3299c", new Class[0], MapProvider.CameraBuilder.class) : new MapProvider.CameraBuilder() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private LatLngBounds.Builder builder = new LatLngBounds.Builder();

            @Override // com.meituan.android.travel.map.MapProvider.CameraBuilder
            public final MapProvider.CameraBuilder include(TravelLatLng travelLatLng) {
                if (PatchProxy.isSupport(new Object[]{travelLatLng}, this, changeQuickRedirect, false, "3d96ace6353c1298277b55c65ccf5620", 4611686018427387904L, new Class[]{TravelLatLng.class}, MapProvider.CameraBuilder.class)) {
                    return (MapProvider.CameraBuilder) PatchProxy.accessDispatch(new Object[]{travelLatLng}, this, changeQuickRedirect, false, "3d96ace6353c1298277b55c65ccf5620", new Class[]{TravelLatLng.class}, MapProvider.CameraBuilder.class);
                }
                // Each point passes through toLatLng before being added, and the same builder is
                // returned so include calls can be chained.
                this.builder.include(MapController.toLatLng(travelLatLng));
                return this;
            }

            @Override // com.meituan.android.travel.map.MapProvider.CameraBuilder
            public final LatLngBounds2 build() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b815cfbdda1c80dc42685105c28490", 4611686018427387904L, new Class[0], LatLngBounds2.class)) {
                    return (LatLngBounds2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b815cfbdda1c80dc42685105c28490", new Class[0], LatLngBounds2.class);
                }
                // The SDK bounds are copied corner by corner into TravelLatLng values, latitude
                // first, matching the LatLngBounds2 constructor order of southwest then northeast.
                LatLngBounds build = this.builder.build();
                return new LatLngBounds2(new TravelLatLng(build.southwest.latitude, build.southwest.longitude), new TravelLatLng(build.northeast.latitude, build.northeast.longitude));
            }
        };
    }

    /**
     * Asks the MapView to redraw. It does not change the camera or markers.
     */
    @Override // com.meituan.android.travel.map.MapProvider.MapController
    public final void invalidate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c651f210082729e3a451ee2658de4dd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c651f210082729e3a451ee2658de4dd3", new Class[0], Void.TYPE);
        } else {
            this.mapView.invalidate();
        }
    }

    /**
     * Maps the animate flag to a message code: true queues 2 (animateCamera), false queues 1
     * (moveCamera).
     */
    private void applyCameraUpdate(CameraUpdate cameraUpdate, boolean z) {
        if (PatchProxy.isSupport(new Object[]{cameraUpdate, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3229bdf4270e293b3b0d5fdcc1e01556", 4611686018427387904L, new Class[]{CameraUpdate.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cameraUpdate, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3229bdf4270e293b3b0d5fdcc1e01556", new Class[]{CameraUpdate.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            postCameraUpdate(cameraUpdate, 2);
        } else {
            postCameraUpdate(cameraUpdate, 1);
        }
    }

    /**
     * Every camera change goes through the handler queue, so it runs on a later pass of the Looper
     * and never during this call. Messages run in posting order, except that one put off during an
     * animation returns only after 200 ms. An update posted just after the animation ends can
     * therefore run before it.
     */
    private void postCameraUpdate(CameraUpdate cameraUpdate, int i) {
        if (PatchProxy.isSupport(new Object[]{cameraUpdate, Integer.valueOf(i)}, this, changeQuickRedirect, false, "85c64cadaa768c8d1f268ac806621670", 4611686018427387904L, new Class[]{CameraUpdate.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cameraUpdate, Integer.valueOf(i)}, this, changeQuickRedirect, false, "85c64cadaa768c8d1f268ac806621670", new Class[]{CameraUpdate.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Message message = new Message();
        message.what = i;
        message.obj = cameraUpdate;
        this.handler.sendMessage(message);
    }

    /**
     * Static nested so it holds no implicit reference to the controller. The WeakReference lets
     * the controller be collected even while delayed retry messages are still queued.
     */
    static final class MapHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<MapController> mapRef = null;

        public MapHandler(MapController mapController) {
            if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false, "c7a3498722fb26dfb5b1f80ebac7eb7c", 6917529027641081856L, new Class[]{MapController.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false, "c7a3498722fb26dfb5b1f80ebac7eb7c", new Class[]{MapController.class}, Void.TYPE);
            } else {
                this.mapRef = new WeakReference<>(mapController);
            }
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "1f92ddf550eea2fbd9d17378356a9f92", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "1f92ddf550eea2fbd9d17378356a9f92", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // The base Handler.handleMessage does nothing, so the camera handling below decides
            // the whole outcome.
            super.handleMessage(message);
            // If the controller has been collected, the message is dropped and no retry is
            // scheduled.
            MapController mapController = this.mapRef.get();
            if (mapController != null) {
                // Reads the static flag, so an animation started through any controller puts off
                // this one's updates too.
                if (MapController.isAnimating()) {
                    // an animation is still running: retry the same update later
                    Message message2 = new Message();
                    // A fresh Message is built because the Looper recycles the one being handled
                    // after this method returns, so the original must not be sent again. For
                    // example, with an animation lasting 500 ms a queued move is retried about 200
                    // and 400 ms later and runs on the third try.
                    message2.obj = message.obj;
                    message2.what = message.what;
                    sendMessageDelayed(message2, 200L);
                    return;
                }
                // Both codes 1 and 2 carry a CameraUpdate in obj, as postCameraUpdate builds them.
                CameraUpdate cameraUpdate = (CameraUpdate) message.obj;
                switch (message.what) {
                    case 1:
                        // If the move throws, the SDK is re-initialized with the view's Context
                        // and the trace is printed. The failed update is not retried.
                        try {
                            MapController.moveCamera(mapController, cameraUpdate);
                            return;
                        } catch (Exception e) {
                            MapSdkInitializer.initSdk(MapController.getMapView(mapController).getContext());
                            e.printStackTrace();
                            return;
                        }
                    case 2:
                        // Sets the shared flag, so messages handled after this one wait until the
                        // animation's callback clears it. Unlike the move path, this call is not
                        // wrapped in a try.
                        MapController.animateCamera(mapController, cameraUpdate);
                        return;
                    // Codes other than 1 and 2 are ignored, and their obj is never read.
                    default:
                        return;
                }
            }
        }
    }
}
