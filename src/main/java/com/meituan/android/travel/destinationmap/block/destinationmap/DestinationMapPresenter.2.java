package com.meituan.android.travel.destinationmap.block.destinationmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.action.HidePoiDetailAction;
import com.meituan.android.travel.destinationmap.action.SelectedPoiAction;
import com.meituan.android.travel.destinationmap.action.ShowPoiDetailAction;
import com.meituan.android.travel.destinationmap.data.MapCoordinate;
import com.meituan.android.travel.map.DefaultMapProvider;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.map.MapController;
import com.meituan.android.travel.map.MapHost;
import com.meituan.android.travel.map.MarkerOptions2;
import com.meituan.android.travel.map.UiSettings2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelMapMarkerView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the map view and markers for the destination map block. markerToPoi and poiToMarker are
 * inverse maps. selectedPoi is the single POI drawn in the selected style, or null when none is
 * selected.
 */
public final class DestinationMapPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    BasePresenter presenter;
    Context context;
    MapHost mapHost;
    MapController mapController;
    Map<MarkerOptions2, TravelDestinationMapSearchData.Poi> markerToPoi;
    Map<TravelDestinationMapSearchData.Poi, MarkerOptions2> poiToMarker;
    TravelDestinationMapSearchData.Poi selectedPoi;
    MarkerOptions2 locationMarker;
    ImageView locationImage;
    Handler handler;
    boolean needsFit;
    boolean animateFit;
    boolean hideDetailOnIdle;
    DestinationMapState state;
    private TravelMapMarkerView normalMarkerView;
    private TravelMapMarkerView selectedMarkerView;
    private boolean initialized;

    public DestinationMapPresenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b6686c744b6ef63dc6535d4e80e633e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b6686c744b6ef63dc6535d4e80e633e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Fits animate by default. hideDetailOnIdle stays off until the map loads or a
        // programmatic move sets it.
        this.initialized = true;
        this.animateFit = true;
        this.hideDetailOnIdle = false;
        this.context = context;
        this.markerToPoi = new HashMap<>();
        this.poiToMarker = new HashMap<>();
        // Handler on the main looper. Map callbacks post their work here so presenter events and
        // marker updates run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.mapHost = new DefaultMapProvider(context).getHost();
        this.mapController = this.mapHost.getController();
        // One zoom step is applied before any POI is shown.
        this.mapController.zoomIn();
        this.mapController.setOnMarkerClickListener(new MapController.OnMarkerClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onMarkerClick(MarkerOptions2 markerOptions2) {
                if (PatchProxy.isSupport(new Object[]{markerOptions2}, this, changeQuickRedirect, false, "1350cbf975815623f583b6627c9720ff", 4611686018427387904L, new Class[]{MarkerOptions2.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{markerOptions2}, this, changeQuickRedirect, false, "1350cbf975815623f583b6627c9720ff", new Class[]{MarkerOptions2.class}, Boolean.TYPE)).booleanValue();
                }
                // Only POI markers are in markerToPoi. A tap on the location marker or an unknown
                // marker returns false and leaves the map's default handling in place.
                final TravelDestinationMapSearchData.Poi poi = DestinationMapPresenter.this.markerToPoi.get(markerOptions2);
                if (poi != null) {
                    // Posted, not run inline, so the selection change happens after the click
                    // callback has returned.
                    DestinationMapPresenter.this.handler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            TravelDestinationMapSearchData.Poi poi2 = null;
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d215f437018aac3d180400b05b1df08e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d215f437018aac3d180400b05b1df08e", new Class[0], Void.TYPE);
                                return;
                            }
                            final DestinationMapPresenter destinationMapPresenter = DestinationMapPresenter.this;
                            TravelDestinationMapSearchData.Poi poi3 = poi;
                            DestinationMapState destinationMapState = DestinationMapPresenter.this.state;
                            if (PatchProxy.isSupport(new Object[]{poi3, destinationMapState}, destinationMapPresenter, DestinationMapPresenter.changeQuickRedirect, false, "f49cce629d2c0901cd6d426447ce2921", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.Poi.class, DestinationMapState.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{poi3, destinationMapState}, destinationMapPresenter, DestinationMapPresenter.changeQuickRedirect, false, "f49cce629d2c0901cd6d426447ce2921", new Class[]{TravelDestinationMapSearchData.Poi.class, DestinationMapState.class}, Void.TYPE);
                            } else {
                                // Zoom is read from the current visible rect so redrawn markers
                                // follow the same title rule as the rest.
                                double calculateZoom = destinationMapPresenter.mapController.calculateZoom(destinationMapState.visibleRect);
                                // Tapping the selected POI deselects it; tapping another moves the selection
                                if (destinationMapPresenter.selectedPoi != null) {
                                    if (poi3 == destinationMapPresenter.selectedPoi) {
                                        poi3.select();
                                        destinationMapPresenter.refreshMarker(poi3, calculateZoom, destinationMapState);
                                        destinationMapPresenter.selectedPoi = null;
                                    } else {
                                        destinationMapPresenter.selectedPoi.select();
                                        poi3.select();
                                        destinationMapPresenter.refreshMarker(destinationMapPresenter.selectedPoi, calculateZoom, destinationMapState);
                                        destinationMapPresenter.refreshMarker(poi3, calculateZoom, destinationMapState);
                                        destinationMapPresenter.selectedPoi = poi3;
                                    }
                                } else {
                                    poi3.select();
                                    destinationMapPresenter.refreshMarker(poi3, calculateZoom, destinationMapState);
                                    destinationMapPresenter.selectedPoi = poi3;
                                }
                                // presenter stays null until createView sets it. Taps before that
                                // restyle markers but send no action.
                                if (destinationMapPresenter.presenter != null) {
                                    BasePresenter basePresenter = destinationMapPresenter.presenter;
                                    if (destinationMapPresenter.selectedPoi != null) {
                                        poi2 = destinationMapPresenter.selectedPoi;
                                    }
                                    // Carries the new selection, or null after the selected POI
                                    // was tapped again.
                                    basePresenter.onEvent(new SelectedPoiAction(poi2));
                                }
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        this.mapController.setOnCameraChangeListener(new MapController.CameraChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCameraMoveStarted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "434ee046328c8c186e6b0d3f6c51768c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "434ee046328c8c186e6b0d3f6c51768c", new Class[0], Void.TYPE);
                } else {
                    // Sent at the start of every camera move, whether caused by the user or by
                    // code.
                    DestinationMapPresenter.this.handler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaba9978641c0f34cc6c85d66129a7c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaba9978641c0f34cc6c85d66129a7c9", new Class[0], Void.TYPE);
                            } else if (DestinationMapPresenter.this.presenter != null) {
                                DestinationMapPresenter.this.presenter.onEvent(new ShowPoiDetailAction());
                            }
                        }
                    });
                }
            }

            @Override
            public final void onCameraMoveFinished() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e812de6f7bb75a34f9ba531fec195141", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e812de6f7bb75a34f9ba531fec195141", new Class[0], Void.TYPE);
                } else {
                    DestinationMapPresenter.this.handler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be7b0305c8b668d89bf18dfa908d0794", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be7b0305c8b668d89bf18dfa908d0794", new Class[0], Void.TYPE);
                            } else if (DestinationMapPresenter.this.presenter != null && DestinationMapPresenter.this.state != null && DestinationMapPresenter.this.state.visibleRect != null) {
                                double calculateZoom = DestinationMapPresenter.this.mapController.calculateZoom(DestinationMapPresenter.this.state.visibleRect);
                                // The map point under the centre of the visible rect is stored,
                                // not the point under the centre of the whole view.
                                TravelLatLng fromScreenLocation = DestinationMapPresenter.this.mapController.fromScreenLocation(DestinationMapPresenter.this.state.visibleRect.centerX(), DestinationMapPresenter.this.state.visibleRect.centerY());
                                if (fromScreenLocation != null) {
                                    // The whiteboard key is spelled as it stands. Any reader must
                                    // use exactly the same string.
                                    DestinationMapPresenter.this.presenter.resolveWhiteBoard().putValue("destination_map_location_wihtebord_data", new MapCoordinate(calculateZoom, fromScreenLocation.lat, fromScreenLocation.lng));
                                    // hideDetailOnIdle is one-shot. It is cleared only when a
                                    // centre could be resolved, otherwise it waits for a later
                                    // idle.
                                    if (DestinationMapPresenter.this.hideDetailOnIdle) {
                                        DestinationMapPresenter.this.hideDetailOnIdle = false;
                                        DestinationMapPresenter.this.presenter.onEvent(new HidePoiDetailAction());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        this.mapController.setOnMapLoadedListener(new MapController.OnMapLoadedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMapLoaded() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e094b98ec8a80d528890078d1dc46ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e094b98ec8a80d528890078d1dc46ae", new Class[0], Void.TYPE);
                } else {
                    // After the map loads, the first camera idle with a resolvable centre hides
                    // the POI detail.
                    DestinationMapPresenter.this.hideDetailOnIdle = true;
                }
            }
        });
        UiSettings2 uiSettings = this.mapController.getUiSettings();
        // When no settings object is returned, the map keeps its default controls.
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setLogoPosition(0);
        }
        this.normalMarkerView = new TravelMapMarkerView(context);
        // Two marker views serve every POI: 36x36dp for normal markers and 53x56dp for selected
        // ones. Each bitmap is captured right away, which is why one view can be reused for many
        // markers.
        this.normalMarkerView.setMarkerSize(DisplayUtils.dp2px(context, 36.0f), DisplayUtils.dp2px(context, 36.0f));
        this.selectedMarkerView = new TravelMapMarkerView(context);
        this.selectedMarkerView.setMarkerSize(DisplayUtils.dp2px(context, 53.0f), DisplayUtils.dp2px(context, 56.0f));
        this.locationImage = new ImageView(context);
        int iconSize = DisplayUtils.dp2px(context, 20.0f);
        this.locationImage.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        // Measured and laid out once at exactly 20x20dp. The view is never attached, so this gives
        // it a size when it is drawn to a bitmap.
        this.locationImage.measure(View.MeasureSpec.makeMeasureSpec(iconSize, 1073741824), View.MeasureSpec.makeMeasureSpec(iconSize, 1073741824));
        this.locationImage.layout(0, 0, this.locationImage.getMeasuredWidth(), this.locationImage.getMeasuredHeight());
    }

    /**
     * Renders the bitmap for one POI on the shared view that matches its selection state. depart
     * is the calculateZoom value, which is compared with showNameMaxDistance to decide whether the
     * title is shown.
     */
    Bitmap createMarkerBitmap(DestinationMapState destinationMapState, TravelDestinationMapSearchData.Poi poi, double depart) {
        TravelMapMarkerView travelMapMarkerView;
        String unSelectedIcon;
        if (PatchProxy.isSupport(new Object[]{destinationMapState, poi, new Double(depart)}, this, changeQuickRedirect, false, "5b4bae77e8a3478f351993eff1f68420", 4611686018427387904L, new Class[]{DestinationMapState.class, TravelDestinationMapSearchData.Poi.class, Double.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{destinationMapState, poi, new Double(depart)}, this, changeQuickRedirect, false, "5b4bae77e8a3478f351993eff1f68420", new Class[]{DestinationMapState.class, TravelDestinationMapSearchData.Poi.class, Double.TYPE}, Bitmap.class);
        }
        if (poi.isSelected) {
            travelMapMarkerView = this.selectedMarkerView;
        } else {
            travelMapMarkerView = this.normalMarkerView;
        }
        // Favorite POIs use the state's favorite icon URLs and favorite title colour instead of
        // the POI's own.
        if (poi.isFavorite()) {
            unSelectedIcon = poi.isSelected ? destinationMapState.favoriteMarkerSelectedIconUrl : destinationMapState.favoriteMarkerIconUrl;
        } else {
            unSelectedIcon = poi.isSelected ? poi.getSelectedIcon() : poi.getUnSelectedIcon();
        }
        final String poiName = poi.getTitle();
        // No image URL is supplied here. The icon is set directly from loadIcon below.
        travelMapMarkerView.setData(new TravelMapMarkerView.MarkerData() {
            @Override
            public final String getImageUrl() {
                return null;
            }

            @Override
            public final String getTitle() {
                return poiName;
            }
        });
        travelMapMarkerView.setImage(loadIcon(destinationMapState, unSelectedIcon));
        travelMapMarkerView.setTitleColor(TravelCompatUtils.getColor(poi.isFavorite() ? destinationMapState.favoriteTitleColor : poi.markerColor));
        // The title is shown when showNameMaxDistance is not positive (or not a number), when the
        // POI is a favorite or core scenic, or when depart does not exceed the limit. For example,
        // with a limit of 15.0 an ordinary POI shows its title at depart 12.0 and hides it at
        // 16.0.
        travelMapMarkerView.setTitleVisible(PatchProxy.isSupport(new Object[]{destinationMapState, poi, new Double(depart)}, this, changeQuickRedirect, false, "ed5abc25c25a4d990493a25924b8d952", 4611686018427387904L, new Class[]{DestinationMapState.class, TravelDestinationMapSearchData.Poi.class, Double.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{destinationMapState, poi, new Double(depart)}, this, changeQuickRedirect, false, "ed5abc25c25a4d990493a25924b8d952", new Class[]{DestinationMapState.class, TravelDestinationMapSearchData.Poi.class, Double.TYPE}, Boolean.TYPE)).booleanValue() : !(destinationMapState.showNameMaxDistance > 0.0d) || poi.isFavorite() || poi.isCoreScenic() || !(destinationMapState.showNameMaxDistance < depart));
        // The view is shared, so the bitmap must be taken before the next call overwrites its
        // data.
        return travelMapMarkerView.getViewBitmap();
    }

    /**
     * Restyles an existing marker after its POI's selection changed. Null arguments, or a POI
     * without a marker, do nothing.
     */
    void refreshMarker(TravelDestinationMapSearchData.Poi poi, double d, DestinationMapState destinationMapState) {
        if (PatchProxy.isSupport(new Object[]{poi, new Double(d), destinationMapState}, this, changeQuickRedirect, false, "69e908b1e3f452ce52f25b34bf9930e3", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.Poi.class, Double.TYPE, DestinationMapState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi, new Double(d), destinationMapState}, this, changeQuickRedirect, false, "69e908b1e3f452ce52f25b34bf9930e3", new Class[]{TravelDestinationMapSearchData.Poi.class, Double.TYPE, DestinationMapState.class}, Void.TYPE);
            return;
        }
        if (poi == null || destinationMapState == null) {
            return;
        }
        MarkerOptions2 markerOptions2 = this.poiToMarker.get(poi);
        if (markerOptions2 != null) {
            if (poi.isSelected) {
                // The selected view is taller (56dp against 36dp), so its anchor point sits lower
                // on the bitmap.
                markerOptions2.setAnchor(0.5f, 0.625f);
                markerOptions2.setAlpha(100.0f);
            } else {
                markerOptions2.setAnchor(0.5f, 0.55f);
                markerOptions2.setAlpha(2.0f);
            }
            markerOptions2.setIcon(createMarkerBitmap(destinationMapState, poi, d));
            markerOptions2.setPosition(poi.getPosition());
            this.mapController.reset();
        }
    }

    /**
     * Icons come only from url2BmpMap. A URL that is not cached gets the placeholder drawable, and
     * if that placeholder is not a BitmapDrawable the result is null.
     */
    public final Bitmap loadIcon(DestinationMapState destinationMapState, String str) {
        if (PatchProxy.isSupport(new Object[]{destinationMapState, str}, this, changeQuickRedirect, false, "90bbdfaa9e1ce6ab956156b180e5a162", 4611686018427387904L, new Class[]{DestinationMapState.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{destinationMapState, str}, this, changeQuickRedirect, false, "90bbdfaa9e1ce6ab956156b180e5a162", new Class[]{DestinationMapState.class, String.class}, Bitmap.class);
        }
        Bitmap bitmap = destinationMapState.url2BmpMap.get(str);
        if (bitmap == null) {
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.trip_travel__image_place_holder);
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            return bitmap;
        }
        return bitmap;
    }
}
