/*
 * Renders the hot-destination card. createView builds a TripDestinationSelectView, wires its
 * grid-item and "all destinations" callbacks to TaskSignals sent through the PageModel, and stores
 * the view under "item". bindView then gives that view a HotPoiAndPlaceResponse and the last
 * selected PoiOrPlace, and redraws it. The selection lives in the block field selectedPoiOrPlace:
 * the grid callback writes it and bindView reads it, so it outlives a rebind and is shared by
 * every view this block creates. Each method first offers the call to PatchProxy.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotPoiBlock implements BlockRenderer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of both click signals; assigned in the constructor unless PatchProxy handles
     * construction.
     */
    PageModel ripperModel;
    /**
     * Last grid choice; null until the first grid click, and passed to the view on every bind so a
     * rebuilt card still shows it.
     */
    PoiOrPlace selectedPoiOrPlace;

    public HotPoiBlock(PageModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "3657642e4c5597c6d14b6d373aa92558", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "3657642e4c5597c6d14b6d373aa92558", new Class[]{PageModel.class}, Void.TYPE);
        } else {
            this.ripperModel = ripperModel;
        }
    }

    @Override
    public View createView(ViewGroup parent, ViewCache finder, ItemContext presenter) {
        if (PatchProxy.isSupport(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "46e1b475989957806819e075c99ba37f", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "46e1b475989957806819e075c99ba37f", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        // Captured by both anonymous listeners, so a grid click updates this exact view rather
        // than whatever bindView later fetches.
        final TripDestinationSelectView selectView = new TripDestinationSelectView(parent.getContext());
        selectView.setGridItemListener(new TripDestinationSelectView.GridItemListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 目的地选择网格GridView item 点击事件回调
             */
            @Override
            public void onClick(PoiOrPlace poiOrPlace) {
                if (PatchProxy.isSupport(new Object[]{poiOrPlace}, this, changeQuickRedirect, false, "4e4c4dc9598bb13c3b1d52a1c46dae76", 4611686018427387904L, new Class[]{PoiOrPlace.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiOrPlace}, this, changeQuickRedirect, false, "4e4c4dc9598bb13c3b1d52a1c46dae76", new Class[]{PoiOrPlace.class}, Void.TYPE);
                } else {
                    // The field is stored first so later binds can restore it, and the view is
                    // then updated and redrawn at once without waiting for a rebind. The signal
                    // that follows carries the PoiOrPlace itself, not a Bundle.
                    selectedPoiOrPlace = poiOrPlace;
                    selectView.setPoiOrPlace(poiOrPlace);
                    selectView.refreshView();
                    TaskSignal taskSignal = new TaskSignal("click/hot_place_grid_view_item", poiOrPlace);
                    ripperModel.sendSignal(taskSignal);
                }
            }
        });
        selectView.setLookDestListener(new TripDestinationSelectView.LookDestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 选择卡片点击「查看全部目的地」按钮事件
             */
            @Override
            public void onClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b793984f1c6091650f77c8f23bc25100", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b793984f1c6091650f77c8f23bc25100", new Class[0], Void.TYPE);
                } else {
                    // Sent with no payload, unlike the grid-item signal.
                    TaskSignal taskSignal = new TaskSignal("click/hot_place_all_destination");
                    ripperModel.sendSignal(taskSignal);
                }
            }
        });
        // Registered under "item", the same key bindView uses to find the view.
        finder.putView(selectView, new String[]{"item"});
        return selectView;
    }

    @Override
    public void bindView(ViewCache finder, ItemContext presenter, Object item) {
        // The hook's signature names the nested HotPoiAndPlaceResponse type for the item.
        if (PatchProxy.isSupport(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "89bfe88360f4a1b79f1fa41ee9961b49", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "89bfe88360f4a1b79f1fa41ee9961b49", new Class[]{ViewCache.class, ItemContext.class, HotPoiAndPlaceResponse.class}, Void.TYPE);
        } else {
            final View selectView = finder.getView(View.class, new String[]{"item"});
            // The cast runs before the view check, so an item of another type throws
            // ClassCastException even when the view is missing.
            final HotPoiAndPlaceResponse hotPoiResponse = (HotPoiAndPlaceResponse) item;
            // The selection and the response are both set before refreshView, so the redraw sees
            // both; if the cached view is of another type, binding does nothing.
            if (selectView instanceof TripDestinationSelectView) {
                ((TripDestinationSelectView) selectView).setPoiOrPlace(selectedPoiOrPlace);
                ((TripDestinationSelectView) selectView).setHotPoiAndPlaceResponse(hotPoiResponse);
                ((TripDestinationSelectView) selectView).refreshView();
            }
        }
    }
}
