/*
 * Shows hotel-trip POIs on a full-screen map. The POI list comes either from a serialized
 * PoiInfoData extra put by start or from a JSON list in the intent URI's poiinfo query parameter;
 * with neither, or with an empty list, the activity finishes at once. onCreate wraps a
 * HotelTripMapView in a HotelTripMapWeaver and publishes the POIs on the weaver's white board
 * under the marker event key. A DealMapPresenter then draws the map, the user's position and the
 * route button. Later lifecycle callbacks are forwarded to both the weaver and the presenter.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.hoteltrip.map.HotelTripMapView;
import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;
import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;
import com.meituan.android.travel.hoteltrip.map.event.HotelTripMapMarkerEvent;
import com.meituan.android.travel.hoteltrip.map.view.HotelTripMapPresenter;
import com.meituan.android.travel.hoteltrip.map.weaver.HotelTripMapWeaver;
import com.meituan.android.travel.map.MapSdkInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotelTripMTMapActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; the map view and every button are looked up inside it rather
     * than on the activity.
     */
    private LinearLayout container;
    /**
     * Taken from LocationHolder at construction; whether it has a last known location decides
     * whether the location button gets a listener.
     */
    private LocationProvider locator;
    private HotelTripMapWeaver mapWeaver;
    /**
     * Always created as a DealMapPresenter in onCreate, before the POI check, so it is set even
     * when the activity finishes early.
     */
    private HotelTripMapPresenter mapView;
    /**
     * Set only in onCreate, from the extra or from the URI; if it is null or empty, onCreate
     * finishes the activity.
     */
    private PoiInfoData poiInfo;
    private Picasso picasso;

    /**
     * The singletons are fetched here so they exist before onCreate; picasso is used by the image
     * loader built there.
     */
    public HotelTripMTMapActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57fda98b99d735048c3750664a8b8a41", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57fda98b99d735048c3750664a8b8a41", new Class[0], Void.TYPE);
            return;
        }
        this.locator = LocationHolder.getInstance();
        this.picasso = PicassoHolder.getInstance();
    }

    /**
     * Stores poiInfoData under extra_key_poiinfo, the key onCreate checks first. A null
     * poiInfoData fails the instanceof check there, so onCreate falls back to the URI.
     */
    public static void start(Context context, PoiInfoData poiInfoData) {
        if (PatchProxy.isSupport(new Object[]{context, poiInfoData}, null, changeQuickRedirect, true, "5da42ef9d0b768decbf4d1843595f2bd", 4611686018427387904L, new Class[]{Context.class, PoiInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poiInfoData}, null, changeQuickRedirect, true, "5da42ef9d0b768decbf4d1843595f2bd", new Class[]{Context.class, PoiInfoData.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, HotelTripMTMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_poiinfo", poiInfoData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5f6209a894f566e8fb080213f5719e51", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5f6209a894f566e8fb080213f5719e51", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        MapSdkInitializer.initSdk(getApplicationContext());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.trip_travel__content_map_activity);
        this.container = (LinearLayout) findViewById(R.id.container);
        HotelTripMapView hotelTripMapView = new HotelTripMapView(this);
        // Each POI image URL is passed through formatImageUrl and loaded with the activity's
        // Picasso instance and the bg_loading_poi_list drawable.
        hotelTripMapView.poiImageLoader = new HotelTripMapView.PoiImageLoader() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void loadImage(ImageView imageView, String str) {
                if (PatchProxy.isSupport(new Object[]{imageView, str}, this, changeQuickRedirect, false, "8d1040844d0b1e18fb0a083e003dbb2a", 4611686018427387904L, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{imageView, str}, this, changeQuickRedirect, false, "8d1040844d0b1e18fb0a083e003dbb2a", new Class[]{ImageView.class, String.class}, Void.TYPE);
                    return;
                }
                ImageUrlUtils.loadImage(HotelTripMTMapActivity.this, HotelTripMTMapActivity.this.picasso, ImageUrlUtils.formatImageUrl(str), R.drawable.bg_loading_poi_list, imageView);
            }
        };
        this.mapWeaver = new HotelTripMapWeaver(this, hotelTripMapView);
        // The weaver's onCreate runs before the lookups below, which search container for
        // trip_travel_map, btn_location, btn_back and btn_route.
        this.mapWeaver.onCreate(this.container, bundle);
        this.mapView = new DealMapPresenter();
        View findViewById = this.container.findViewById(R.id.trip_travel_map);
        // Declared final so the location click listener can capture it. It may be null, which is
        // checked before use.
        final FrameLayout frameLayout = (FrameLayout) this.container.findViewById(R.id.btn_location);
        this.container.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b99f358aa05963ebc52391a663367e87", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b99f358aa05963ebc52391a663367e87", new Class[]{View.class}, Void.TYPE);
                } else {
                    HotelTripMTMapActivity.this.finish();
                }
            }
        });
        // The serialized extra takes priority. The URI is read only when there is no intent or no
        // extras, or when the extra is missing or is not a PoiInfoData.
        if (getIntent() == null || getIntent().getExtras() == null || !(getIntent().getExtras().getSerializable("extra_key_poiinfo") instanceof PoiInfoData)) {
            // Fall back to a JSON list passed in the "poiinfo" query parameter
            if (getIntent() != null && getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("poiinfo"))) {
                // Gson builds a List of HotelTripPoiInfo through the TypeToken. The JSON literal
                // null yields a null list, which then fails the empty check below.
                List list = (List) new Gson().fromJson(getIntent().getData().getQueryParameter("poiinfo"), new TypeToken<List<HotelTripPoiInfo>>() {
                }.getType());
                this.poiInfo = new PoiInfoData();
                this.poiInfo.setPoiInfos(list);
            }
        } else {
            this.poiInfo = (PoiInfoData) getIntent().getExtras().getSerializable("extra_key_poiinfo");
        }
        // For example, poiinfo=[] parses to an empty list, so the activity finishes without
        // showing the map; mapView already exists but initView is never called.
        if (this.poiInfo == null || ListUtils.isEmpty(this.poiInfo.getPoiInfos())) {
            finish();
            return;
        }
        // The POIs are put on the white board before the presenter binds, under the key derived
        // from HotelTripMapMarkerEvent, so reads of that key through the weaver return this
        // PoiInfoData.
        this.mapWeaver.getWhiteBoard().putValue(Event.getKey(HotelTripMapMarkerEvent.class), this.poiInfo);
        if (this.mapView != null) {
            this.mapView.initView(findViewById, bundle);
            // The location is read once here. With no last known location, showLocation is skipped
            // and btn_location gets no click listener.
            if (this.locator != null && this.locator.getLocation() != null) {
                // Captured as final, so each tap on the location button calls updateLocation with
                // this snapshot rather than a fresh reading.
                final Location location = this.locator.getLocation();
                this.mapView.showLocation(location.getLatitude(), location.getLongitude());
                if (frameLayout != null) {
                    frameLayout.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "41612e9951a2f3cd245399a5b48f8b59", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "41612e9951a2f3cd245399a5b48f8b59", new Class[]{View.class}, Void.TYPE);
                            } else {
                                HotelTripMTMapActivity.this.mapView.updateLocation(location.getLatitude(), location.getLongitude());
                            }
                        }
                    });
                }
            }
            // bindData runs after initView and after any showLocation call, and receives both the
            // weaver and the POI data.
            this.mapView.bindData(this.mapWeaver, this.poiInfo);
            // btn_route gets its listener only inside this branch; tapping it attaches the
            // presenter to the activity.
            this.container.findViewById(R.id.btn_route).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14ede4233303ec87097eaa876e325dae", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14ede4233303ec87097eaa876e325dae", new Class[]{View.class}, Void.TYPE);
                    } else {
                        HotelTripMTMapActivity.this.mapView.attach(HotelTripMTMapActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b650a53a9ce501b16184992d5f0185a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b650a53a9ce501b16184992d5f0185a6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // In onStart, onResume, onStop and onDestroy, the weaver is called after the superclass
        // method, and after the presenter where one is called.
        this.mapWeaver.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdb72a7934a4f7fb265ac2b5f2b50e4f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdb72a7934a4f7fb265ac2b5f2b50e4f", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.mapView != null) {
            this.mapView.onStart();
        }
        this.mapWeaver.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cea406f7d711af6fc8a6da5011996be6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cea406f7d711af6fc8a6da5011996be6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        if (this.mapView != null) {
            this.mapView.restoreState(bundle);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58f5267dc134812c30cb4d777d2f6222", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58f5267dc134812c30cb4d777d2f6222", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.mapView != null) {
            this.mapView.onResume();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26b1ab7c855e1d12452a0d91e21ecd9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26b1ab7c855e1d12452a0d91e21ecd9e", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.mapView != null) {
            this.mapView.onPause();
        }
        this.mapWeaver.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f764b5dc0a50184047dc585f5689f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f764b5dc0a50184047dc585f5689f7", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.mapView != null) {
            this.mapView.onStop();
        }
        // The weaver is torn down last, after the superclass and the presenter have been called.
        this.mapWeaver.onDestroy();
    }
}
