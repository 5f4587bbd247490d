/*
 * Shows a map of a destination city and its nearby cities, with one marker per city drawn from a
 * view rendered to a bitmap. The constructor builds the map and its tap handling, and createView
 * hands back the map's view. onViewReady draws the markers once per new data holder and passes the
 * list's visibility on to the container's touch handling. markerToItem ties each nearby-city
 * marker to its item; showCities rebuilds it, and highlight and the tap listener read it. Each
 * item's first flag marks the highlighted city and picks its images and z-index.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationsurroundingmap.action.SurroundingDataAction;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.android.travel.destinationsurroundingmap.data.TravelDestinationSurroundingMapNetData;
import com.meituan.android.travel.map.DefaultMapProvider;
import com.meituan.android.travel.map.MapProvider;
import com.meituan.android.travel.map.MarkerItem;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelMapLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map of the cities around a destination: the destination city and one marker per nearby city,
 * the highlighted city drawn with its selected icon. A tap on a city marker highlights that city
 * and asks the list to scroll to it.
 */
public final class TravelDestinationSurroundingMapViewLayer extends BaseRipperView<SurroundingMapModel, SurroundingMapPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor from DefaultMapProvider; its view is the whole view of this
     * layer.
     */
    public MapProvider.MapHost mapHost;
    private MapProvider.MapController mapController;
    /**
     * Filled only by showCities, with the markers of nearby cities and never the destination
     * city's; cleared together with the map so no key outlives its marker.
     */
    private final Map<MapProvider.MarkerOptions2, SurroundingMapDataHolder.SurroundingMapItem> markerToItem = new HashMap<>();
    /**
     * The holder last drawn; markerBitmap reads every marker image from it, so it must be set
     * before any marker is built.
     */
    private SurroundingMapDataHolder holder;

    public TravelDestinationSurroundingMapViewLayer(Context context) {
        super(context);
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and the map
        // setup below is skipped, leaving mapHost and mapController unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7e1a3c5b9d2f4a6c8e0b1d3f5a7c9e2b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7e1a3c5b9d2f4a6c8e0b1d3f5a7c9e2b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.mapHost = new DefaultMapProvider(context).getHost();
        this.mapController = this.mapHost.getController();
        this.mapController.zoomToDefaultLevel();
        MapProvider.UiSettings2 uiSettings = this.mapController.getUiSettings();
        // Settings may be null; then no control is turned off.
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setCompassEnabled(false);
        }
        this.mapController.setOnMarkerClickListener(new MapProvider.MapController.OnMarkerClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onMarkerClick(MapProvider.MarkerOptions2 markerOptions) {
                SurroundingMapDataHolder.SurroundingMapItem item = TravelDestinationSurroundingMapViewLayer.this.markerToItem.get(markerOptions);
                // The destination city's own marker has no item: a tap on it does nothing.
                if (item == null) {
                    return false;
                }
                // The marker icons change even with no presenter attached; only the list event
                // below needs one.
                TravelDestinationSurroundingMapViewLayer.this.highlight(item);
                if (TravelDestinationSurroundingMapViewLayer.this.presenter != null) {
                    TravelDestinationSurroundingMapViewLayer.this.presenter.onEvent(new SurroundingDataAction(item));
                }
                return true;
            }
        });
    }

    @Override
    public final SurroundingMapModel createModel() {
        return new SurroundingMapModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // The view comes from the map host built in the constructor, so this layer adds no view of
        // its own.
        return this.mapHost.getView();
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "2c4e6a8b0d1f3a5c7e9b2d4f6a8c0e1d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "2c4e6a8b0d1f3a5c7e9b2d4f6a8c0e1d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, container);
        SurroundingMapModel model = getModel();
        // ready marks new data: the markers are drawn once per holder.
        if (model.ready && model.getValue() != null) {
            // ready is cleared before drawing, so a later onViewReady with the same holder does
            // not clear and redraw the markers.
            model.ready = false;
            showCities(model.getValue());
        }
        // While the list covers the map (visible false) the layout keeps the touches from the map.
        if (model.visible != null && container instanceof TravelMapLayout) {
            ((TravelMapLayout) container).setInterceptTouchEvent(!model.visible);
            // Reset to null so the touch setting is applied once per visibility change, not on
            // every ready pass.
            model.visible = null;
        }
    }

    /**
     * Replaces every marker with those of dataHolder and fits the camera to them. Without net data
     * the map is left empty and the camera stays where it was.
     */
    private void showCities(SurroundingMapDataHolder dataHolder) {
        this.holder = dataHolder;
        this.mapController.clear();
        this.markerToItem.clear();
        TravelDestinationSurroundingMapNetData netData = dataHolder.netData;
        if (netData == null) {
            return;
        }
        // Each placed city's position goes into this builder. hasPoint keeps an empty builder from
        // being built when there is neither a destination nor any item.
        MapProvider.CameraBuilder bounds = this.mapController.createBoundsBuilder();
        boolean hasPoint = false;
        TravelDestinationSurroundingMapNetData.DestCityData destCity = netData.currentDestCity;
        if (destCity != null) {
            // The destination marker gets no background (null bgUrl), only its name and its up
            // icon, and it is not put in markerToItem.
            MapProvider.MarkerOptions2 marker = this.mapController.addMarker(new MarkerItem(destCity, markerBitmap(destCity.currentCityUpIcon, null, destCity.name), destCity.getLatLng()));
            if (marker != null) {
                // Anchor (0.5, 1) puts the bottom centre of the bitmap on the city's position.
                // Z-index 1 keeps the destination below the nearby cities at 2 and the highlighted
                // city at 100.
                marker.setAnchor(0.5f, 1.0f).setZIndex(1.0f);
            }
            bounds.include(destCity.getLatLng());
            hasPoint = true;
        }
        List<SurroundingMapDataHolder.SurroundingMapItem> items = dataHolder.getItems();
        if (!TravelCompatUtils.isCollectionEmpty(items)) {
            for (SurroundingMapDataHolder.SurroundingMapItem item : items) {
                // The image follows item.first, so a city already marked first in the data starts
                // highlighted.
                MapProvider.MarkerOptions2 marker = this.mapController.addMarker(new MarkerItem(item, cityBitmap(item), item.cityCell.getLatLng()));
                if (marker != null) {
                    marker.setAnchor(0.5f, 1.0f).setZIndex(item.first ? 100.0f : 2.0f);
                    // Only a marker the map actually returned is mapped; a null result still has
                    // its position added to the bounds.
                    this.markerToItem.put(marker, item);
                }
                bounds.include(item.cityCell.getLatLng());
                hasPoint = true;
            }
        }
        if (hasPoint) {
            // The 40 dp padding keeps markers at the edge of the bounds inside the view after the
            // camera fits them.
            this.mapController.moveToBounds(bounds.build(), DisplayUtils.dp2px(getContext2(), 40.0f), false);
        }
        this.mapController.invalidate();
    }

    /** Highlights one city (the list follows the highlight) and redraws every city marker. */
    void highlight(SurroundingMapDataHolder.SurroundingMapItem selected) {
        // The selected item becomes the only one with first set: it switches to the selected
        // images and rises to z-index 100, while the rest take the unselected images at 2. An item
        // that is not in markerToItem just clears every flag.
        for (Map.Entry<MapProvider.MarkerOptions2, SurroundingMapDataHolder.SurroundingMapItem> entry : this.markerToItem.entrySet()) {
            SurroundingMapDataHolder.SurroundingMapItem item = entry.getValue();
            item.first = item == selected;
            // Each call renders a new bitmap for every marker, since cityBitmap builds and
            // captures a fresh view each time.
            entry.getKey().setIcon(cityBitmap(item)).setZIndex(item.first ? 100.0f : 2.0f);
        }
        this.mapController.invalidate();
    }

    private Bitmap cityBitmap(SurroundingMapDataHolder.SurroundingMapItem item) {
        TravelDestinationSurroundingMapNetData.CityCellData cell = item.cityCell;
        // Example: a selected item uses selectedIcon with selectedBgImgUrl, and an unselected one
        // uses unSelectedIcon with unSelectedBgImgUrl; the name is the same in both.
        return item.first ? markerBitmap(cell.selectedIcon, cell.selectedBgImgUrl, cell.name) : markerBitmap(cell.unSelectedIcon, cell.unSelectedBgImgUrl, cell.name);
    }

    /** The icon above the name; the name sits on the background image when there is one. */
    private Bitmap markerBitmap(String iconUrl, String bgUrl, String name) {
        Context context = getContext2();
        LinearLayout markerView = new LinearLayout(context);
        markerView.setOrientation(LinearLayout.VERTICAL);
        markerView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextSize(12.0f);
        nameView.setGravity(Gravity.CENTER);
        // No holder, an empty url or a null bitmap from the holder all leave the name without a
        // background.
        Bitmap bg = this.holder != null && !TextUtils.isEmpty(bgUrl) ? this.holder.getBitmap(bgUrl) : null;
        if (bg != null) {
            nameView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bg));
        }
        markerView.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The icon view is added only when a bitmap is found, so a marker can be just its name.
        Bitmap icon = this.holder != null && !TextUtils.isEmpty(iconUrl) ? this.holder.getBitmap(iconUrl) : null;
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageBitmap(icon);
            markerView.addView(iconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The view is never attached to a window; captureBitmap turns it into the bitmap the
        // marker shows.
        return TravelCompatUtils.captureBitmap(markerView);
    }
}
