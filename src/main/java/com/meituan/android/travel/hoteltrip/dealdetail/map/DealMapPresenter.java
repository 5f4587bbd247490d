/*
 * Shows a deal's points of interest on an in-app map as custom markers and keeps one of them
 * highlighted. initView binds the MapView and creates the marker list, so it must run before
 * bindData. bindData turns each PoiInfoData entry into a marker whose icon is a bitmap drawn from
 * a HotelTripMapMarkerView, and whose MarkerTag records its list index, type and selection. The
 * initial selection and marker clicks go through highlightMarker and publish the chosen index on
 * the weaver's whiteboard, camera changes toggle marker titles around zoom 13, and attach opens
 * the selected point through MTMapUtils.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;
import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;
import com.meituan.android.travel.hoteltrip.map.event.HotelTripMapPoiEvent;
import com.meituan.android.travel.hoteltrip.map.view.HotelTripMapMarkerView;
import com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter;
import com.meituan.android.travel.hoteltrip.map.weaver.HotelTripMapWeaver;
import com.meituan.android.travel.utils.MTMapUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class DealMapPresenter implements HotelTripMapPresenter {

    /**
     * Every method first asks PatchProxy whether a replacement is registered here; when one is,
     * the call is dispatched to it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Drawable ids for the normal and selected marker images; poiType "1" uses the hotel pair and
     * any other type the trip pair.
     */
    private static int hotelPoiIcon;
    private static int hotelPoiClickedIcon;
    private static int tripPoiIcon;
    private static int tripPoiClickedIcon;

    static {
        // Loads the four drawable ids once per class, unless PatchProxy supplies a replacement
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "33bcee1d43b833cec001b8d20bd19d9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "33bcee1d43b833cec001b8d20bd19d9d", new Class[0], Void.TYPE);
        } else {
            hotelPoiIcon = R.drawable.trip_travel__map_poi_hotel;
            hotelPoiClickedIcon = R.drawable.trip_travel__map_poi_hotel_clicked;
            tripPoiIcon = R.drawable.trip_travel__map_poi_trip;
            tripPoiClickedIcon = R.drawable.trip_travel__map_poi_trip_clicked;
        }
    }

    /**
     * Set only when initView receives a MapView; the lifecycle methods do nothing while it is
     * null.
     */
    private MapView mapView;
    private Context context;
    /**
     * Taken from mapView in initView; bindData, showLocation and updateLocation do nothing while
     * it is null.
     */
    private MTMap map;
    /**
     * Markers created by bindData, in the same order as the POI list, so a MarkerTag index also
     * locates its marker's data; created in initView, so bindData, highlightMarker and attach need
     * initView to have run first.
     */
    private List<Marker> markers;
    /**
     * Last data accepted by bindData; attach reads it to resolve the selected marker's index into
     * coordinates and a title.
     */
    private PoiInfoData poiInfoData;
    /**
     * Title visibility currently applied to the marker views; updateTitleVisibility compares
     * against it so icons are rebuilt only when visibility actually flips.
     */
    private boolean titlesVisible;

    public DealMapPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31cfaa8a59fc7ceaa98775156e53cd87", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31cfaa8a59fc7ceaa98775156e53cd87", new Class[0], Void.TYPE);
        } else {
            // Starts true, so the first camera change at a zoom below 13 hides the titles, while
            // one at 13 or above changes nothing.
            titlesVisible = true;
        }
    }

    /**
     * Static helper with an explicit presenter argument so the anonymous listeners in bindData can
     * call it; returns the plain Euclidean distance between two coordinate pairs, in the units of
     * the inputs.
     */
    public static double distance(DealMapPresenter presenter, float x0, float y0, float x1, float y1) {
        if (PatchProxy.isSupport(new Object[]{new Float(x0), new Float(y0), new Float(x1), new Float(y1)}, presenter, changeQuickRedirect, false, "f86363618271d451c0f0ae60648bc8ea", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Float(x0), new Float(y0), new Float(x1), new Float(y1)}, presenter, changeQuickRedirect, false, "f86363618271d451c0f0ae60648bc8ea", new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Double.TYPE)).doubleValue();
        }
        // Example: (30.000, 120.000) and (30.000, 120.003) give sqrt(0 + 0.003²) = 0.003.
        return Math.sqrt(Math.pow(y0 - y1, 2.0d) + Math.pow(x0 - x1, 2.0d));
    }

    /**
     * Lets the anonymous listeners in bindData reach the map through the presenter passed in.
     */
    public static MTMap getMap(DealMapPresenter presenter) {
        return presenter.map;
    }

    // Marker titles are shown only at zoom level 13 and above.
    public static void updateTitleVisibility(DealMapPresenter presenter, float zoom) {
        if (PatchProxy.isSupport(new Object[]{new Float(zoom)}, presenter, changeQuickRedirect, false, "46b57f4754c97c6e4f1cded0c508ea33", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(zoom)}, presenter, changeQuickRedirect, false, "46b57f4754c97c6e4f1cded0c508ea33", new Class[]{Float.TYPE}, Void.TYPE);
        } else if (presenter.map == null || ListUtils.isEmpty(presenter.markers)) {
        } else {
            // Example: a zoom of 12.5 gives false and 13.0 gives true; nothing happens unless this
            // differs from titlesVisible.
            boolean visible = !(zoom < 13.0f);
            if (visible != presenter.titlesVisible) {
                for (Marker marker : presenter.markers) {
                    // Stops at the first marker without a MarkerTag or marker view; markers
                    // already updated keep the new state, but titlesVisible is not changed, so the
                    // next camera change retries.
                    if (marker.getObject() == null || !(marker.getObject() instanceof MarkerTag)) {
                        return;
                    }
                    MarkerTag tag = (MarkerTag) marker.getObject();
                    HotelTripMapMarkerView markerView = tag.markerView;
                    if (markerView == null) {
                        return;
                    }
                    markerView.setTitleVisible(visible);
                    // A marker's icon is a snapshot bitmap, so changing the view alone would not
                    // show on the map; the view is re-rendered and the icon replaced.
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView)));
                }
                // Recorded only after every marker was updated.
                presenter.titlesVisible = visible;
            }
        }
    }

    /**
     * Static bridge so the marker-click listener can reach the private highlightMarker.
     */
    public static void selectMarker(DealMapPresenter presenter, int index) {
        presenter.highlightMarker(index);
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void initView(View parent, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{parent, savedInstanceState}, this, changeQuickRedirect, false, "58300c06005cb90a7fc706780f9420a8", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, savedInstanceState}, this, changeQuickRedirect, false, "58300c06005cb90a7fc706780f9420a8", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The context is kept for building marker views and loading resources in bindData and
        // showLocation.
        context = parent.getContext();
        if (parent instanceof MapView) {
            mapView = (MapView) parent;
            // The saved state is handed to the map view before the map is read from it.
            mapView.onCreate(savedInstanceState);
            if (map == null) {
                map = mapView.getMap();
            }
            // Hides the map's built-in zoom buttons.
            map.getUiSettings().setZoomControlsEnabled(false);
        }
        // Created even when parent is not a MapView, so later loops over markers find an empty
        // list rather than null.
        markers = new ArrayList<>();
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void onStart() {
        // Calls the map view's onResume, only when initView bound a MapView.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a30c1fe2f641468b4d67af98d3000ba7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a30c1fe2f641468b4d67af98d3000ba7", new Class[0], Void.TYPE);
        } else if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void onResume() {
        // Calls the map view's onPause, only when initView bound a MapView.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c8414d5d9eb7219039ea49aa5efd1b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c8414d5d9eb7219039ea49aa5efd1b1", new Class[0], Void.TYPE);
        } else if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void restoreState(Bundle outState) {
        // Writes the map view's state into the given bundle through onSaveInstanceState.
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "0046d80f2c22bef643524d16cba06742", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "0046d80f2c22bef643524d16cba06742", new Class[]{Bundle.class}, Void.TYPE);
        } else if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void onPause() {
        // Has no local body; only a PatchProxy replacement can give it behaviour.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "198dd7f8db6600ac82f4fdd1a47809b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "198dd7f8db6600ac82f4fdd1a47809b3", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void onStop() {
        // Calls the map view's onDestroy, only when initView bound a MapView.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0dedd4b9e317ff0957645d7b34ce5dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0dedd4b9e317ff0957645d7b34ce5dd", new Class[0], Void.TYPE);
        } else if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void showLocation(double latitude, double longitude) {
        if (PatchProxy.isSupport(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "b25dfb98cae42895fe495fe21f733c4a", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "b25dfb98cae42895fe495fe21f733c4a", new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE);
        } else if (map != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            // Adds a marker at the given position using the my-location image; it carries no
            // MarkerTag, so the click, highlight and title code does not treat it as a POI.
            Bitmap desTipOutline = BitmapFactory.decodeResource(context.getResources(), R.drawable.trip_travel__hoteltrip_my_location);
            MarkerOptions options = new MarkerOptions().position(latLng);
            // If the resource does not decode, the marker keeps the map's default icon.
            if (desTipOutline != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(desTipOutline));
            }
            map.addMarker(options);
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void updateLocation(double latitude, double longitude) {
        if (PatchProxy.isSupport(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "0489b6173a7f633fc48b2c57747acbf7", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "0489b6173a7f633fc48b2c57747acbf7", new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE);
        } else if (map != null) {
            // Only pans the camera to the new position; the zoom and any marker placed by
            // showLocation stay where they are.
            map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void bindData(final HotelTripMapWeaver weaver, final PoiInfoData data) {
        if (PatchProxy.isSupport(new Object[]{weaver, data}, this, changeQuickRedirect, false, "230ff023e60d7ac8b105edaa5e701b6c", 4611686018427387904L, new Class[]{HotelTripMapWeaver.class, PoiInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weaver, data}, this, changeQuickRedirect, false, "230ff023e60d7ac8b105edaa5e701b6c", new Class[]{HotelTripMapWeaver.class, PoiInfoData.class}, Void.TYPE);
        } else if (weaver == null || map == null || data == null || ListUtils.isEmpty(data.getPoiInfos())) {
        } else {
            // Guard above: nothing happens without a weaver, a map, data or at least one POI. The
            // data is then stored for attach.
            poiInfoData = data;
            // Empties the list before rebuilding, so marker indexes again run from 0 to the new
            // POI count minus one.
            markers.clear();
            final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            List<HotelTripPoiInfo> pois = data.getPoiInfos();
            // Each position is added to the bounds so the map-loaded listener can fit all POIs on
            // screen.
            for (int i = 0; i < pois.size(); i++) {
                HotelTripPoiInfo poiInfo = pois.get(i);
                LatLng location = new LatLng(poiInfo.lat, poiInfo.lng);
                boundsBuilder.include(location);
                HotelTripMapMarkerView markerView;
                // Type "1" takes the hotel image, any other type, including null, the trip image.
                if ("1".equals(poiInfo.poiType)) {
                    markerView = new HotelTripMapMarkerView(context);
                    markerView.setImage(hotelPoiIcon);
                } else {
                    markerView = new HotelTripMapMarkerView(context);
                    markerView.setImage(tripPoiIcon);
                }
                MarkerOptions options = new MarkerOptions().position(location);
                markerView.setTitle(poiInfo.title);
                // Every marker starts at the unselected 30 by 30 size; highlightMarker enlarges
                // the selected one.
                markerView.setSize(30, 30);
                options.icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView)));
                MarkerTag poiInfoTag = new MarkerTag();
                // The index is the position in data.getPoiInfos(), which clicks, highlightMarker
                // and attach use to find this POI again.
                poiInfoTag.index = i;
                poiInfoTag.selected = false;
                poiInfoTag.poiType = poiInfo.poiType;
                poiInfoTag.markerView = markerView;
                Marker marker = map.addMarker(options);
                marker.setObject(poiInfoTag);
                markers.add(marker);
            }
            // Selects the first POI right after the markers are built; it starts unselected, so
            // its icon is swapped.
            highlightMarker(0);
            // Publishes index 0 on the whiteboard under the POI event key, matching the marker
            // just highlighted.
            weaver.getWhiteBoard().putValue(Event.getKey(HotelTripMapPoiEvent.class), 0);
            map.setOnMapLoadedListener(new MTMap.OnMapLoadedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnMapLoadedListener
                public final void onMapLoaded() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "128ccd82accc23e5bb5cac166e500c5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "128ccd82accc23e5bb5cac166e500c5b", new Class[0], Void.TYPE);
                        return;
                    }
                    // Fits the camera to the bounds of all POIs with no padding, and then adjusts
                    // the zoom below.
                    DealMapPresenter.getMap(DealMapPresenter.this).moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0));
                    if (data.getPoiInfos().size() > 1) {
                        float zoom = DealMapPresenter.getMap(DealMapPresenter.this).getCameraPosition().zoom;
                        // With several POIs, a fitted zoom above 13 is lowered by one (15 becomes
                        // 14), while 13 or less is kept.
                        if (zoom > 13.0f) {
                            zoom -= 1.0f;
                        }
                        if (data.getPoiInfos().size() == 2) {
                            HotelTripPoiInfo poi0 = data.getPoiInfos().get(0);
                            HotelTripPoiInfo poi1 = data.getPoiInfos().get(1);
                            // Two POIs under 0.004 apart that share a latitude or a longitude get
                            // the map's maximum zoom; for example (30.000, 120.000) and (30.000,
                            // 120.003) are 0.003 apart on the same latitude.
                            if (poi0 != null && poi1 != null && DealMapPresenter.distance(DealMapPresenter.this, poi0.lat, poi0.lng, poi1.lat, poi1.lng) < 0.004d && (poi0.lat == poi1.lat || poi0.lng == poi1.lng)) {
                                zoom = DealMapPresenter.getMap(DealMapPresenter.this).getMaxZoomLevel();
                            }
                        }
                        DealMapPresenter.getMap(DealMapPresenter.this).moveCamera(CameraUpdateFactory.zoomTo(zoom));
                        return;
                    }
                    // A single POI has zero-size bounds, so the camera goes straight to the
                    // maximum zoom.
                    DealMapPresenter.getMap(DealMapPresenter.this).moveCamera(CameraUpdateFactory.zoomTo(DealMapPresenter.getMap(DealMapPresenter.this).getMaxZoomLevel()));
                }
            });
            map.setOnMarkerClickListener(new MTMap.OnMarkerClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnMarkerClickListener
                public final boolean onMarkerClick(Marker clickedMarker) {
                    if (PatchProxy.isSupport(new Object[]{clickedMarker}, this, changeQuickRedirect, false, "e71e7ff9163eae822b0c030ace8206b1", 4611686018427387904L, new Class[]{Marker.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{clickedMarker}, this, changeQuickRedirect, false, "e71e7ff9163eae822b0c030ace8206b1", new Class[]{Marker.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Markers without a MarkerTag, such as the one from showLocation, are not
                    // consumed, so the map handles them itself.
                    if (clickedMarker.getObject() == null || !(clickedMarker.getObject() instanceof MarkerTag)) {
                        return false;
                    }
                    MarkerTag tag = (MarkerTag) clickedMarker.getObject();
                    // Highlights the clicked marker, publishes its index the same way bindData
                    // publishes 0, and returns true to mark the click as handled.
                    DealMapPresenter.selectMarker(DealMapPresenter.this, tag.index);
                    weaver.getWhiteBoard().putValue(Event.getKey(HotelTripMapPoiEvent.class), Integer.valueOf(tag.index));
                    return true;
                }
            });
            map.setOnCameraChangeListener(new MTMap.OnCameraChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnCameraChangeListener
                public final void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnCameraChangeListener
                public final void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (PatchProxy.isSupport(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "cdc6743efbda8ca05f9f1583e96f30fc", 4611686018427387904L, new Class[]{CameraPosition.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "cdc6743efbda8ca05f9f1583e96f30fc", new Class[]{CameraPosition.class}, Void.TYPE);
                    } else {
                        // Only the final camera position is used, to show or hide the marker
                        // titles.
                        DealMapPresenter.updateTitleVisibility(DealMapPresenter.this, cameraPosition.zoom);
                    }
                }
            });
        }
    }

    @Override // com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter
    public final void attach(Activity activity) {
        if (!PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "4aed0a3a05c335419633bbd587025ede", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            // Returns at the first marker without a MarkerTag or when no POI data has been bound,
            // so nothing opens in those cases.
            for (Marker marker : markers) {
                if (marker.getObject() == null || !(marker.getObject() instanceof MarkerTag) || poiInfoData == null || ListUtils.isEmpty(poiInfoData.getPoiInfos())) {
                    return;
                }
                MarkerTag tag = (MarkerTag) marker.getObject();
                // Only the selected marker leads anywhere; the index is range-checked against the
                // stored list before use.
                if (activity != null && context != null && tag != null && tag.selected) {
                    int index = tag.index;
                    List<HotelTripPoiInfo> poiInfos = poiInfoData.getPoiInfos();
                    if (index >= 0 && index < poiInfos.size()) {
                        HotelTripPoiInfo poiInfo = poiInfos.get(index);
                        if (poiInfo != null) {
                            // The coordinates are joined as "lat,lng", for example "31.2,121.5",
                            // and the POI title is passed in both name slots.
                            MTMapUtils.showLocation(activity, context, poiInfo.lat + "," + poiInfo.lng, poiInfo.title, poiInfo.title);
                        } else {
                            MTMapUtils.showLocation(activity, context, "", "", "");
                        }
                    }
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "4aed0a3a05c335419633bbd587025ede", new Class[]{Activity.class}, Void.TYPE);
    }

    private void highlightMarker(int pos) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "a9983b2952576393b301346f1cf3b8fa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Single pass: the marker with index pos is made selected and any other selected
            // marker is reset; markers that are already in the right state are left alone.
            for (Marker marker : markers) {
                if (marker.getObject() == null || !(marker.getObject() instanceof MarkerTag)) {
                    // Returns at the first marker without a MarkerTag, skipping the rest and the
                    // invalidate call.
                    return;
                }
                MarkerTag tag = (MarkerTag) marker.getObject();
                HotelTripMapMarkerView markerView = tag.markerView;
                // Selecting gives the marker the selected title colour, title size 15, size 46 by
                // 56 and the clicked image, then redraws its icon.
                if (tag.index == pos) {
                    if (!tag.selected) {
                        markerView.setTitleColor(Color.parseColor("#202325"));
                        markerView.setTitleSize(15.0f);
                        markerView.setSize(46, 56);
                        if ("1".equals(tag.poiType)) {
                            markerView.setImage(hotelPoiClickedIcon);
                        } else {
                            markerView.setImage(tripPoiClickedIcon);
                        }
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView)));
                        tag.selected = true;
                    } else {
                        // Selecting an index that is already selected returns here, so later
                        // markers are not visited and the map view is not invalidated.
                        return;
                    }
                } else if (tag.selected) {
                    // A marker that was selected but does not match pos goes back to title size
                    // 13, size 30 by 30 and the normal image.
                    markerView.setTitleColor(Color.parseColor("#3f3f3f"));
                    markerView.setTitleSize(13.0f);
                    markerView.setSize(30, 30);
                    if ("1".equals(tag.poiType)) {
                        markerView.setImage(hotelPoiIcon);
                    } else {
                        markerView.setImage(tripPoiIcon);
                    }
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView)));
                    tag.selected = false;
                }
            }
            // Asks the map view to redraw once the icons have been replaced.
            mapView.invalidate();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "a9983b2952576393b301346f1cf3b8fa", new Class[]{Integer.TYPE}, Void.TYPE);
    }

    private static Bitmap viewToBitmap(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "bfe2aa2e6420425ce780fc279e28fbda", 4611686018427387904L, new Class[]{View.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "bfe2aa2e6420425ce780fc279e28fbda", new Class[]{View.class}, Bitmap.class);
        }
        // UNSPECIFIED lets the view take its own preferred size; it is then laid out at exactly
        // that size so it has bounds to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The drawing cache holds the rendered view, and its bitmap becomes the marker icon.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Attached to each POI marker through setObject, so listeners and loops can map a marker back
     * to its data and view.
     */
    public final class MarkerTag {
        /**
         * Position of the POI in the bound data list.
         */
        public int index;
        /**
         * View that is re-rendered whenever the marker's icon changes.
         */
        public HotelTripMapMarkerView markerView;
        /**
         * Selects the hotel or trip image pair, where "1" means the hotel pair.
         */
        public String poiType;
        /**
         * True for the one marker last highlighted by highlightMarker; attach uses it to find the
         * POI to open.
         */
        public boolean selected;
    }
}
