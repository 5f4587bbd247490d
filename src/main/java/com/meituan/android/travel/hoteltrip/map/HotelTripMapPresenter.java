/*
 * Keeps the map's view state in step with two events. When a block is attached, setBlock
 * subscribes to the marker event, whose PoiInfoData payload replaces the state's POI data. It also
 * subscribes to the POI event, whose Integer payload becomes the selected index. Both handlers
 * write into the HotelTripMapState held by the view's HotelTripMapViewModel, and HotelTripMapView
 * reads that state in onViewReady. Events passed to onEvent are ignored.
 */
package com.meituan.android.travel.hoteltrip.map;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;
import com.meituan.android.travel.hoteltrip.map.event.HotelTripMapMarkerEvent;
import com.meituan.android.travel.hoteltrip.map.event.HotelTripMapPoiEvent;
import com.meituan.android.travel.hoteltrip.map.viewmodel.HotelTripMapState;
import com.meituan.android.travel.hoteltrip.map.viewmodel.HotelTripMapViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HotelTripMapPresenter extends BasePresenter<BaseRipperView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HotelTripMapPresenter(Context context, BaseRipperView view) {
        super(context, view);
        if (!PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "d7da2a6dd3e977645647c90a1c6e25cc", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "d7da2a6dd3e977645647c90a1c6e25cc", new Class[]{Context.class, BaseRipperView.class}, Void.TYPE);
    }

    /**
     * Left empty: this presenter reacts only through the subscriptions made in setBlock.
     */
    @Override
    public final void onEvent(Object event) {
    }

    /**
     * The base block is set first, and the two handlers are registered after it is in place.
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "77b01bdc56f830cd81fc3e6e4dc37d65", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "77b01bdc56f830cd81fc3e6e4dc37d65", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // keeps the loaded POI data in the view state
        subscribeKey(Event.getKey(HotelTripMapMarkerEvent.class), PoiInfoData.class, new Action1<PoiInfoData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The cast assumes the view's model is the HotelTripMapViewModel built by
            // HotelTripMapView.createModel; any other model type would throw ClassCastException
            // here.
            public final void call(PoiInfoData item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "4cb1e9dae931475a71e2d04da90ab532", 4611686018427387904L, new Class[]{PoiInfoData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "4cb1e9dae931475a71e2d04da90ab532", new Class[]{PoiInfoData.class}, Void.TYPE);
                    return;
                }
                ((HotelTripMapViewModel) HotelTripMapPresenter.this.getView().getModel()).getValue().poiInfoData = item;
            }
        });
        // keeps the index of the selected POI in the view state
        subscribeKey(Event.getKey(HotelTripMapPoiEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The index is stored as sent, without a range check; HotelTripMapView shows the card
            // only when the index falls inside the POI list.
            public final void call(Integer item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "529ee08a9958073072c31a7c8684a0e9", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "529ee08a9958073072c31a7c8684a0e9", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ((HotelTripMapViewModel) HotelTripMapPresenter.this.getView().getModel()).getValue().selectedIndex = item;
            }
        });
    }
}
