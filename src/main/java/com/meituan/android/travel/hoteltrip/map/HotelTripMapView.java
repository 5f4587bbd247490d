/*
 * Shows a map page's POI info card. createModel supplies a new HotelTripMapState wrapped in
 * HotelTripMapViewModel, which the presenter's event handlers fill. createView inflates the
 * layout, caches its child views and loads a fixed logo image. onViewReady then reads the state
 * and, when the selected index is inside the POI list, shows the card with that POI's image,
 * title, address and distance. The POI image loads only through the PoiImageLoader the caller
 * assigns.
 */
package com.meituan.android.travel.hoteltrip.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;
import com.meituan.android.travel.hoteltrip.map.viewmodel.HotelTripMapState;
import com.meituan.android.travel.hoteltrip.map.viewmodel.HotelTripMapViewModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HotelTripMapView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and set from outside. When it is null, onViewReady fills the text views but leaves
     * the POI image unloaded.
     */
    public PoiImageLoader poiImageLoader;
    private TextView addressView;
    private TextView distanceView;
    private ImageView logoImage;
    private ImageView poiImage;
    private LinearLayout poiInfoLayout;
    private TextView titleView;

    /**
     * Receives the target ImageView and the POI's image URL string.
     */
    public interface PoiImageLoader {
        void loadImage(ImageView imageView, String str);
    }

    public HotelTripMapView(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "073576bd0773bfd0be6bd4594e8cf3b9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "073576bd0773bfd0be6bd4594e8cf3b9", new Class[]{Context.class}, Void.TYPE);
    }

    /**
     * HotelTripMapPresenter and onViewReady both cast getModel() to HotelTripMapViewModel, so this
     * must keep returning that type.
     */
    @Override
    public final ValueHolder createModel() {
        ValueHolder valueHolder;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "480c8783d5e6007f496e946e652818ef", 4611686018427387904L, new Class[0], HotelTripMapViewModel.class)) {
            valueHolder = (HotelTripMapViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "480c8783d5e6007f496e946e652818ef", new Class[0], HotelTripMapViewModel.class);
        } else {
            // Each call wraps a new state object; its values arrive later through the presenter's
            // subscriptions.
            HotelTripMapState watchableWrapper = new HotelTripMapState();
            valueHolder = new HotelTripMapViewModel(watchableWrapper);
        }
        return valueHolder;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "af87cf35ebe36d622c0940931746b8ac", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "af87cf35ebe36d622c0940931746b8ac", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false because the caller adds the returned view. The fields set below
        // are what onViewReady fills, so createView has to run before it.
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_map, parent, false);
        this.poiInfoLayout = (LinearLayout) view.findViewById(R.id.poi_info);
        this.poiImage = (ImageView) view.findViewById(R.id.img);
        this.logoImage = (ImageView) view.findViewById(R.id.hoteltrip_map_logo);
        // The logo is loaded from a fixed address each time the view is created, whatever the
        // state holds.
        CollectionUtils2.loadImage(getContext2(), "http://images.example/codeman/3cda6957d1c7224f92c5941171707a323521.png", this.logoImage);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.addressView = (TextView) view.findViewById(R.id.address);
        this.distanceView = (TextView) view.findViewById(R.id.distance);
        return view;
    }

    /**
     * Nothing in this class reads the state after this point, so the card reflects the state as it
     * is when the view becomes ready.
     */
    @Override
    public final void onViewReady(View contentView, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{contentView, savedInstanceState, parent}, this, changeQuickRedirect, false, "2005bad8f30088c5799be5a01988dd19", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, savedInstanceState, parent}, this, changeQuickRedirect, false, "2005bad8f30088c5799be5a01988dd19", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getModel() != null && ((HotelTripMapViewModel) getModel()).getValue() != null) {
            HotelTripMapState state = ((HotelTripMapViewModel) getModel()).getValue();
            if (state != null && state.poiInfoData != null && state.poiInfoData.getPoiInfos() != null) {
                int index = state.selectedIndex;
                List<HotelTripPoiInfo> pois = state.poiInfoData.getPoiInfos();
                // the info card is only shown for a valid selection
                if (index >= 0 && index < pois.size()) {
                    this.poiInfoLayout.setVisibility(View.VISIBLE);
                    HotelTripPoiInfo info = pois.get(index);
                    if (this.poiImageLoader != null) {
                        this.poiImageLoader.loadImage(this.poiImage, info.imgUrl);
                    }
                    this.titleView.setText(info.title);
                    this.addressView.setText(info.address);
                    this.distanceView.setText(info.userDistanceText);
                }
            }
        }
    }
}
