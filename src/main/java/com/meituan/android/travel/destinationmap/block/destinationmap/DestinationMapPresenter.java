package com.meituan.android.travel.destinationmap.block.destinationmap;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.action.HidePoiDetailAction;
import com.meituan.android.travel.destinationmap.action.SelectedPoiAction;
import com.meituan.android.travel.destinationmap.action.ShowPoiDetailAction;
import com.meituan.android.travel.destinationmap.event.FilterVisibilityEvent;
import com.meituan.android.travel.destinationmap.event.MapBoundsEvent;
import com.meituan.android.travel.destinationmap.event.MapDismissEvent;
import com.meituan.android.travel.destinationmap.event.MapRefreshEvent;
import com.meituan.android.travel.destinationmap.event.MapResetEvent;
import com.meituan.android.travel.destinationmap.event.MapStateChangeEvent;
import com.meituan.android.travel.destinationmap.event.PoiDeselectEvent;
import com.meituan.android.travel.destinationmap.event.PoiSelectEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Keeps DestinationMapState in step with incoming data and events. The subscriptions write fields
 * on the model's state object, and onEvent turns incoming actions into outgoing events.
 */
public final class DestinationMapPresenter extends BasePresenter<InOperationView> {
  public static ChangeQuickRedirect changeQuickRedirect;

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

    // The handlers are registered after super.setBlock on every call. Calling setBlock twice
    // therefore registers each handler twice, and each one then runs twice per event.
    super.setBlock(block);
    this.subscribeType(TravelDestinationMapSearchData.class, new Action1<TravelDestinationMapSearchData>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void call(TravelDestinationMapSearchData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "38136e741270cb55a3e2da0c4a9b9041", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "38136e741270cb55a3e2da0c4a9b9041", new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE);
          return;
        }

        // A null payload leaves the state as it is. Otherwise every search field is overwritten.
        if (data != null) {
          bindSearchData(data, getView().getModel().getState());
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
          DestinationMapState state = getView().getModel().getState();
          // Only selectedPoi changes here. The hasSelectedPoi flag is set separately by
          // MapStateChangeEvent.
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
          DestinationMapState state = getView().getModel().getState();
          // expanded goes to hasSelectedPoi and interactive goes to hasFocus. Both fields are
          // replaced together on every event.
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

        // The event's content is ignored, so any MapRefreshEvent sets markerCleared to true.
        // Nothing in this presenter sets it back to false.
        DestinationMapState state = getView().getModel().getState();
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

        DestinationMapState state = getView().getModel().getState();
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

        final DestinationMapState state = getView().getModel().getState();
        // Stores the bounds reference itself, so later changes to that Rect show up in
        // state.visibleRect.
        state.visibleRect = event.bounds;
      }
    });

  }

  /**
   * Copies every search field into state and replaces the old values even when the new ones are
   * null. selectedPoi and the boolean flags are left unchanged.
   */
  public static void bindSearchData(TravelDestinationMapSearchData data, DestinationMapState state) {
    if (PatchProxy.isSupport(new Object[]{data, state}, null, changeQuickRedirect, true, "5781e4b3861e545b93cfea690600dee6", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class, DestinationMapState.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data, state}, null, changeQuickRedirect, true, "5781e4b3861e545b93cfea690600dee6", new Class[]{TravelDestinationMapSearchData.class, DestinationMapState.class}, Void.TYPE);
      return;
    }

    state.poiList = data.getPoiList();
    state.showNameMaxDistance = data.getShowNameMaxDistance();
    state.favoriteMarkerIconUrl = data.getFavoriteMarkerIconUrl();
    state.favoriteMarkerSelectedIconUrl = data.getFavoriteMarkerSelectedIconUrl();
    state.locMarkerIconUrl = data.getLocMarkerIconUrl();
    state.favoriteTitleColor = data.getFavoriteTitleColor();
    state.destLatLng = data.getDestLatLng();
    state.url2BmpMap = data.getUrl2BmpMap();
  }

  @Override
  public final void onEvent(Object event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e73889df1cda9a36c2227c16a77a7c16", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e73889df1cda9a36c2227c16a77a7c16", new Class[]{Object.class}, Void.TYPE);
      return;
    }

    // Each recognised action maps to exactly one outgoing event. Any other event is ignored.
    if (event instanceof SelectedPoiAction) {
      SelectedPoiAction action = (SelectedPoiAction) event;
      // The outgoing event carries the action's poi reference, which may be null.
      this.postEvent(new PoiDeselectEvent(action.poi));
    } else if (event instanceof ShowPoiDetailAction) {
      this.postEvent(new MapDismissEvent());
    } else if (event instanceof HidePoiDetailAction) {
      this.postEvent(new MapResetEvent());
    }
  }
}
