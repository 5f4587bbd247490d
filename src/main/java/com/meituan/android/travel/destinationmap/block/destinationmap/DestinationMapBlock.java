/*
 * Wires the destination map into a weaver block. The block builds a DestinationMapPresenter around
 * an InOperationView, whose MapView owns the map host, and forwards lifecycle callbacks to that
 * host. Presenter subscriptions write into the shared DestinationMapState model;
 * InOperationView.onViewReady then reads that state, drives camera moves, rebuilds or restyles
 * markers through MapView, and toggles touch interception on the parent TravelMapLayout. Each
 * one-shot entry is reset after use, so state must be written before the view pass that should act
 * on it. Each method first asks PatchProxy whether a patch replaces it, and if so runs the
 * dispatch and skips its own body.
 */
package com.meituan.android.travel.destinationmap.block.destinationmap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.map.LatLngBounds2;
import com.meituan.android.travel.map.MapProvider.CameraBuilder;
import com.meituan.android.travel.map.MapProvider.MarkerOptions2;
import com.meituan.android.travel.map.MapProvider;
import com.meituan.android.travel.map.MarkerItem;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelMapLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

/**
 * Block that owns the map's lifecycle. It holds only the host reference and leaves all drawing to
 * InOperationView.
 */
public final class DestinationMapBlock extends WeaverBlock {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set once in the constructor from the view's MapView. Only the lifecycle overrides use it, and
   * each calls it after its own super call.
   */
  private MapProvider.MapHost mapController;

  public DestinationMapBlock(Context context, RipperModel model) {
    // The view is built before the presenter receives it, so the InOperationView constructor,
    // which creates the MapView and its map host, has already run when the cast below reads
    // mapView.
    super(new DestinationMapPresenter(context, new InOperationView(context)), model);
    if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "ac54d08b141ffc7a2a8b26b2e35d2704", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "ac54d08b141ffc7a2a8b26b2e35d2704", new Class[]{Context.class, RipperModel.class}, Void.TYPE);
      return;
    }

    // The cast relies on currentView() returning the InOperationView passed to super, whose
    // mapView field is already set.
    InOperationView view = (InOperationView) this.currentView();
    // Takes the map host from the view, going through a Robust patch when one is installed.
    mapController = PatchProxy.isSupport(new Object[0], view, InOperationView.changeQuickRedirect, false, "b2d4511fd22714b78e58ade346257a54", 4611686018427387904L, new Class[0], MapProvider.MapHost.class)
        ? (MapProvider.MapHost) PatchProxy.accessDispatch(new Object[0], view, InOperationView.changeQuickRedirect, false, "b2d4511fd22714b78e58ade346257a54", new Class[0], MapProvider.MapHost.class)
        : view.mapView.mapHost;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "984da1cbf87e87bb5de12e5a4bb2f834", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "984da1cbf87e87bb5de12e5a4bb2f834", new Class[]{Bundle.class}, Void.TYPE);
      return;
    }

    super.onCreate(savedInstanceState);
    // The map host gets the same savedInstanceState bundle, but only after the block's own
    // onCreate has run.
    mapController.onCreate(savedInstanceState);
  }

  @Override
  public final void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "361d9d09f88dad4edcdedcf64b4da04b", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "361d9d09f88dad4edcdedcf64b4da04b", new Class[0], Void.TYPE);
      return;
    }

    super.onResume();
    // Resume, pause and destroy are all forwarded in the same order: the block first, then the map
    // host.
    mapController.onResume();
  }

  @Override
  public final void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "212a180d758a637e7ffe7a312e21c3b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "212a180d758a637e7ffe7a312e21c3b3", new Class[0], Void.TYPE);
      return;
    }

    super.onPause();
    mapController.onPause();
  }

  @Override
  public final void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a603748e8250859611f3b0f206eadb6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a603748e8250859611f3b0f206eadb6d", new Class[0], Void.TYPE);
      return;
    }

    super.onDestroy();
    // Destroy reaches the map host last, after the block's own teardown.
    mapController.onDestroy();
  }

  /**
   * View layer that hosts the destination map. Each one-shot flag or field in DestinationMapState
   * is acted on and then cleared, so a later onViewReady does not repeat the same camera move or
   * redraw.
   */
  public static class InOperationView extends BaseRipperView<DestinationMapModel, DestinationMapPresenter> {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Built in the constructor. It owns the map host, both marker maps and the camera flags, and
       * it receives the model state on each onViewReady.
       */
      DestinationMapPresenter.MapView mapView;

      @Override
      public final DestinationMapModel createModel() {
          // Returns a new DestinationMapModel. The state object it holds is what the presenter's
          // subscriptions write and onViewReady reads.
          return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64a16674b5cfb24362f5e50aad60f58f", 4611686018427387904L, new Class[0], DestinationMapModel.class) ? (DestinationMapModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64a16674b5cfb24362f5e50aad60f58f", new Class[0], DestinationMapModel.class) : new DestinationMapModel();
      }

      public InOperationView(Context context) {
          super(context);
          if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cc3ff643bf7e010c8e621197e8b9f41a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cc3ff643bf7e010c8e621197e8b9f41a", new Class[]{Context.class}, Void.TYPE);
          } else {
              // The MapView is created eagerly so that the block constructor can read its map host
              // before createView runs.
              this.mapView = new DestinationMapPresenter.MapView(context);
          }
      }

      @Override
      public final View createView(Bundle bundle, ViewGroup viewGroup) {
          if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5d22b7ed5f4e6f754fdbeb6d02c260ec", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
              return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5d22b7ed5f4e6f754fdbeb6d02c260ec", new Class[]{Bundle.class, ViewGroup.class}, View.class);
          }
          // The presenter link is set here, not in the constructor. Until this runs, MapView's
          // marker and camera callbacks see a null presenter and drop their actions.
          this.mapView.presenter = getPresenter();
          // The block's view is the map host's own view, with no wrapper layout around it.
          return this.mapView.mapHost.getView();
      }

      /**
       * Applies pending state in a fixed order: move to the current location, move to the
       * destination, restyle one marker, rebuild all markers, arm a refit, then set touch
       * interception.
       */
      @Override
      public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
          if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8a835e3d51fbcee869f21646e77d8b96", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8a835e3d51fbcee869f21646e77d8b96", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
          } else {
              super.onViewReady(view, bundle, viewGroup);
              // This is the same DestinationMapState instance that the presenter subscriptions
              // change; each one-shot field read below is reset here after use.
              DestinationMapState destinationMapState = getModel().getValue();
              DestinationMapPresenter.MapView destinationMapPresenter = this.mapView;
              if (PatchProxy.isSupport(new Object[]{destinationMapState}, destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "137686e545f0c81f3aebd5c56278eefc", 4611686018427387904L, new Class[]{DestinationMapState.class}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{destinationMapState}, destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "137686e545f0c81f3aebd5c56278eefc", new Class[]{DestinationMapState.class}, Void.TYPE);
              } else {
                  // MapView keeps this reference so that its marker-tap and camera callbacks,
                  // which fire outside onViewReady, read the latest state, such as visibleRect.
                  destinationMapPresenter.state = destinationMapState;
                  // hasSelectedPoi comes from MapStateChangeEvent.expanded. When it is set, the
                  // camera animates to the device's current location rather than to a POI.
                  if (destinationMapState.hasSelectedPoi) {
                      TravelLatLng currentLocation = TravelHelper.getCurrentLocation(destinationMapPresenter.context);
                      if (currentLocation != null) {
                          // Arming hideDetailOnIdle before the move makes the next camera-finished
                          // callback send HidePoiDetailAction once.
                          destinationMapPresenter.hideDetailOnIdle = true;
                          destinationMapPresenter.mapController.moveToPosition(currentLocation, true);
                      } else {
                          // With no location fix the camera stays put and a toast is shown. The
                          // flag is still cleared below, so the request is not retried on the next
                          // pass.
                          TravelCompatUtils.showToast((Activity) destinationMapPresenter.context, "请在手机设置中开启定位服务，体验最佳", true);
                      }
                      destinationMapState.hasSelectedPoi = false;
                  }
                  // If both flags are set in one pass, this move to destLatLng is issued after the
                  // current-location move, so it is the last camera request.
                  if (destinationMapState.hasFocus) {
                      destinationMapPresenter.hideDetailOnIdle = true;
                      destinationMapPresenter.mapController.moveToPosition(destinationMapState.destLatLng, true);
                      destinationMapState.hasFocus = false;
                  }
                  // This selectedPoi comes from PoiSelectEvent. Only that one marker is restyled,
                  // and getHalfWidthDistance of the current visibleRect decides whether its title
                  // shows.
                  if (destinationMapState.selectedPoi != null) {
                      destinationMapPresenter.refreshMarker(destinationMapState.selectedPoi, destinationMapPresenter.mapController.getHalfWidthDistance(destinationMapState.visibleRect), destinationMapState);
                      destinationMapState.selectedPoi = null;
                  }
                  // A new POI list replaces every marker on the map
                  if (PatchProxy.isSupport(new Object[]{destinationMapState}, destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "8ca8c509a891793d2f9c7c89d648d46a", 4611686018427387904L, new Class[]{DestinationMapState.class}, Void.TYPE)) {
                      PatchProxy.accessDispatch(new Object[]{destinationMapState}, destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "8ca8c509a891793d2f9c7c89d648d46a", new Class[]{DestinationMapState.class}, Void.TYPE);
                  } else if (destinationMapState.poiList != null) {
                      // Clearing the map removes every marker, including the location marker, so
                      // the stale reference is dropped next.
                      destinationMapPresenter.mapController.clear();
                      destinationMapPresenter.locationMarker = null;
                      if (PatchProxy.isSupport(new Object[]{destinationMapState}, destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "ae0ecb8d604b9c5aba6e5a79b80c70ed", 4611686018427387904L, new Class[]{DestinationMapState.class}, Void.TYPE)) {
                          PatchProxy.accessDispatch(new Object[]{destinationMapState}, destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "ae0ecb8d604b9c5aba6e5a79b80c70ed", new Class[]{DestinationMapState.class}, Void.TYPE);
                      } else {
                          // Redraws the location marker at the device position, or removes it when
                          // there is no fix.
                          TravelLatLng currentLocation = TravelHelper.getCurrentLocation(destinationMapPresenter.context);
                          if (currentLocation != null) {
                              if (destinationMapPresenter.locationMarker == null) {
                                  // Right after the clear above, locationMarker is null, so this
                                  // branch adds a new marker. The icon is set on the pre-measured
                                  // 20dp ImageView, captured to a bitmap and placed at z-index 1,
                                  // below POI markers at 2.
                                  destinationMapPresenter.locationImage.setImageBitmap(destinationMapPresenter.loadIcon(destinationMapState, destinationMapState.locMarkerIconUrl));
                                  MarkerOptions2 addMarker = destinationMapPresenter.mapController.addMarker(new MarkerItem(null, TravelCompatUtils.captureBitmap(destinationMapPresenter.locationImage), currentLocation));
                                  if (addMarker != null) {
                                      destinationMapPresenter.locationMarker = addMarker.setZIndex(1.0f);
                                  }
                              } else {
                                  // Reuse path: updates the image and moves the existing marker
                                  // without adding it again.
                                  CollectionUtils2.loadImage(destinationMapPresenter.context, destinationMapState.locMarkerIconUrl, destinationMapPresenter.locationImage);
                                  destinationMapPresenter.locationMarker.setPosition(currentLocation).setIcon(TravelCompatUtils.captureBitmap(destinationMapPresenter.locationImage));
                              }
                          } else if (destinationMapPresenter.locationMarker != null) {
                              destinationMapPresenter.locationMarker.remove();
                              destinationMapPresenter.locationMarker = null;
                          }
                          destinationMapPresenter.mapController.invalidate();
                      }
                      // Both lookup maps are emptied together because the clear removed their
                      // markers. They are refilled only with markers that addMarker actually
                      // returned.
                      destinationMapPresenter.markerToPoi.clear();
                      destinationMapPresenter.poiToMarker.clear();
                      if (!TravelCompatUtils.isCollectionEmpty((Collection) destinationMapState.poiList)) {
                          CameraBuilder cameraBuilder;
                          // A bounds builder is made only when a fit is pending, so a plain data
                          // refresh leaves the camera where the user put it.
                          if (destinationMapPresenter.needsFit) {
                              cameraBuilder = destinationMapPresenter.mapController.createBoundsBuilder();
                          } else {
                              cameraBuilder = null;
                          }
                          for (TravelDestinationMapSearchData.Poi poi : destinationMapState.poiList) {
                              if (poi != null) {
                                  // Any POI flagged isSelected becomes MapView's selection. If
                                  // several are flagged, the last one in the list wins.
                                  if (poi.isSelected) {
                                      destinationMapPresenter.selectedPoi = poi;
                                  }
                                  // Each bitmap is drawn from the shared marker views, and the
                                  // same half-width value is used for every POI in this pass.
                                  MarkerOptions2 addMarker = destinationMapPresenter.mapController.addMarker(new MarkerItem(poi, destinationMapPresenter.createMarkerBitmap(destinationMapState, poi, destinationMapPresenter.mapController.getHalfWidthDistance(destinationMapState.visibleRect)), poi.getPosition()));
                                  if (addMarker != null) {
                                      // Unselected markers get anchor 0.5, 0.55 and z-index 2, the
                                      // same values refreshMarker restores when a POI is
                                      // deselected.
                                      MarkerOptions2 alpha = addMarker.setAnchor(0.5f, 0.55f).setZIndex(2.0f);
                                      // Marker and POI are stored in both directions: taps resolve
                                      // markers to POIs, and refreshMarker resolves POIs back to
                                      // markers.
                                      destinationMapPresenter.markerToPoi.put(alpha, poi);
                                      destinationMapPresenter.poiToMarker.put(poi, alpha);
                                      if (cameraBuilder != null) {
                                          // Only the positions of markers that were actually added
                                          // widen the fit bounds.
                                          cameraBuilder.include(poi.getPosition());
                                      }
                                  }
                              }
                          }
                          // needsFit is cleared on first use, so one refit request fits exactly
                          // one list.
                          if (destinationMapPresenter.needsFit) {
                              destinationMapPresenter.needsFit = false;
                              // A single POI gives zero-size bounds, so the camera centres on it
                              // and zooms to the close level instead. For example, one result is
                              // centred this way, while three results are framed together by the
                              // bounds.
                              if (destinationMapState.poiList.size() == 1) {
                                  destinationMapPresenter.mapController.moveToPosition(destinationMapState.poiList.get(0).getPosition(), true);
                                  destinationMapPresenter.mapController.zoomToCloseLevel();
                              } else if (cameraBuilder != null) {
                                  LatLngBounds2 bounds = cameraBuilder.build();
                                  // The fit keeps a 10dp margin around the outermost markers,
                                  // converted to pixels for this display. animateFit, set true in
                                  // the MapView constructor, is passed as the move's animation
                                  // flag.
                                  int padding = DisplayUtils.dp2px(destinationMapPresenter.context, 10.0f);
                                  destinationMapPresenter.mapController.moveToBounds(bounds, padding, destinationMapPresenter.animateFit);
                              }
                          }
                      } else if (destinationMapPresenter.needsFit) {
                          // When the list is empty and a fit is pending, the camera falls back to
                          // destLatLng at close zoom, so it still moves even with no markers.
                          destinationMapPresenter.needsFit = false;
                          destinationMapPresenter.mapController.moveToPosition(destinationMapState.destLatLng, true);
                          destinationMapPresenter.mapController.zoomToCloseLevel();
                      }
                      destinationMapPresenter.mapController.invalidate();
                      // Nulling poiList marks it as consumed; a later pass redraws markers only
                      // after bindSearchData sets a new list.
                      destinationMapState.poiList = null;
                  }
                  // A refit request only arms needsFit and zooms in. The fit itself happens on the
                  // next non-null poiList.
                  if (destinationMapState.markerCleared) {
                      // The flag is reset first, so it is consumed even if a patch handles the
                      // refit below. Because this step follows the poiList step, a refresh and a
                      // new list arriving in the same pass draw that list unfitted and arm the fit
                      // for the next list.
                      destinationMapState.markerCleared = false;
                      if (PatchProxy.isSupport(new Object[0], destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "b5c5b3ede97d3507b528957508bd41fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                          PatchProxy.accessDispatch(new Object[0], destinationMapPresenter, DestinationMapPresenter.MapView.changeQuickRedirect, false, "b5c5b3ede97d3507b528957508bd41fa", new Class[0], Void.TYPE);
                      } else {
                          destinationMapPresenter.needsFit = true;
                          // The zoom back to the default level happens now, before any markers are
                          // redrawn.
                          destinationMapPresenter.mapController.zoomToDefaultLevel();
                      }
                  }
              }
              // showBadge has three states: null means no change, true lets the map receive
              // touches, and false makes the layout intercept them.
              if (destinationMapState.showBadge != null && viewGroup instanceof TravelMapLayout) {
                  ((TravelMapLayout) viewGroup).setInterceptTouchEvent(!destinationMapState.showBadge);
                  // Reset to null so that each FilterVisibilityEvent's setting is applied only
                  // once.
                  destinationMapState.showBadge = null;
              }
          }
      }
  }
}
