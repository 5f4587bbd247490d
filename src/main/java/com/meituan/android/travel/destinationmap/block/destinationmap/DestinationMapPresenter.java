/*
 * Connects the map view to the rest of the page. setBlock subscribes to search data and map events
 * and copies each one into the shared DestinationMapState, which InOperationView applies on its
 * next onViewReady. In the other direction, MapView turns marker taps and camera start and finish
 * callbacks into actions and passes them to onEvent, which posts them onward as PoiDeselectEvent,
 * MapDismissEvent or MapResetEvent. MapView also writes the visible centre point and half-width
 * distance to the whiteboard when the camera stops. Marker bitmaps are drawn by two reused
 * TravelMapMarkerView instances, with icons looked up in the state's bitmap map.
 */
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

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.action.HidePoiDetailAction;
import com.meituan.android.travel.destinationmap.action.SelectedPoiAction;
import com.meituan.android.travel.destinationmap.action.ShowPoiDetailAction;
import com.meituan.android.travel.destinationmap.block.destinationmap.DestinationMapBlock.InOperationView;
import com.meituan.android.travel.destinationmap.data.MapCoordinate;
import com.meituan.android.travel.destinationmap.event.FilterVisibilityEvent;
import com.meituan.android.travel.destinationmap.event.MapBoundsEvent;
import com.meituan.android.travel.destinationmap.event.MapDismissEvent;
import com.meituan.android.travel.destinationmap.event.MapRefreshEvent;
import com.meituan.android.travel.destinationmap.event.MapResetEvent;
import com.meituan.android.travel.destinationmap.event.MapStateChangeEvent;
import com.meituan.android.travel.destinationmap.event.PoiDeselectEvent;
import com.meituan.android.travel.destinationmap.event.PoiSelectEvent;
import com.meituan.android.travel.map.DefaultMapProvider;
import com.meituan.android.travel.map.MapProvider.MapController;
import com.meituan.android.travel.map.MapProvider.MapHost;
import com.meituan.android.travel.map.MapProvider.MarkerOptions2;
import com.meituan.android.travel.map.MapProvider.UiSettings2;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelMapMarkerView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Presenter whose subscription handlers only record data in the state; none of them touches the
 * map directly.
 */
public final class DestinationMapPresenter extends BasePresenter<InOperationView> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * DestinationMapBlock constructs it with the same InOperationView the block uses; subscriptions
   * are set up later, in setBlock.
   */
  public DestinationMapPresenter(Context context, InOperationView view) {
    super(context, view);
    if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "8598e978b7c778723cc6b7b28a0fa1f3", 6917529027641081856L, new Class[]{Context.class, InOperationView.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "8598e978b7c778723cc6b7b28a0fa1f3", new Class[]{Context.class, InOperationView.class}, Void.TYPE);
    }
  }

  @Override
  public final void setBlock(RipperBlock2 block) {
    if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1c9cd34f2f5796f107b04d2e2ac038b3", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1c9cd34f2f5796f107b04d2e2ac038b3", new Class[]{RipperBlock2.class}, Void.TYPE);
      return;
    }

    // Subscriptions are registered only after super.setBlock has run.
    super.setBlock(block);
    this.subscribeType(TravelDestinationMapSearchData.class, new Action1<TravelDestinationMapSearchData>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(TravelDestinationMapSearchData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "38136e741270cb55a3e2da0c4a9b9041", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "38136e741270cb55a3e2da0c4a9b9041", new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE);
          return;
        }

        // Null search data is ignored, which leaves the previous markers and styling in place.
        if (data != null) {
          // getView() is the InOperationView, so the data lands in the same state object that
          // onViewReady reads; the markers change only on that next pass.
          bindSearchData(data, getView().getModel().getValue());
        }
      }
    });

    this.subscribeType(PoiSelectEvent.class, new Action1<PoiSelectEvent>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(PoiSelectEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "c872f7fe3b95ed4a876b27f7904a966b", 4611686018427387904L, new Class[]{PoiSelectEvent.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "c872f7fe3b95ed4a876b27f7904a966b", new Class[]{PoiSelectEvent.class}, Void.TYPE);
          return;
        }

        if (event != null) {
          DestinationMapState state = getView().getModel().getValue();
          // Only stores the POI. onViewReady restyles its marker and then clears this field.
          state.selectedPoi = event.poi;
        }
      }
    });

    this.subscribeType(MapStateChangeEvent.class, new Action1<MapStateChangeEvent>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(MapStateChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d367865659e5b193a5f8b233c82dfb04", 4611686018427387904L, new Class[]{MapStateChangeEvent.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d367865659e5b193a5f8b233c82dfb04", new Class[]{MapStateChangeEvent.class}, Void.TYPE);
          return;
        }

        if (event != null) {
          DestinationMapState state = getView().getModel().getValue();
          // expanded and interactive become the hasSelectedPoi and hasFocus one-shot flags. For
          // example, expanded true with interactive false makes the next pass move to the current
          // location only.
          state.hasSelectedPoi = event.expanded;
          state.hasFocus = event.interactive;
        }
      }
    });

    this.subscribeType(MapRefreshEvent.class, new Action1<MapRefreshEvent>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(MapRefreshEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "8d67327253834b7186960ef9ed6d9694", 4611686018427387904L, new Class[]{MapRefreshEvent.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "8d67327253834b7186960ef9ed6d9694", new Class[]{MapRefreshEvent.class}, Void.TYPE);
          return;
        }

        DestinationMapState state = getView().getModel().getValue();
        // A refresh event carries nothing. It only raises markerCleared, which onViewReady turns
        // into a pending fit and a zoom to the default level.
        state.markerCleared = true;
      }
    });

    this.subscribeType(FilterVisibilityEvent.class, new Action1<FilterVisibilityEvent>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(FilterVisibilityEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "fa8ccc1275ba934cdff9b5ce7946d673", 4611686018427387904L, new Class[]{FilterVisibilityEvent.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "fa8ccc1275ba934cdff9b5ce7946d673", new Class[]{FilterVisibilityEvent.class}, Void.TYPE);
          return;
        }

        DestinationMapState state = getView().getModel().getValue();
        // Stores the event's visibility as the tri-state showBadge. onViewReady applies it to
        // touch interception and then resets it to null.
        state.showBadge = event.visible;
      }
    });

    this.subscribeType(MapBoundsEvent.class, new Action1<MapBoundsEvent>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(MapBoundsEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "534fbbc4e28b42054531c194fbad2aeb", 4611686018427387904L, new Class[]{MapBoundsEvent.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "534fbbc4e28b42054531c194fbad2aeb", new Class[]{MapBoundsEvent.class}, Void.TYPE);
          return;
        }

        final DestinationMapState state = getView().getModel().getValue();
        // visibleRect is kept across passes, not cleared. Marker title visibility and the
        // whiteboard centre point are both computed from it.
        state.visibleRect = event.bounds;
      }
    });

  }

  /**
   * Static, so it acts only on the state passed in. It replaces every styling field together with
   * the list, overwriting each field with whatever the matching getter returns.
   */
  public static void bindSearchData(TravelDestinationMapSearchData data, DestinationMapState state) {
    if (PatchProxy.isSupport(new Object[]{data, state}, null, changeQuickRedirect, true, "5781e4b3861e545b93cfea690600dee6", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class, DestinationMapState.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data, state}, null, changeQuickRedirect, true, "5781e4b3861e545b93cfea690600dee6", new Class[]{TravelDestinationMapSearchData.class, DestinationMapState.class}, Void.TYPE);
      return;
    }

    // A new non-null poiList makes the next onViewReady clear and redraw every marker.
    state.poiList = data.getPoiList();
    state.showNameMaxDistance = data.getShowNameMaxDistance();
    state.favoriteMarkerIconUrl = data.getFavoriteMarkerIconUrl();
    state.favoriteMarkerSelectedIconUrl = data.getFavoriteMarkerSelectedIconUrl();
    state.locMarkerIconUrl = data.getLocMarkerIconUrl();
    state.favoriteTitleColor = data.getFavoriteTitleColor();
    // destLatLng is the camera target for a hasFocus request and for fitting an empty list.
    state.destLatLng = data.getDestLatLng();
    // loadIcon reads icons only from this map, so a URL missing from it shows the placeholder
    // drawable.
    state.url2BmpMap = data.getUrl2BmpMap();
  }

  @Override
  public final void onEvent(Object event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e73889df1cda9a36c2227c16a77a7c16", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e73889df1cda9a36c2227c16a77a7c16", new Class[]{Object.class}, Void.TYPE);
      return;
    }

    // Only three action types are translated. Any other event is neither handled nor passed to the
    // superclass.
    if (event instanceof SelectedPoiAction) {
      SelectedPoiAction action = (SelectedPoiAction) event;
      // The event carries the POI left selected after the tap, which is null when the tap
      // deselected it.
      this.postEvent(new PoiDeselectEvent(action.poi));
    } else if (event instanceof ShowPoiDetailAction) {
      // Reached when the camera starts moving.
      this.postEvent(new MapDismissEvent());
    } else if (event instanceof HidePoiDetailAction) {
      // Reached once after a programmatic move or the first map load settles.
      this.postEvent(new MapResetEvent());
    }
  }

  /**
   * The map side of the view: it owns the map host and controller, the marker and POI maps, the
   * selection and the camera flags. Its marker and camera callbacks post their work to a
   * main-looper handler, so that work runs on the main thread.
   */
  public static final class MapView {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Set in InOperationView.createView and null before that; each callback checks it before
       * sending an action.
       */
      BasePresenter presenter;
      Context context;
      MapHost mapHost;
      /**
       * Controller taken from the map host and used for markers, camera moves and listeners.
       */
      MapController mapController;
      Map<MarkerOptions2, TravelDestinationMapSearchData.Poi> markerToPoi;
      Map<TravelDestinationMapSearchData.Poi, MarkerOptions2> poiToMarker;
      /**
       * POI currently shown as selected, or null. Taps change it, and so does onViewReady when a
       * list marks a POI isSelected.
       */
      TravelDestinationMapSearchData.Poi selectedPoi;
      /**
       * Null when no location marker is on the map; onViewReady uses that to choose between adding
       * a new marker and moving the existing one.
       */
      MarkerOptions2 locationMarker;
      /**
       * Off-screen ImageView, sized and laid out in the constructor so it can be captured to a
       * bitmap for the location marker.
       */
      ImageView locationImage;
      Handler handler;
      /**
       * Set by a refit request and cleared when the next POI list, empty or not, is drawn. It
       * defaults to false, so lists are not fitted until a refresh arrives.
       */
      boolean needsFit;
      /**
       * Only ever set to true in this code, so fits of several POIs are animated.
       */
      boolean animateFit;
      /**
       * One-shot flag: set before programmatic moves and on map load, and consumed by the next
       * camera-finished callback that resolves a centre point.
       */
      boolean hideDetailOnIdle;
      /**
       * Last state handed over by onViewReady. It is null until then, and the camera-finished
       * callback skips its work while it is null.
       */
      DestinationMapState state;
      /**
       * The two renderers are reused: every marker bitmap is drawn by one of them, so each bitmap
       * must be captured before the view is set up for the next POI.
       */
      private TravelMapMarkerView normalMarkerView;
      private TravelMapMarkerView selectedMarkerView;
      private boolean initialized;

      public MapView(Context context) {
          if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b6686c744b6ef63dc6535d4e80e633e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b6686c744b6ef63dc6535d4e80e633e", new Class[]{Context.class}, Void.TYPE);
              return;
          }
          this.initialized = true;
          this.animateFit = true;
          this.hideDetailOnIdle = false;
          this.context = context;
          this.markerToPoi = new HashMap<>();
          this.poiToMarker = new HashMap<>();
          // Main-looper handler. Marker and camera callbacks post through it instead of doing
          // their work inside the controller's callback.
          this.handler = new Handler(Looper.getMainLooper());
          // The host and controller come from a new DefaultMapProvider, and the controller is
          // zoomed to the default level before any listener is attached.
          this.mapHost = new DefaultMapProvider(context).getHost();
          this.mapController = this.mapHost.getController();
          this.mapController.zoomToDefaultLevel();
          this.mapController.setOnMarkerClickListener(new MapController.OnMarkerClickListener() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public final boolean onMarkerClick(MarkerOptions2 markerOptions2) {
                  if (PatchProxy.isSupport(new Object[]{markerOptions2}, this, changeQuickRedirect, false, "1350cbf975815623f583b6627c9720ff", 4611686018427387904L, new Class[]{MarkerOptions2.class}, Boolean.TYPE)) {
                      return ((Boolean) PatchProxy.accessDispatch(new Object[]{markerOptions2}, this, changeQuickRedirect, false, "1350cbf975815623f583b6627c9720ff", new Class[]{MarkerOptions2.class}, Boolean.TYPE)).booleanValue();
                  }
                  // Only markers recorded in markerToPoi count. The location marker, or any other
                  // unmapped marker, makes this method return false.
                  final TravelDestinationMapSearchData.Poi poi = MapView.this.markerToPoi.get(markerOptions2);
                  if (poi != null) {
                      // The selection change is posted, so it runs only after this callback has
                      // returned true.
                      MapView.this.handler.post(new Runnable() {
                          public static ChangeQuickRedirect changeQuickRedirect;

                          @Override
                          public final void run() {
                              TravelDestinationMapSearchData.Poi poi2 = null;
                              if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d215f437018aac3d180400b05b1df08e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d215f437018aac3d180400b05b1df08e", new Class[0], Void.TYPE);
                                  return;
                              }
                              final MapView destinationMapPresenter = MapView.this;
                              TravelDestinationMapSearchData.Poi poi3 = poi;
                              DestinationMapState destinationMapState = MapView.this.state;
                              if (PatchProxy.isSupport(new Object[]{poi3, destinationMapState}, destinationMapPresenter, MapView.changeQuickRedirect, false, "f49cce629d2c0901cd6d426447ce2921", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.Poi.class, DestinationMapState.class}, Void.TYPE)) {
                                  PatchProxy.accessDispatch(new Object[]{poi3, destinationMapState}, destinationMapPresenter, MapView.changeQuickRedirect, false, "f49cce629d2c0901cd6d426447ce2921", new Class[]{TravelDestinationMapSearchData.Poi.class, DestinationMapState.class}, Void.TYPE);
                              } else {
                                  // Computed once per tap and used for every marker restyled
                                  // during that tap.
                                  double calculateZoom = destinationMapPresenter.mapController.getHalfWidthDistance(destinationMapState.visibleRect);
                                  // Tapping the selected POI deselects it; tapping another moves the selection
                                  if (destinationMapPresenter.selectedPoi != null) {
                                      // The comparison is by identity, so the tapped POI must be
                                      // the same object as selectedPoi, as it is when both come
                                      // from the current list.
                                      if (poi3 == destinationMapPresenter.selectedPoi) {
                                          poi3.select();
                                          destinationMapPresenter.refreshMarker(poi3, calculateZoom, destinationMapState);
                                          destinationMapPresenter.selectedPoi = null;
                                      } else {
                                          // When the selection switches, select() is called on the
                                          // old POI before the new one, both markers are restyled,
                                          // and then selectedPoi moves. For example, with A
                                          // selected, tapping B restyles A then B and sends
                                          // SelectedPoiAction(B); tapping B again sends
                                          // SelectedPoiAction(null).
                                          destinationMapPresenter.selectedPoi.select();
                                          poi3.select();
                                          destinationMapPresenter.refreshMarker(destinationMapPresenter.selectedPoi, calculateZoom, destinationMapState);
                                          destinationMapPresenter.refreshMarker(poi3, calculateZoom, destinationMapState);
                                          destinationMapPresenter.selectedPoi = poi3;
                                      }
                                  } else {
                                      // With no prior selection, the tapped POI becomes selected.
                                      poi3.select();
                                      destinationMapPresenter.refreshMarker(poi3, calculateZoom, destinationMapState);
                                      destinationMapPresenter.selectedPoi = poi3;
                                  }
                                  if (destinationMapPresenter.presenter != null) {
                                      BasePresenter basePresenter = destinationMapPresenter.presenter;
                                      if (destinationMapPresenter.selectedPoi != null) {
                                          poi2 = destinationMapPresenter.selectedPoi;
                                      }
                                      // Sent straight to the presenter's onEvent, where it becomes
                                      // a PoiDeselectEvent.
                                      basePresenter.onEvent(new SelectedPoiAction(poi2));
                                  }
                              }
                          }
                      });
                      // Returning true consumes the click; the real work happens later, on the
                      // handler.
                      return true;
                  }
                  // Returning false leaves the click unconsumed.
                  return false;
              }
          });
          this.mapController.setCameraChangeListener(new MapController.CameraChangeListener() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public final void onCameraMoveStarted() {
                  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "434ee046328c8c186e6b0d3f6c51768c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "434ee046328c8c186e6b0d3f6c51768c", new Class[0], Void.TYPE);
                  } else {
                      // Each camera-move start sends ShowPoiDetailAction, once the presenter link
                      // exists.
                      MapView.this.handler.post(new Runnable() {
                          public static ChangeQuickRedirect changeQuickRedirect;

                          @Override
                          public final void run() {
                              if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaba9978641c0f34cc6c85d66129a7c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaba9978641c0f34cc6c85d66129a7c9", new Class[0], Void.TYPE);
                              } else if (MapView.this.presenter != null) {
                                  MapView.this.presenter.onEvent(new ShowPoiDetailAction());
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
                      MapView.this.handler.post(new Runnable() {
                          public static ChangeQuickRedirect changeQuickRedirect;

                          @Override
                          public final void run() {
                              if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be7b0305c8b668d89bf18dfa908d0794", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be7b0305c8b668d89bf18dfa908d0794", new Class[0], Void.TYPE);
                              } else if (MapView.this.presenter != null && MapView.this.state != null && MapView.this.state.visibleRect != null) {
                                  double calculateZoom = MapView.this.mapController.getHalfWidthDistance(MapView.this.state.visibleRect);
                                  // Converts the centre pixel of visibleRect to a map coordinate.
                                  // For a rect of 0,0,1080,1200, this asks for the point at
                                  // 540,600.
                                  TravelLatLng fromScreenLocation = MapView.this.mapController.fromScreenLocation(MapView.this.state.visibleRect.centerX(), MapView.this.state.visibleRect.centerY());
                                  if (fromScreenLocation != null) {
                                      // The whiteboard value holds the half-width distance,
                                      // latitude and longitude in that order, under a fixed key
                                      // whose exact spelling must match wherever the value is
                                      // read.
                                      MapView.this.presenter.resolveWhiteBoard().putValue("destination_map_location_wihtebord_data", new MapCoordinate(calculateZoom, fromScreenLocation.lat, fromScreenLocation.lng));
                                      // The flag is consumed only when a centre point resolves, so
                                      // a stop where fromScreenLocation returns null leaves it
                                      // armed for the next stop.
                                      if (MapView.this.hideDetailOnIdle) {
                                          MapView.this.hideDetailOnIdle = false;
                                          MapView.this.presenter.onEvent(new HidePoiDetailAction());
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
                      // Arms the one-shot flag so that the first settle after loading sends
                      // HidePoiDetailAction.
                      MapView.this.hideDetailOnIdle = true;
                  }
              }
          });
          // Default map controls are turned off when the controller exposes UI settings; a null
          // settings object skips this step.
          UiSettings2 uiSettings = this.mapController.getUiSettings();
          if (uiSettings != null) {
              uiSettings.setZoomControlsEnabled(false);
              uiSettings.setMyLocationButtonEnabled(false);
              uiSettings.setCompassEnabled(false);
              uiSettings.setLogoPosition(0);
          }
          this.normalMarkerView = new TravelMapMarkerView(context);
          this.normalMarkerView.setIconSize(DisplayUtils.dp2px(context, 36.0f), DisplayUtils.dp2px(context, 36.0f));
          this.selectedMarkerView = new TravelMapMarkerView(context);
          // Selected markers are drawn from a larger 53x56dp icon, normal ones from a 36x36dp
          // icon.
          this.selectedMarkerView.setIconSize(DisplayUtils.dp2px(context, 53.0f), DisplayUtils.dp2px(context, 56.0f));
          this.locationImage = new ImageView(context);
          int iconSize = DisplayUtils.dp2px(context, 20.0f);
          this.locationImage.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
          // Measuring with EXACTLY specs and laying out at 0,0 gives the detached ImageView a real
          // 20dp size. A bitmap capture needs that size, because the view is never attached to a
          // window.
          this.locationImage.measure(View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY));
          this.locationImage.layout(0, 0, this.locationImage.getMeasuredWidth(), this.locationImage.getMeasuredHeight());
      }

      /**
       * Draws one marker bitmap. It picks the renderer and icon from isSelected and isFavorite,
       * sets the title and its colour, decides title visibility from depart, then captures the
       * view.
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
          // Favourite POIs use the state's shared favourite icons; others use their own selected
          // or unselected icon URL.
          if (poi.isFavorite()) {
              unSelectedIcon = poi.isSelected ? destinationMapState.favoriteMarkerSelectedIconUrl : destinationMapState.favoriteMarkerIconUrl;
          } else {
              unSelectedIcon = poi.isSelected ? poi.getSelectedIcon() : poi.getUnSelectedIcon();
          }
          final String poiName = poi.getTitle();
          // MarkerData supplies only the title; getImageUrl returns null, and the icon comes from
          // setImage on the next line instead.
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
          // Favourites share the state's title colour; other POIs use their own markerColor.
          travelMapMarkerView.setTitleColor(TravelCompatUtils.getColor(poi.isFavorite() ? destinationMapState.favoriteTitleColor : poi.markerColor));
          // The title shows when showNameMaxDistance is not positive, when the POI is a favourite
          // or core scenic, or when depart is at most the limit. For example, with a limit of
          // 5000, depart 3000 shows it, and depart 8000 hides it unless the POI is a favourite or
          // core scenic. The negated comparisons also show it when either value is NaN.
          travelMapMarkerView.setTitleVisible(PatchProxy.isSupport(new Object[]{destinationMapState, poi, new Double(depart)}, this, changeQuickRedirect, false, "ed5abc25c25a4d990493a25924b8d952", 4611686018427387904L, new Class[]{DestinationMapState.class, TravelDestinationMapSearchData.Poi.class, Double.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{destinationMapState, poi, new Double(depart)}, this, changeQuickRedirect, false, "ed5abc25c25a4d990493a25924b8d952", new Class[]{DestinationMapState.class, TravelDestinationMapSearchData.Poi.class, Double.TYPE}, Boolean.TYPE)).booleanValue() : !(destinationMapState.showNameMaxDistance > 0.0d) || poi.isFavorite() || poi.isCoreScenic() || !(destinationMapState.showNameMaxDistance < depart));
          // Captured at once, because the same view is set up again for the next marker.
          return travelMapMarkerView.getViewBitmap();
      }

      /**
       * Restyles one existing marker after a selection change; a POI with no entry in poiToMarker
       * is ignored.
       */
      void refreshMarker(TravelDestinationMapSearchData.Poi poi, double d, DestinationMapState destinationMapState) {
          if (PatchProxy.isSupport(new Object[]{poi, new Double(d), destinationMapState}, this, changeQuickRedirect, false, "69e908b1e3f452ce52f25b34bf9930e3", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.Poi.class, Double.TYPE, DestinationMapState.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{poi, new Double(d), destinationMapState}, this, changeQuickRedirect, false, "69e908b1e3f452ce52f25b34bf9930e3", new Class[]{TravelDestinationMapSearchData.Poi.class, Double.TYPE, DestinationMapState.class}, Void.TYPE);
              return;
          }
          // A null POI or null state returns without touching the map.
          if (poi == null || destinationMapState == null) {
              return;
          }
          MarkerOptions2 markerOptions2 = this.poiToMarker.get(poi);
          if (markerOptions2 != null) {
              // Selected markers sit at z-index 100, above normal ones at 2, and use a vertical
              // anchor of 0.625 instead of 0.55.
              if (poi.isSelected) {
                  markerOptions2.setAnchor(0.5f, 0.625f);
                  markerOptions2.setZIndex(100.0f);
              } else {
                  markerOptions2.setAnchor(0.5f, 0.55f);
                  markerOptions2.setZIndex(2.0f);
              }
              // The icon is rebuilt from the current isSelected, so select() has to be called
              // before this method.
              markerOptions2.setIcon(createMarkerBitmap(destinationMapState, poi, d));
              markerOptions2.setPosition(poi.getPosition());
              // Invalidates after each restyle, so a selection switch invalidates twice.
              this.mapController.invalidate();
          }
      }

      /**
       * Resolves a bitmap only from url2BmpMap, which bindSearchData must have set first; no
       * download happens here.
       */
      public final Bitmap loadIcon(DestinationMapState destinationMapState, String str) {
          if (PatchProxy.isSupport(new Object[]{destinationMapState, str}, this, changeQuickRedirect, false, "90bbdfaa9e1ce6ab956156b180e5a162", 4611686018427387904L, new Class[]{DestinationMapState.class, String.class}, Bitmap.class)) {
              return (Bitmap) PatchProxy.accessDispatch(new Object[]{destinationMapState, str}, this, changeQuickRedirect, false, "90bbdfaa9e1ce6ab956156b180e5a162", new Class[]{DestinationMapState.class, String.class}, Bitmap.class);
          }
          Bitmap bitmap = destinationMapState.url2BmpMap.get(str);
          if (bitmap == null) {
              // On a miss, the placeholder drawable's bitmap is used when it is a BitmapDrawable;
              // otherwise null is returned.
              Drawable drawable = this.context.getResources().getDrawable(R.drawable.trip_travel__image_place_holder);
              if (drawable instanceof BitmapDrawable) {
                  return ((BitmapDrawable) drawable).getBitmap();
              }
              return bitmap;
          }
          return bitmap;
      }
  }
}
