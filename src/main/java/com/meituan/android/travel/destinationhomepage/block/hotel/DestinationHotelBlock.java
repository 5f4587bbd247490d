/*
 * Supplies the hotel section of the destination home page as a block. createModel gives it a
 * DestinationHotelModel, createContentView builds one DestinationHotelLayout kept in layout2, and
 * onViewReady pushes the model's shelves into that layout once data is present. The inherited
 * layout is hidden when layout2 is first built and is made visible only in onViewReady, when
 * isCacheable finds at least one shelf, so a block with no shelves stays out of sight. Each method
 * first asks PatchProxy whether a redirect is registered on changeQuickRedirect and, if so, hands
 * the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.hotel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.DestinationHotelLayout;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationHotelBlock extends DestinationBlockView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Content view built on the first createContentView call and returned again on later calls,
     * which reset the model instead of building anew; onViewReady binds shelves into it, so it
     * must exist before that runs.
     */
    public DestinationHotelLayout layout2;

    public DestinationHotelBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "81ee9c4c5c5991540e6be3a0202a32d4", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "81ee9c4c5c5991540e6be3a0202a32d4", new Class[]{Context.class},
                    Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ddf4f52a88e6ea69379df28ea88d0c7d", 4611686018427387904L,
                new Class[0], DestinationHotelModel.class)) {
            return (DestinationHotelModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "ddf4f52a88e6ea69379df28ea88d0c7d", new Class[0], DestinationHotelModel.class);
        }
        return new DestinationHotelModel();
    }

    @Override
    public final View createContentView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false,
                "dea2a58bf52e3ea6565b000a637d5f33", 4611686018427387904L,
                new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this,
                    changeQuickRedirect, false, "dea2a58bf52e3ea6565b000a637d5f33", new Class[]{
                            ViewGroup.class}, View.class);
        } else if (this.layout2 == null) {
            // First call: build the layout, tag it for tracking and hide the inherited container
            // until onViewReady confirms there are shelves to show.
            this.layout2 = new DestinationHotelLayout(getContext2());
            IcebergTracker.bindTag(this.layout2, "travel_destination_hotel_spTag");
            this.layout.setVisibility(View.GONE);
            return this.layout2;
        } else {
            ((DestinationHotelModel) getModel()).reset();
            return this.layout2;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup interceptor) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, interceptor}, this, changeQuickRedirect, false,
                "05de1d30c88be60999926aff837be43d", 4611686018427387904L,
                new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, interceptor}, this, changeQuickRedirect,
                    false, "05de1d30c88be60999926aff837be43d", new Class[]{
                            View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The parent's setup runs first; shelves are bound only when the model holds data and
        // isCacheable confirms a non-empty shelves list.
        super.onViewReady(view, savedInstanceState, interceptor);
        DestinationHotelModel model = (DestinationHotelModel) getModel();
        if (model.getData() != null && isCacheable()) {
            DestinationHotelShelves hotelShelves = model.getData();
            if (hotelShelves != null) {
                // Reveals the container that createContentView hid and hands the shelves plus the
                // model's shelfId (-1 from the model constructor unless assigned) to layout2.
                this.layout.setVisibility(View.VISIBLE);
                this.layout2.bindBlock(hotelShelves, model.shelfId);
            }
            // Tags the container with the shelf id for the tracker whenever the outer check
            // passes.
            IcebergTracker.extras(this.layout).setId(model.shelfId);
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "12ad141cd824e9c686befcfc5367af8d", 4611686018427387904L,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "12ad141cd824e9c686befcfc5367af8d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Gives true only for a non-null data object whose shelves list
        // TravelCompatUtils.isCollectionEmpty does not report empty; no data, a null list or an
        // empty list all give false, which also keeps onViewReady from binding.
        DestinationHotelShelves destinationHotelShelves = ((DestinationHotelModel) getModel()).getData();
        if (destinationHotelShelves == null ||
                TravelCompatUtils.isCollectionEmpty(destinationHotelShelves.shelves)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData data) {
    }

    @Override
    public final String getIcebergTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65f52b569b994953aa5eee74ce34d997", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65f52b569b994953aa5eee74ce34d997", new Class[0], String.class);
        }
        // As a side effect, registers click tracking on the container with a fixed bid and
        // channel; when layout is null only the tag string is returned, and that tag differs from
        // the one bound to layout2 in createContentView.
        if (this.layout != null) {
            IcebergTracker.clickEvent(this.layout).bid("b_izmyxazf").channel("travel");
        }
        return "travel_destination_hotel_module_spTag";
    }
}
