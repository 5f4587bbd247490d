/*
 * Builds a full-size empty-state container that stacks a screen-sized, centered info layout under
 * a TripDestinationSelectView, and keeps that picker in step with the list's data hub. The
 * constructor stores the hub, builds the children in init, then subscribes to the hot-place
 * response stream and the page-status stream. Each update is pushed into the picker and followed
 * by refreshView. Picker taps go the other way, turned into TaskSignal events sent through the
 * hub's dispatcher. Both directions share the hub, so it must be set before init registers the
 * click listeners.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.travel.R;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 带destination的empty view
 */
public class TripEmptyViewWithDest extends FrameLayout {
  /**
   * Each method first checks PatchProxy.isSupport; when a redirect is present, the call is passed
   * to accessDispatch and the normal body does not run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private TendonListHub hub;
  private TripDestinationSelectView destinationSelectView;

    public TripEmptyViewWithDest(@NonNull Context context, TendonListHub hub) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, hub}, this, changeQuickRedirect, false, "eafbb9d33062e99ecec3fc9f2354b8a8", 6917529027641081856L, new Class[]{Context.class, TendonListHub.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, hub}, this, changeQuickRedirect, false, "eafbb9d33062e99ecec3fc9f2354b8a8", new Class[]{Context.class, TendonListHub.class}, Void.TYPE);
            return;
        }
        this.hub = hub;
        // init runs before the subscriptions so that destinationSelectView already exists when a
        // value arrives; the callbacks still guard against it being null.
        init();

        // A hot-place response replaces the picker's list data and triggers a redraw; the response
        // itself is passed on without a null check.
        hub.getDataHub().getObservable("hot_place_data", TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse.class).subscribe(new Action1<TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse hotPoiAndPlaceResponse) {
                if (PatchProxy.isSupport(new Object[]{hotPoiAndPlaceResponse}, this, changeQuickRedirect, false, "d1c6bdff9bd99c9e8ac3266dcaa67d73", 4611686018427387904L, new Class[]{TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{hotPoiAndPlaceResponse}, this, changeQuickRedirect, false, "d1c6bdff9bd99c9e8ac3266dcaa67d73", new Class[]{TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse.class}, Void.TYPE);
                } else if (destinationSelectView != null) {
                    destinationSelectView.setHotPoiAndPlaceResponse(hotPoiAndPlaceResponse);
                    destinationSelectView.refreshView();
                }
            }
        });
        // Page-status updates carry the current place: a null PlaceInfo is ignored, otherwise its
        // poiOrPlace is set on the picker before the redraw.
        hub.getDataHub().getObservable("list_pageStatus", PlaceInfo.class).subscribe(new Action1<PlaceInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(PlaceInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "80fb5b39f07167a3bcf848571705fb2b", 4611686018427387904L, new Class[]{PlaceInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "80fb5b39f07167a3bcf848571705fb2b", new Class[]{PlaceInfo.class}, Void.TYPE);
                } else if (null != data && destinationSelectView != null) {
                    destinationSelectView.setPoiOrPlace(data.poiOrPlace);
                    destinationSelectView.refreshView();
                }
            }
        });
    }

  /**
   * 初始化
   */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d4c90b482a2f6382197ad64fa3d8943", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d4c90b482a2f6382197ad64fa3d8943", new Class[0], Void.TYPE);
            return;
        }
        // The container fills its parent so that the centered child below has the whole area to
        // center in.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    destinationSelectView = new TripDestinationSelectView(getContext());

    //grid 点击
    destinationSelectView.setGridItemListener(new TripDestinationSelectView.GridItemListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(PoiOrPlace poiOrPlace) {
            if (PatchProxy.isSupport(new Object[]{poiOrPlace}, this, changeQuickRedirect, false, "613b1a6084f6db857b0eca4eee4375b1", 4611686018427387904L, new Class[]{PoiOrPlace.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiOrPlace}, this, changeQuickRedirect, false, "613b1a6084f6db857b0eca4eee4375b1", new Class[]{PoiOrPlace.class}, Void.TYPE);
                return;
            }
            // A tapped grid entry is sent with its PoiOrPlace as the signal payload, so listeners
            // on the hub receive the chosen place.
            TaskSignal taskSignal = new TaskSignal("click/hot_place_grid_view_item", poiOrPlace);
            hub.getDispatcher().sendSignal(taskSignal);
        }
    });

    //看全部目的地 点击
    destinationSelectView.setLookDestListener(new TripDestinationSelectView.LookDestListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07ce6c2889b73e643475a2f2c3eb57fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07ce6c2889b73e643475a2f2c3eb57fe", new Class[0], Void.TYPE);
                return;
            }
            // The show-all action carries no payload; only the signal key identifies it.
            TaskSignal taskSignal = new TaskSignal("click/hot_place_all_destination");
            hub.getDispatcher().sendSignal(taskSignal);
        }
    });

    //居中内容
    View wrapper = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__deallist_info_empty_view, this, false);
    DisplayMetrics dm = getResources().getDisplayMetrics();
    int w_screen = dm.widthPixels;
    int h_screen = dm.heightPixels;
    // The wrapper is sized in raw pixels to the whole display, for example 1080 by 1920 on such a
    // screen, and centered, so its content is laid out against the display size rather than the
    // parent's size.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w_screen, h_screen);
    params.gravity = Gravity.CENTER;
    wrapper.setLayoutParams(params);
    this.addView(wrapper);

    // Added after the wrapper, the picker is drawn above it, since a FrameLayout draws later
    // children on top.
    this.addView(destinationSelectView);
  }

}
