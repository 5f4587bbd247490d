/*
 * Runs a scenic-area map screen. It reads a POI id, a city id and an item id from its arguments
 * and builds a block provider that holds the map model. It registers a marker block and a panorama
 * block, then reacts to values that the blocks publish under event keys: zoom count, location, map
 * bounds, map move, layer visibility and navigation. Most button clicks post events back into the
 * same block helper through putValue, so the fragment and the blocks talk through keyed streams
 * rather than direct calls. The VR button opens an expanded panel: hideRouteViews saves and hides
 * the side buttons, and dismissPanel later restores them through updateViewVisibility. GPS
 * accuracy and connectivity broadcasts feed two state codes that choose the banner in
 * updateNetStatus, and the lifecycle callbacks forward to the provider and send view-duration
 * statistics.
 */
package com.meituan.android.travel.scenicmap;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.block.navigation.TravelScenicNavigationResponse;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicMarkerBlock;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicMapState;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.PanoramaBlock;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.android.travel.scenicmap.event.CountEvent;
import com.meituan.android.travel.scenicmap.event.LayerVisibilityEvent;
import com.meituan.android.travel.scenicmap.event.LocationEvent;
import com.meituan.android.travel.scenicmap.event.MapClickEvent;
import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.android.travel.scenicmap.event.MapLayerToggleEvent;
import com.meituan.android.travel.scenicmap.event.MapMoveEvent;
import com.meituan.android.travel.scenicmap.event.MapReloadEvent;
import com.meituan.android.travel.scenicmap.event.MapResetEvent;
import com.meituan.android.travel.scenicmap.event.MapToggleEvent;
import com.meituan.android.travel.scenicmap.event.MapZoomEvent;
import com.meituan.android.travel.scenicmap.event.PageIndexEvent;
import com.meituan.android.travel.scenicmap.event.ScenicMapLoadedEvent;
import com.meituan.android.travel.scenicmap.event.ScenicMapReadyEvent;
import com.meituan.android.travel.scenicmap.event.VisibilityEvent;
import com.meituan.android.travel.scenicmap.retrofit.TravelScenicServiceProvider;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements ScenicMapLocationListener so that the ScenicLocationTracker created in onCreate can
 * deliver fixes to onLocationChanged. The anonymous listeners in this class read and write private
 * fields through the static get and set helpers at the end of the class rather than touching the
 * fields directly.
 */
public class TravelScenicMapFragment extends TravelBaseRxDetailFragment implements ScenicMapLocationListener {

    /**
     * Checked by the PatchProxy.isSupport guard at the top of the methods. When a redirect is
     * installed and supports the method, accessDispatch runs instead and the body below the guard
     * is skipped, which includes any early return that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Points at projectItemShadow1 when the tabs are wide and at projectItemShadow2 otherwise.
     * Only updateProjectItemLayout assigns it, so hideRouteViews and updateViewVisibility
     * dereference null if they run before that method has run once.
     */
    private View activeShadow;
    private View projectItemShadow1;
    private View projectItemShadow2;
    private LinearLayout navTab;
    private TextView navNotice;
    private LinearLayout navBack;
    private ImageView scenicBack;
    private View routeDivider;
    private View recommendRouteShadow;
    private Dialog loadingDialog;
    /**
     * Holds the onResume timestamp until onPause overwrites it with the elapsed milliseconds. For
     * example, resuming at 1000 and pausing at 46800 stores 45800, which is sent as stat_time 45
     * because the division by 1000 truncates.
     */
    private long pageStartTime;
    /**
     * Set to the clock time when the VR click opens the panel. dismissPanel(true) turns it into an
     * elapsed time, but only while the scenic model reports that it is loading.
     */
    private long modelStartTime;
    /**
     * Last known fix. It changes only through the MapZoomEvent subscription, which
     * onLocationChanged feeds while the user is inside the scenic bounds or on the first fix after
     * leaving them. The search intent and the local_allopatry label both read it.
     */
    private Location location;
    /**
     * Bounds published under MapReloadEvent. The allopatry label compares location against them,
     * with every edge inclusive.
     */
    private ScenicMapProjection.MapBounds mapBounds;
    private SharedPreferences routePrefs;
    private NetBroadcastReceiver netReceiver;
    private IntentFilter intentFilter;
    /**
     * Visibility saved by hideRouteViews and restored by updateViewVisibility. These three int
     * fields start at 0, which equals View.VISIBLE, so a restore that runs before any save makes
     * the route icon, project item and search icon visible.
     */
    private int routeIconVisibility;
    private int projectItemVisibility;
    private int searchIconVisibility;
    private ScenicLocationTracker scenicLoader;
    String poiId;
    private String selectedCityId;
    private int itemId;
    private ScenicMapBlockProvider blockHost;
    private ImageView routeIcon;
    private ImageView routePoint;
    private ImageView vrView;
    private ImageView zoomInView;
    private ImageView zoomOutView;
    private LinearLayout zoomLayout;
    private ImageView searchIcon;
    private ImageView locationIcon;
    private LinearLayout netStatusLayout;
    private TextView netStatusText;
    /**
     * 1 means the GPS provider is off, 2 means a negative accuracy, 3 means an accuracy above 150
     * and 4 means a usable fix. It stays 0 until the first LocationEvent arrives.
     */
    private int gpsState;
    /**
     * Holds the last getNetworkType result (1, 2 or 3), set on each connectivity broadcast. It
     * stays 0 until the first broadcast, and 0 matches no branch in updateNetStatus.
     */
    private int networkState;
    private LinearLayout routeTabContainer;
    private LinearLayout routeContentContainer;
    private LinearLayout projectItem;
    /**
     * GONE until the scenic response reports hasVR == 1, then 0 (VISIBLE). The VR click saves the
     * button's current visibility here before hiding it, so that updateViewVisibility can bring it
     * back.
     */
    private int vrVisibility;
    /**
     * True while the expanded panel is closed. The VR click clears it and dismissPanel sets it
     * again, which makes a second dismissPanel call return true at once without repeating the
     * teardown.
     */
    private boolean isHidden;
    private int routePointVisibility;
    /**
     * Only setNeedHideTab raises it, and dismissPanel lowers it after hiding navTab and posting
     * MapToggleEvent(false), so that teardown happens once per raise.
     */
    private boolean needHideTab;
    /**
     * The area flag from the latest fix. Together with wasInScenicArea it lets onLocationChanged
     * detect the in-to-out transition.
     */
    private boolean inScenicArea;
    private boolean wasInScenicArea;
    /**
     * Chosen in onScenicLoaded from the tab count and screen width; updateProjectItemLayout turns
     * it into a margin and a shadow choice.
     */
    private boolean isWideTab;

    /**
     * Sets only the fields whose starting value is not 0 or false in Java, plus a few explicit
     * false values. Views, ids and the block provider stay null until onCreate, onCreateView and
     * createContentView run.
     */
    public TravelScenicMapFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cb6de8097f9c023a14e912edc1cee4a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cb6de8097f9c023a14e912edc1cee4a", new Class[0], Void.TYPE);
            return;
        }
        this.vrVisibility = View.GONE;
        this.isHidden = true;
        this.routePointVisibility = View.GONE;
        this.needHideTab = false;
        this.inScenicArea = false;
        this.wasInScenicArea = false;
        this.isWideTab = false;
    }

    /**
     * The three keys must match the ones onCreate reads. onCreate calls getArguments() without a
     * null check, so a fragment built without a bundle fails there. A bundle that lacks a key
     * yields a null id or an itemId of 0.
     */
    public static TravelScenicMapFragment newInstance(String str, String str2, int i) {
        if (PatchProxy.isSupport(new Object[]{str, str2, new Integer(i)}, null, changeQuickRedirect, true, "c01446443234e911518e31e0dd1ad0ce", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, TravelScenicMapFragment.class)) {
            return (TravelScenicMapFragment) PatchProxy.accessDispatch(new Object[]{str, str2, new Integer(i)}, null, changeQuickRedirect, true, "c01446443234e911518e31e0dd1ad0ce", new Class[]{String.class, String.class, Integer.TYPE}, TravelScenicMapFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("poiId", str);
        bundle.putString("selectedCityId", str2);
        bundle.putInt("itemId", i);
        TravelScenicMapFragment travelScenicMapFragment = new TravelScenicMapFragment();
        travelScenicMapFragment.setArguments(bundle);
        return travelScenicMapFragment;
    }

    /**
     * Reads the arguments, registers the connectivity receiver and creates the location tracker.
     * The receiver is unregistered in onDestroy, so the two calls stay paired across the
     * fragment's life. The tracker's listener is this fragment, so fixes reach onLocationChanged
     * once onActivityCreated starts the tracker's loader.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "009667dc1abdac36c5420653c65ca196", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "009667dc1abdac36c5420653c65ca196", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.poiId = arguments.getString("poiId");
        this.selectedCityId = arguments.getString("selectedCityId");
        this.itemId = arguments.getInt("itemId");
        this.intentFilter = new IntentFilter();
        // The standard platform connectivity broadcast action. NetBroadcastReceiver.onReceive
        // compares against the same string before it acts.
        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.netReceiver = new NetBroadcastReceiver();
        getActivity().registerReceiver(this.netReceiver, this.intentFilter);
        // The tracker is given a weak reference to the fragment. Later calls reach the fragment
        // through the tracker's fragment field and check it for null before using
        // getLoaderManager.
        this.scenicLoader = new ScenicLocationTracker(new WeakReference(this));
        this.scenicLoader.listener = this;
    }

    /**
     * Builds the block provider on the view that the base class returns, registers the scenic
     * marker block and requests its data, and registers the panorama block without requesting it.
     * It then subscribes to the keyed streams this fragment reacts to and logs a page view.
     * blockHost must be assigned before subscribeScenicEvents and the later getBlockHelper calls,
     * because each of them dereferences it.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "f7e9e5b0fb0036cafa7ab1d83a78d2cb", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "f7e9e5b0fb0036cafa7ab1d83a78d2cb", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base class view is cast to ViewGroup for the provider, so the base onCreateView must
        // return a ViewGroup or the cast fails.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.blockHost = new ScenicMapBlockProvider(new WeakReference(getContext()), this.poiId, this.selectedCityId);
        this.blockHost.onCreate((ViewGroup) onCreateView, bundle);
        RipperModel ripperModel = this.blockHost.getBlockHelper();
        // A single block context shared by the marker block and the panorama block. Its
        // avoidStateLoss simply returns the fragment's own avoidStateLoss transformer.
        RipperBlock ripperBlock = new RipperBlock() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4667b3f9e6e48cd0e6f9a542042a50f", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4667b3f9e6e48cd0e6f9a542042a50f", new Class[0], rx.Observable.Transformer.class) : TravelScenicMapFragment.this.avoidStateLoss();
            }
        };
        ScenicMarkerBlock scenicMarkerBlock = new ScenicMarkerBlock(getContext(), Event.getKey(TravelScenicResponse.class), ripperBlock);
        String str = this.poiId;
        String str2 = this.selectedCityId;
        // The scenic and city ids are assigned before the block is registered and asked for data
        // on the next lines, so the block already holds them when that request is made.
        scenicMarkerBlock.scenicId = str;
        scenicMarkerBlock.cityId = str2;
        ripperModel.putModel(scenicMarkerBlock);
        // Requests the scenic response at once. onViewCreated then calls loadData, which requests
        // the same key again.
        ripperModel.requestData(Event.getKey(TravelScenicResponse.class));
        // In this class the route_point preferences hold a single flag, hasDisplayed. The route
        // icon click sets it, and onScenicLoaded reads it to decide whether the red route point
        // shows.
        this.routePrefs = getContext().getSharedPreferences("route_point", Context.MODE_PRIVATE);
        // The panorama block is registered here, but its data is requested only by the VR click,
        // and only at zoom level 1 when the model is not in its error state.
        PanoramaBlock panoramaBlock = new PanoramaBlock(this, Event.getKey(ScenicPanoramaMaterielResponse.class), ripperBlock);
        panoramaBlock.poiId = this.poiId;
        ripperModel.putModel(panoramaBlock);
        subscribeScenicEvents();
        // Navigation responses are delivered on the main thread to ScenicNavigationAction, and
        // failures to ScenicNavigationErrorAction.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e36764b8367906698e5990e6659ad8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e36764b8367906698e5990e6659ad8f", new Class[0], Void.TYPE);
        } else {
            this.blockHost.getBlockHelper().getObservable(Event.getKey(TravelScenicNavigationResponse.class), TravelScenicNavigationResponse.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScenicNavigationAction(this), new ScenicNavigationErrorAction(this));
        }
        // Swaps the zoom icons according to the zoom count. The four drawables are looked up again
        // on every event, and a null event or a count outside 1 to 3 leaves both icons unchanged.
        this.blockHost.getBlockHelper().getObservable(Event.getKey(CountEvent.class), CountEvent.class).subscribe(new Action1<CountEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CountEvent countEvent) {
                if (PatchProxy.isSupport(new Object[]{countEvent}, this, changeQuickRedirect, false, "53a147014192c41e79012fdd0e782a9c", 4611686018427387904L, new Class[]{CountEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{countEvent}, this, changeQuickRedirect, false, "53a147014192c41e79012fdd0e782a9c", new Class[]{CountEvent.class}, Void.TYPE);
                    return;
                }
                if (countEvent != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) TravelScenicMapFragment.this.getResources().getDrawable(R.drawable.trip_travel__scenic_zoom_in_not_click);
                    BitmapDrawable bitmapDrawable2 = (BitmapDrawable) TravelScenicMapFragment.this.getResources().getDrawable(R.drawable.trip_travel__scenic_zoom_in_can_click);
                    BitmapDrawable bitmapDrawable3 = (BitmapDrawable) TravelScenicMapFragment.this.getResources().getDrawable(R.drawable.trip_travel__scenic_zoom_out_not_click);
                    BitmapDrawable bitmapDrawable4 = (BitmapDrawable) TravelScenicMapFragment.this.getResources().getDrawable(R.drawable.trip_travel__scenic_zoom_out_can_click);
                    // Count 1 greys out zoom in and enables zoom out, 2 enables both, and 3
                    // enables zoom in and greys out zoom out. For example, a CountEvent with count
                    // 3 sets the zoom-in "can click" image and the zoom-out "not click" image.
                    if (countEvent.count == 1) {
                        TravelScenicMapFragment.getZoomInView(TravelScenicMapFragment.this).setImageDrawable(bitmapDrawable);
                        TravelScenicMapFragment.getZoomOutView(TravelScenicMapFragment.this).setImageDrawable(bitmapDrawable4);
                    } else if (countEvent.count == 2) {
                        TravelScenicMapFragment.getZoomInView(TravelScenicMapFragment.this).setImageDrawable(bitmapDrawable2);
                        TravelScenicMapFragment.getZoomOutView(TravelScenicMapFragment.this).setImageDrawable(bitmapDrawable4);
                    } else if (countEvent.count == 3) {
                        TravelScenicMapFragment.getZoomInView(TravelScenicMapFragment.this).setImageDrawable(bitmapDrawable2);
                        TravelScenicMapFragment.getZoomOutView(TravelScenicMapFragment.this).setImageDrawable(bitmapDrawable3);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
            }
        });
        this.blockHost.getBlockHelper().getObservable(Event.getKey(LocationEvent.class), LocationEvent.class).subscribe(new Action1<LocationEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(LocationEvent locationEvent) {
                if (PatchProxy.isSupport(new Object[]{locationEvent}, this, changeQuickRedirect, false, "e914da6c3aa6fe8e88c1d435ed48b47a", 4611686018427387904L, new Class[]{LocationEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{locationEvent}, this, changeQuickRedirect, false, "e914da6c3aa6fe8e88c1d435ed48b47a", new Class[]{LocationEvent.class}, Void.TYPE);
                    return;
                }
                // Derives gpsState from the provider setting and the fix accuracy. For example, an
                // accuracy of 200 gives 3, an accuracy of 30 gives 4, and a disabled gps provider
                // gives 1 without reading the fix at all. Exactly 150 counts as usable, because
                // the test is strictly greater than 150.
                LocationManager locationManager = (LocationManager) TravelScenicMapFragment.this.getActivity().getSystemService("location");
                if (!locationManager.isProviderEnabled("gps")) {
                    TravelScenicMapFragment.setGpsState(TravelScenicMapFragment.this, 1);
                } else {
                    Location location = locationEvent.location;
                    if (location.getAccuracy() < 0.0f) {
                        TravelScenicMapFragment.setGpsState(TravelScenicMapFragment.this, 2);
                    } else if (location.getAccuracy() > 150.0f) {
                        TravelScenicMapFragment.setGpsState(TravelScenicMapFragment.this, 3);
                    } else {
                        TravelScenicMapFragment.setGpsState(TravelScenicMapFragment.this, 4);
                    }
                }
                // The banner is recomputed after every location event, so it reflects the latest
                // networkState from the receiver as well as the new gpsState.
                TravelScenicMapFragment.updateNetStatus(TravelScenicMapFragment.this);
            }
        });
        // The value under the MapZoomEvent key is a Location, and onLocationChanged is what posts
        // it. Storing it here is the only path in this class that updates the location field.
        this.blockHost.getBlockHelper().getObservable(Event.getKey(MapZoomEvent.class), Location.class).subscribe(new Action1<Location>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Location location) {
                if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "4b3ded91227a7b514a72851c26fd3e20", 4611686018427387904L, new Class[]{Location.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "4b3ded91227a7b514a72851c26fd3e20", new Class[]{Location.class}, Void.TYPE);
                } else {
                    TravelScenicMapFragment.setLocation(TravelScenicMapFragment.this, location);
                }
            }
        });
        // Keeps the latest map bounds for the allopatry checks in onPause and dismissPanel; until
        // this stream emits, mapBounds stays null and those checks report 1.
        this.blockHost.getBlockHelper().getObservable(Event.getKey(MapReloadEvent.class), ScenicMapProjection.MapBounds.class).subscribe(new Action1<ScenicMapProjection.MapBounds>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ScenicMapProjection.MapBounds mapBounds) {
                if (PatchProxy.isSupport(new Object[]{mapBounds}, this, changeQuickRedirect, false, "1f14d7311233fa426c1df2da8341cb98", 4611686018427387904L, new Class[]{ScenicMapProjection.MapBounds.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mapBounds}, this, changeQuickRedirect, false, "1f14d7311233fa426c1df2da8341cb98", new Class[]{ScenicMapProjection.MapBounds.class}, Void.TYPE);
                } else {
                    TravelScenicMapFragment.setMapBounds(TravelScenicMapFragment.this, mapBounds);
                }
            }
        });
        // A map move reselects the item passed in the arguments unless itemId is -1. When the
        // bundle has no itemId, getInt gives 0, which is not -1, so item 0 is selected.
        this.blockHost.getBlockHelper().getObservable(Event.getKey(MapMoveEvent.class), Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "730113d9d14ca22b8f8e09c332fa4823", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "730113d9d14ca22b8f8e09c332fa4823", new Class[]{Object.class}, Void.TYPE);
                } else if (TravelScenicMapFragment.getItemId(TravelScenicMapFragment.this) != -1) {
                    TravelScenicMapFragment.this.selectItem(TravelScenicMapFragment.getItemId(TravelScenicMapFragment.this));
                }
            }
        });
        // Logs one page view each time the view is created; only the cid and event name are set
        // here.
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        mgeEventBuilder.valCid = "map_travel_scenicmap";
        mgeEventBuilder.eventName = EventName.PAGE_VIEW;
        mgeEventBuilder.send();
        return onCreateView;
    }

    // 1: not connected, 2: slow mobile network, 3: wifi or fast mobile network
    public static int getNetworkType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7648250809d3f18e1a876ca780778241", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7648250809d3f18e1a876ca780778241", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Wi-Fi (ConnectivityManager type 1) gives 3. Mobile (type 0) gives 3 for subtypes 13 and
        // 15 and 2 for every other subtype, 11 included. A connected network of any other type
        // gives 1, the same result as having no active or no connected network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() ? activeNetworkInfo.getType() == 1 ? 3 : activeNetworkInfo.getType() == 0 ? activeNetworkInfo.getSubtype() == 13 || activeNetworkInfo.getSubtype() == 15 ? 3 : activeNetworkInfo.getSubtype() == 11 ? 2 : 2 : 1 : 1;
    }

    /**
     * setState(0) runs first, then the tracker's loader 2 starts. onActivityResult restarts that
     * same loader id after a search. Nothing starts if the tracker's fragment field is null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7897283d3af4015a63b8114fa38f09d3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7897283d3af4015a63b8114fa38f09d3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        setState(0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4eb521e0ed61de89d4e1ed1883ead19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4eb521e0ed61de89d4e1ed1883ead19", new Class[0], Void.TYPE);
            return;
        }
        ScenicLocationTracker scenicLocationTracker = this.scenicLoader;
        if (PatchProxy.isSupport(new Object[0], scenicLocationTracker, ScenicLocationTracker.changeQuickRedirect, false, "8a4609d6a0a1a07265218da187b96a96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], scenicLocationTracker, ScenicLocationTracker.changeQuickRedirect, false, "8a4609d6a0a1a07265218da187b96a96", new Class[0], Void.TYPE);
        } else if (scenicLocationTracker.fragment != null) {
            scenicLocationTracker.fragment.getLoaderManager().initLoader(2, null, scenicLocationTracker.loaderCallbacks);
        }
    }

    /**
     * Sends scenic responses to ScenicMapResponseAction and their errors to ScenicMapErrorAction,
     * both on the main thread. It also maps layer visibility to a state: visible gives state 1 and
     * hidden gives state 3. onCreateView and loadData each call this method.
     */
    private void subscribeScenicEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e071469214a8ae0ef5b3b6ddebd24777", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e071469214a8ae0ef5b3b6ddebd24777", new Class[0], Void.TYPE);
        } else {
            this.blockHost.getBlockHelper().getObservable(Event.getKey(TravelScenicResponse.class), TravelScenicResponse.class).observeOn(AndroidSchedulers.mainThread()).subscribe(ScenicMapResponseAction.create(this), ScenicMapErrorAction.create(this));
            this.blockHost.getBlockHelper().getObservable(Event.getKey(LayerVisibilityEvent.class), LayerVisibilityEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LayerVisibilityEvent>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(LayerVisibilityEvent layerVisibilityEvent) {
                    if (PatchProxy.isSupport(new Object[]{layerVisibilityEvent}, this, changeQuickRedirect, false, "c1fbeb5c087042a58558d33ea7516eb7", 4611686018427387904L, new Class[]{LayerVisibilityEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{layerVisibilityEvent}, this, changeQuickRedirect, false, "c1fbeb5c087042a58558d33ea7516eb7", new Class[]{LayerVisibilityEvent.class}, Void.TYPE);
                    } else if (layerVisibilityEvent.visible) {
                        TravelScenicMapFragment.this.setState(1);
                    } else {
                        TravelScenicMapFragment.this.setState(3);
                    }
                }
            });
        }
    }

    /**
     * A null response or null data gives state 2, which is a different code from the state 3 that
     * onScenicLoadError and a hidden layer use. With data present, it picks the tab layout, stores
     * the map bounds on ScenicMapProjection, shows the route icon when an icon URL is present, and
     * shows the VR button when the response reports VR.
     */
    public static void onScenicLoaded(TravelScenicMapFragment travelScenicMapFragment, TravelScenicResponse travelScenicResponse) {
        if (PatchProxy.isSupport(new Object[]{travelScenicMapFragment, travelScenicResponse}, null, changeQuickRedirect, true, "0fe43b96cc8356244e40c7b7dda24ff2", 4611686018427387904L, new Class[]{TravelScenicMapFragment.class, TravelScenicResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelScenicMapFragment, travelScenicResponse}, null, changeQuickRedirect, true, "0fe43b96cc8356244e40c7b7dda24ff2", new Class[]{TravelScenicMapFragment.class, TravelScenicResponse.class}, Void.TYPE);
            return;
        }
        if (travelScenicResponse == null || travelScenicResponse.data == null) {
            travelScenicMapFragment.setState(2);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{travelScenicResponse}, travelScenicMapFragment, changeQuickRedirect, false, "09e0f726a94d47a3158d262cb2822ec0", 4611686018427387904L, new Class[]{TravelScenicResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelScenicResponse}, travelScenicMapFragment, changeQuickRedirect, false, "09e0f726a94d47a3158d262cb2822ec0", new Class[]{TravelScenicResponse.class}, Void.TYPE);
        } else {
            // Uses the activity's window service, so this runs only while the fragment is
            // attached. The data check below repeats the null test made above.
            WindowManager windowManager = (WindowManager) travelScenicMapFragment.getActivity().getSystemService("window");
            if (travelScenicResponse.data != null) {
                int width = windowManager.getDefaultDisplay().getWidth();
                // Compares the total tab width with the screen width. For example, with 4 tabs, if
                // dp2px(66) is 198 and dp2px(24) is 72, then 4 * 198 + 72 = 864, which is less
                // than a 1080-pixel screen, so the tabs are narrow. If data.itemTabVOList is null,
                // this line throws.
                if ((travelScenicResponse.data.itemTabVOList.size() * CollectionUtils2.dp2px(66)) + CollectionUtils2.dp2px(24) < width) {
                    travelScenicMapFragment.isWideTab = false;
                } else {
                    travelScenicMapFragment.isWideTab = true;
                }
                travelScenicMapFragment.updateProjectItemLayout();
            }
        }
        // The bounds constructor takes max longitude, min longitude, max latitude and min
        // latitude, in that order. This value is stored in a static field, so it is shared by
        // every instance of the fragment.
        ScenicMapProjection.bounds = new ScenicMapProjection.MapBounds(travelScenicResponse.data.maxLng, travelScenicResponse.data.minLng, travelScenicResponse.data.maxLat, travelScenicResponse.data.minLat);
        if (!TextUtils.isEmpty(travelScenicResponse.data.recommendLineIcon)) {
            String str = travelScenicResponse.data.recommendLineIcon;
            if (PatchProxy.isSupport(new Object[]{str}, travelScenicMapFragment, changeQuickRedirect, false, "3c6e0a5c58ab63196b713bd641643320", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, travelScenicMapFragment, changeQuickRedirect, false, "3c6e0a5c58ab63196b713bd641643320", new Class[]{String.class}, Void.TYPE);
            } else if (travelScenicMapFragment.routeIcon != null) {
                if (TextUtils.isEmpty(str)) {
                    travelScenicMapFragment.routeIcon.setVisibility(View.GONE);
                } else {
                    travelScenicMapFragment.routeIcon.setVisibility(View.VISIBLE);
                    // The icon URL is trimmed before it is passed to ImageUrlBuilder, and Picasso
                    // loads the result into routeIcon asynchronously.
                    Picasso.with(travelScenicMapFragment.getContext()).load(new ImageUrlUtils2.ImageUrlBuilder(str.trim()).buildUrl()).into(travelScenicMapFragment.routeIcon);
                    // The red route point shows only while hasDisplayed is false. Once the route
                    // icon has been tapped with the point showing, the flag is saved and the point
                    // stays hidden on later loads.
                    if (travelScenicMapFragment.routePrefs.getBoolean("hasDisplayed", false) || travelScenicMapFragment.routeIcon.getVisibility() != View.VISIBLE) {
                        travelScenicMapFragment.routePoint.setVisibility(View.GONE);
                    } else {
                        travelScenicMapFragment.routePoint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Only the exact value 1 shows the VR button. vrVisibility is updated as well, so that a
        // later updateViewVisibility keeps the button visible instead of restoring GONE.
        if (travelScenicResponse.data.hasVR == 1 && travelScenicMapFragment.vrView != null) {
            travelScenicMapFragment.vrVisibility = 0;
            travelScenicMapFragment.vrView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any load failure maps to state 3. The throwable itself is not inspected.
     */
    public static void onScenicLoadError(TravelScenicMapFragment travelScenicMapFragment, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{travelScenicMapFragment, th}, null, changeQuickRedirect, true, "fe74d000eed2a0cca1d0d18c1c77db68", 4611686018427387904L, new Class[]{TravelScenicMapFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelScenicMapFragment, th}, null, changeQuickRedirect, true, "fe74d000eed2a0cca1d0d18c1c77db68", new Class[]{TravelScenicMapFragment.class, Throwable.class}, Void.TYPE);
        } else {
            travelScenicMapFragment.setState(3);
        }
    }

    /**
     * Triggers loadData after the base view setup, so the scenic response is requested a second
     * time after the request made in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7442f07dfae527c8112727c3ca4b4113", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7442f07dfae527c8112727c3ca4b4113", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, bundle);
            loadData();
        }
    }

    /**
     * Runs the base loadData, requests the scenic response and subscribes the response and
     * layer-visibility handlers again.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b6254ca9a8a313a8228ba765edf466", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b6254ca9a8a313a8228ba765edf466", new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        this.blockHost.getBlockHelper().requestData(Event.getKey(TravelScenicResponse.class));
        subscribeScenicEvents();
    }

    /**
     * Wide tabs set the project item's right margin to dp2px(0) and use shadow 1; narrow tabs set
     * it to dp2px(12) and use shadow 2. The unused shadow is hidden before the chosen one is
     * shown, so exactly one of the two is visible afterwards. projectItem and both shadows must
     * already be found.
     */
    private void updateProjectItemLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5699f01fda80c047dd57ff5c9b9cff4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5699f01fda80c047dd57ff5c9b9cff4d", new Class[0], Void.TYPE);
            return;
        }
        if (this.isWideTab) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.projectItem.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, CollectionUtils2.dp2px(0), layoutParams.bottomMargin);
            this.projectItem.setLayoutParams(layoutParams);
            this.activeShadow = this.projectItemShadow1;
            this.projectItemShadow2.setVisibility(View.GONE);
        } else {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.projectItem.getLayoutParams();
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, CollectionUtils2.dp2px(12), layoutParams2.bottomMargin);
            this.projectItem.setLayoutParams(layoutParams2);
            this.activeShadow = this.projectItemShadow2;
            this.projectItemShadow1.setVisibility(View.GONE);
        }
        this.activeShadow.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the map overlay, finds its views, hides the route views, the nav tab and the VR
     * button, and wires the click listeners. updateProjectItemLayout is called only after
     * projectItem and both shadows are assigned, because it dereferences them. At that point
     * isWideTab is still false, so shadow 2 and a margin of dp2px(12) apply until the scenic
     * response arrives.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c7fd12501350fd9717a76d2925c7f87", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c7fd12501350fd9717a76d2925c7f87", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__scenic_map_ripper_view, (ViewGroup) null, false);
        this.routeTabContainer = (LinearLayout) inflate.findViewById(R.id.recommend_route_tab_container);
        this.routeContentContainer = (LinearLayout) inflate.findViewById(R.id.recommend_route_content_container);
        this.projectItem = (LinearLayout) inflate.findViewById(R.id.project_item);
        this.projectItemShadow1 = inflate.findViewById(R.id.project_item_shadow_1);
        this.projectItemShadow2 = inflate.findViewById(R.id.project_item_shadow_2);
        updateProjectItemLayout();
        this.routeDivider = inflate.findViewById(R.id.route_divider);
        this.recommendRouteShadow = inflate.findViewById(R.id.recommend_route_shadow);
        this.routeIcon = (ImageView) inflate.findViewById(R.id.route_icon);
        this.routePoint = (ImageView) inflate.findViewById(R.id.route_point);
        this.navTab = (LinearLayout) inflate.findViewById(R.id.nav_tab);
        this.navNotice = (TextView) inflate.findViewById(R.id.nav_notice);
        this.navBack = (LinearLayout) inflate.findViewById(R.id.nav_back);
        // The nav tab, the route panel pieces and the route icon all start GONE; onScenicLoaded
        // and other handlers reveal them later.
        this.navTab.setVisibility(View.GONE);
        this.routeTabContainer.setVisibility(View.GONE);
        this.routeContentContainer.setVisibility(View.GONE);
        this.routeDivider.setVisibility(View.GONE);
        this.recommendRouteShadow.setVisibility(View.GONE);
        this.routeIcon.setVisibility(View.GONE);
        this.vrView = (ImageView) inflate.findViewById(R.id.vr);
        // The route icon click ends any drag and fetches the scenic line on the io scheduler,
        // delivering it to ScenicLineSubscriber on the main thread. It then shows a loading dialog
        // and logs the click. The first tap while the red point shows also saves the hasDisplayed
        // flag.
        this.routeIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "68a4275527903a210202b742e8104068", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "68a4275527903a210202b742e8104068", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapDragEvent.class), (Object) null);
                TravelScenicMapFragment travelScenicMapFragment = TravelScenicMapFragment.this;
                if (PatchProxy.isSupport(new Object[0], travelScenicMapFragment, TravelScenicMapFragment.changeQuickRedirect, false, "dc11c3407d2f0b5fab344a6f3e1f49f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], travelScenicMapFragment, TravelScenicMapFragment.changeQuickRedirect, false, "dc11c3407d2f0b5fab344a6f3e1f49f9", new Class[0], Void.TYPE);
                } else {
                    String scenicPoiId = travelScenicMapFragment.poiId;
                    // The service Observable comes from TravelScenicServiceProvider unless a
                    // redirect supplies it, and the poi id from the arguments is the only
                    // parameter.
                    rx.Observable scenicLine = PatchProxy.isSupport(new Object[]{scenicPoiId}, null, TravelScenicServiceProvider.changeQuickRedirect, true, "9068b97d18df80c8ece1d7ac1c7d997a", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{scenicPoiId}, null, TravelScenicServiceProvider.changeQuickRedirect, true, "9068b97d18df80c8ece1d7ac1c7d997a", new Class[]{String.class}, rx.Observable.class) : TravelScenicServiceProvider.getTravelScenicService().getScenicLine(scenicPoiId);
                    scenicLine.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScenicLineSubscriber(travelScenicMapFragment));
                }
                // This handler runs on the main thread and the result is observed on the main
                // thread, so no result can arrive before loadingDialog is stored here.
                // dismissLoading therefore sees this dialog.
                TravelScenicMapFragment.setLoadingDialog(TravelScenicMapFragment.this, ScenicMapDialogs.createDialog(TravelScenicMapFragment.this.getActivity(), R.layout.trip_travel__layout_scenic_flower_progress));
                TravelScenicMapFragment.sendClickStat(TravelScenicMapFragment.this, "b_ozs4lvge");
                // apply writes the flag asynchronously, but the point is hidden at once in memory,
                // so the current screen updates without waiting for the write.
                if (TravelScenicMapFragment.getRoutePoint(TravelScenicMapFragment.this).getVisibility() == View.VISIBLE) {
                    SharedPreferences.Editor edit = TravelScenicMapFragment.getPrefs(TravelScenicMapFragment.this).edit();
                    edit.putBoolean("hasDisplayed", true);
                    edit.apply();
                    TravelScenicMapFragment.getRoutePoint(TravelScenicMapFragment.this).setVisibility(View.GONE);
                }
            }
        });
        this.vrView.setVisibility(View.GONE);
        // The VR click opens the expanded panel. It checks the zoom level, logs the click, starts
        // the panel timer, expands the provider, hides the side buttons and then either requests
        // panorama data or clears the model's error state.
        this.vrView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "554c291463947d056aec1ea686b94546", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "554c291463947d056aec1ea686b94546", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // When the redirect handles the check, its boolean result is negated. Without a
                // redirect, a missing scenic block or model also counts as unusable, so the button
                // hides itself and nothing else happens.
                ScenicMapBlockProvider blockProvider = TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this);
                // The panorama entry is only usable at zoom level 1
                if (PatchProxy.isSupport(new Object[0], blockProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "a99249eec029bf0053d678719c4d0b67", 4611686018427387904L, new Class[0], Boolean.TYPE)
                        ? !((Boolean) PatchProxy.accessDispatch(new Object[0], blockProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "a99249eec029bf0053d678719c4d0b67", new Class[0], Boolean.TYPE)).booleanValue()
                        : blockProvider.scenicBlock != null && blockProvider.scenicBlock.getModel() != null ? ((ScenicMapState) blockProvider.scenicBlock.getModel()).zoomLevel != 1 : true) {
                    TravelScenicMapFragment.getVrView(TravelScenicMapFragment.this).setVisibility(View.GONE);
                    return;
                }
                TravelScenicMapFragment.sendClickStat(TravelScenicMapFragment.this, "b_21qnhbo6");
                // The start time stored here becomes a duration in dismissPanel. For example, a
                // click at 10000 followed by a dismiss at 25500 gives stat_time 15.
                TravelScenicMapFragment.setModelStartTime(TravelScenicMapFragment.this, System.currentTimeMillis());
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapDragEvent.class), (Object) null);
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).setExpanded(true);
                // The VR button's current visibility is saved before it is hidden, so that
                // updateViewVisibility brings it back when the panel closes.
                TravelScenicMapFragment.setVrVisibility(TravelScenicMapFragment.this, TravelScenicMapFragment.getVrView(TravelScenicMapFragment.this).getVisibility());
                TravelScenicMapFragment.getVrView(TravelScenicMapFragment.this).setVisibility(View.GONE);
                // setHidden always stores false, which marks the panel as open so that the next
                // dismissPanel does real work.
                TravelScenicMapFragment.setHidden(TravelScenicMapFragment.this, false);
                ScenicMapBlockProvider panoramaProvider = TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this);
                // With no error recorded, or when the block or model is missing, a loading dialog
                // is shown and the panorama data is requested. Otherwise the error flag is cleared
                // and isRefreshing is set on the model, and no request is made here.
                if (PatchProxy.isSupport(new Object[0], panoramaProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "86cc6ab739f3b0626cfd1e0740bc9222", 4611686018427387904L, new Class[0], Boolean.TYPE)
                        ? !((Boolean) PatchProxy.accessDispatch(new Object[0], panoramaProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "86cc6ab739f3b0626cfd1e0740bc9222", new Class[0], Boolean.TYPE)).booleanValue()
                        : panoramaProvider.scenicBlock != null && panoramaProvider.scenicBlock.getModel() != null ? !((ScenicMapState) panoramaProvider.scenicBlock.getModel()).isError : true) {
                    TravelScenicMapFragment.setLoadingDialog(TravelScenicMapFragment.this, ScenicMapDialogs.createDialog(TravelScenicMapFragment.this.getActivity(), R.layout.trip_travel__layout_scenic_flower_progress));
                    TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().requestData(Event.getKey(ScenicPanoramaMaterielResponse.class));
                } else {
                    ScenicMapBlockProvider errorProvider = TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this);
                    // The redirect receives the byte 0 here and the byte 1 at the next call,
                    // matching the false written to isError and the true written to isRefreshing.
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, errorProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "5231e08d212abbad6e2b0338389579c5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, errorProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "5231e08d212abbad6e2b0338389579c5", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (errorProvider.scenicBlock != null && errorProvider.scenicBlock.getModel() != null) {
                        ((ScenicMapState) errorProvider.scenicBlock.getModel()).isError = false;
                    }
                    ScenicMapBlockProvider refreshProvider = TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this);
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, refreshProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "b7a49797b4644befaeaef6a7b382f05a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, refreshProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "b7a49797b4644befaeaef6a7b382f05a", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (refreshProvider.scenicBlock != null && refreshProvider.scenicBlock.getModel() != null) {
                        ((ScenicMapState) refreshProvider.scenicBlock.getModel()).isRefreshing = true;
                    }
                }
                // Runs last, after the panel state is decided, so the side-button visibility it
                // saves already includes the VR button being GONE.
                TravelScenicMapFragment.hideRouteViews(TravelScenicMapFragment.this);
            }
        });
        // Back from the nav area closes the panel without logging its duration (the false
        // argument) and then collapses the provider.
        this.navBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2579bd4c39fc5bd4d3429f3c6eab329e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2579bd4c39fc5bd4d3429f3c6eab329e", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelScenicMapFragment.this.dismissPanel(false);
                    TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).setExpanded(false);
                }
            }
        });
        this.scenicBack = (ImageView) inflate.findViewById(R.id.scenic_back);
        this.zoomInView = (ImageView) inflate.findViewById(R.id.zoom_in);
        this.zoomOutView = (ImageView) inflate.findViewById(R.id.zoom_out);
        this.zoomLayout = (LinearLayout) inflate.findViewById(R.id.zoom_in_out_layout);
        this.searchIcon = (ImageView) inflate.findViewById(R.id.search_icon);
        this.netStatusLayout = (LinearLayout) inflate.findViewById(R.id.net_status_layout);
        this.netStatusText = (TextView) inflate.findViewById(R.id.net_status_text);
        this.scenicBack.setImageDrawable((BitmapDrawable) getResources().getDrawable(R.drawable.trip_travel__scenic_map_back));
        // The header back arrow delegates to the activity's back handling rather than dismissing
        // the panel directly.
        this.scenicBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14121841dd528f81279c25bcf039b774", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14121841dd528f81279c25bcf039b774", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelScenicMapFragment.this.getActivity().onBackPressed();
                }
            }
        });
        this.locationIcon = (ImageView) inflate.findViewById(R.id.scenic_location_icon);
        this.locationIcon.setImageDrawable((BitmapDrawable) getResources().getDrawable(R.drawable.trip_travel__scenic_map_location));
        // Recenter ends any drag and then posts a reset, both as null values on their keys.
        this.locationIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "60f827cbe26815bbfef4f9fac40b0457", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "60f827cbe26815bbfef4f9fac40b0457", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapDragEvent.class), (Object) null);
                    TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapResetEvent.class), (Object) null);
                }
            }
        });
        // Zoom in and zoom out post the same event type, told apart by loaded being true or false.
        // Each click also posts a null MapDragEvent afterwards.
        this.zoomInView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0348d40f063f6a1f408ec2834745f1ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0348d40f063f6a1f408ec2834745f1ec", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ScenicMapLoadedEvent scenicMapLoadedEvent = new ScenicMapLoadedEvent();
                scenicMapLoadedEvent.loaded = true;
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(ScenicMapLoadedEvent.class), scenicMapLoadedEvent);
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapDragEvent.class), (Object) null);
            }
        });
        this.zoomOutView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f17080736552909277af26f3207cc488", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f17080736552909277af26f3207cc488", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ScenicMapLoadedEvent scenicMapLoadedEvent = new ScenicMapLoadedEvent();
                scenicMapLoadedEvent.loaded = false;
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(ScenicMapLoadedEvent.class), scenicMapLoadedEvent);
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapDragEvent.class), (Object) null);
            }
        });
        // Opens the search screen with request code 1, which onActivityResult matches to restart
        // the location loader. Latitude and longitude are added only when a location is known, so
        // the search screen may receive the POI id alone.
        this.searchIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "807a01bffb527a894196b5a92212244e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "807a01bffb527a894196b5a92212244e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelScenicMapFragment.sendClickStat(TravelScenicMapFragment.this, "b_3mckq6d4");
                TravelScenicMapFragment.getBlockHost(TravelScenicMapFragment.this).getBlockHelper().putValue(Event.getKey(MapDragEvent.class), (Object) null);
                Intent intent = new Intent(TravelScenicMapFragment.this.getActivity(), TravelScenicMapSearchActivity.class);
                intent.putExtra("poiid", TravelScenicMapFragment.getPoiId(TravelScenicMapFragment.this));
                if (TravelScenicMapFragment.getLocation(TravelScenicMapFragment.this) != null) {
                    intent.putExtra("lat", TravelScenicMapFragment.getLocation(TravelScenicMapFragment.this).getLatitude());
                    intent.putExtra("lng", TravelScenicMapFragment.getLocation(TravelScenicMapFragment.this).getLongitude());
                }
                TravelScenicMapFragment.this.startActivityForResult(intent, 1);
            }
        });
        return inflate;
    }

    /**
     * onStart, onResume, onStop and onDestroy each forward to the block provider after the base
     * class call. onPause instead logs its statistics before calling the base class and the
     * provider.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d441e5d72b9394e4c7b5661b3ad2d444", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d441e5d72b9394e4c7b5661b3ad2d444", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.blockHost.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7eaa5b18afd1ca6e61b8a42a476fd9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7eaa5b18afd1ca6e61b8a42a476fd9e", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.blockHost.onResume();
        this.pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99bf07fd1e5b5a142399bd7dcc24a73e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99bf07fd1e5b5a142399bd7dcc24a73e", new Class[0], Void.TYPE);
            return;
        }
        // Converts the resume timestamp into elapsed milliseconds. This assumes onResume ran
        // first; otherwise pageStartTime still holds 0 or an old duration.
        this.pageStartTime = System.currentTimeMillis() - this.pageStartTime;
        // The value is 0 when both location and mapBounds are known and the fix lies within all
        // four inclusive edges, and 1 otherwise. For example, a latitude 0.01 above maxLat gives
        // 1.
        int i = (this.location == null || this.mapBounds == null || !(this.location.getLatitude() <= this.mapBounds.maxLat) || !(this.location.getLatitude() >= this.mapBounds.minLat) || !(this.location.getLongitude() <= this.mapBounds.maxLng) || !(this.location.getLongitude() >= this.mapBounds.minLng)) ? 1 : 0;
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        mgeEventBuilder.valCid = "map_travel_scenicmap";
        mgeEventBuilder.valBid = "b_3yi5mseb";
        mgeEventBuilder.eventName = EventName.MODEL_VIEW;
        mgeEventBuilder.addLabel("stat_time", Long.valueOf(this.pageStartTime / 1000)).addLabel("local_allopatry", Integer.valueOf(i)).addLabel("poi_id", this.poiId).send();
        super.onPause();
        this.blockHost.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d0481bfad8767c550c5924c2f656d9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d0481bfad8767c550c5924c2f656d9c", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.blockHost.onStop();
    }

    /**
     * Unregisters the receiver that onCreate registered. It needs getActivity() to be non-null at
     * this point, because unregisterReceiver is called on it.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9f12410d300f8a4dbf1f00ce5cb5963", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9f12410d300f8a4dbf1f00ce5cb5963", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.blockHost.onDestroy();
        getActivity().unregisterReceiver(this.netReceiver);
    }

    /**
     * Sets the bottom margin of the location button and of the zoom controls to dp2px(60). The
     * value is fixed, so calling this again gives the same layout.
     */
    private void adjustLocationMargins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9695de279ab0117189eba09f3f31ea90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9695de279ab0117189eba09f3f31ea90", new Class[0], Void.TYPE);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.locationIcon.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.leftMargin, layoutParams.rightMargin, CollectionUtils2.dp2px(60));
        this.locationIcon.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.zoomLayout.getLayoutParams();
        layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.leftMargin, layoutParams2.rightMargin, CollectionUtils2.dp2px(60));
        this.zoomLayout.setLayoutParams(layoutParams2);
    }

    /**
     * Closes any layer toggle, makes the target visible, moves to page i and then restores the
     * side buttons. The three events are posted in that order before updateViewVisibility runs.
     */
    public final void selectItem(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "d5b8813485fca1845ce1025bb52d05b7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "d5b8813485fca1845ce1025bb52d05b7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        PageIndexEvent pageIndexEvent = new PageIndexEvent();
        this.blockHost.getBlockHelper().putValue(Event.getKey(MapLayerToggleEvent.class), new MapLayerToggleEvent(false));
        this.blockHost.getBlockHelper().putValue(Event.getKey(VisibilityEvent.class), new VisibilityEvent(true));
        pageIndexEvent.page = i;
        this.blockHost.getBlockHelper().putValue(Event.getKey(PageIndexEvent.class), pageIndexEvent);
        updateViewVisibility();
    }

    /**
     * Dismisses only the most recent dialog stored through setLoadingDialog. With none stored, it
     * does nothing.
     */
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ae45416c3c555e08304863d2943e389", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ae45416c3c555e08304863d2943e389", new Class[0], Void.TYPE);
        } else if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Ignores fixes while the activity is missing or finishing, or when the fix is null. A fix is
     * forwarded as a MapZoomEvent while inside the scenic area, and once more on the first fix
     * after leaving. For example, a sequence of inside, inside, outside, outside fixes forwards
     * the first three and not the fourth.
     */
    @Override
    public final void onLocationChanged(Location location) {
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "4b9a1119d310d2cd0dc50109922f69dd", 4611686018427387904L, new Class[]{Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "4b9a1119d310d2cd0dc50109922f69dd", new Class[]{Location.class}, Void.TYPE);
        } else if (getActivity() != null && !getActivity().isFinishing() && location != null) {
            this.inScenicArea = ScenicMapProjection.isWithinBounds(new TravelLatLng(location.getLatitude(), location.getLongitude()));
            if (this.inScenicArea) {
                this.blockHost.getBlockHelper().putValue(Event.getKey(MapZoomEvent.class), location);
            } else if (this.wasInScenicArea) {
                this.blockHost.getBlockHelper().putValue(Event.getKey(MapZoomEvent.class), location);
            }
            this.wasInScenicArea = this.inScenicArea;
        }
    }

    /**
     * Only passes the permission result to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), strArr, iArr}, this, changeQuickRedirect, false, "622f3eaeddafc58275e8fb9abd4dde20", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), strArr, iArr}, this, changeQuickRedirect, false, "622f3eaeddafc58275e8fb9abd4dde20", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            super.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    /**
     * Request code 1 is the search screen started from the search icon. Returning from it restarts
     * the tracker's loader 2 when both the tracker and its fragment exist. The result code and
     * data are not read.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "1633c204b153bdd978ea54367d40bef5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "1633c204b153bdd978ea54367d40bef5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 1:
                if (this.scenicLoader != null) {
                    ScenicLocationTracker scenicLocationTracker = this.scenicLoader;
                    if (PatchProxy.isSupport(new Object[0], scenicLocationTracker, ScenicLocationTracker.changeQuickRedirect, false, "c0ee81d90c7b9f49192abbf897ca4d18", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], scenicLocationTracker, ScenicLocationTracker.changeQuickRedirect, false, "c0ee81d90c7b9f49192abbf897ca4d18", new Class[0], Void.TYPE);
                        return;
                    } else if (scenicLocationTracker.fragment != null) {
                        scenicLocationTracker.fragment.getLoaderManager().restartLoader(2, null, scenicLocationTracker.loaderCallbacks);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * An inner class, so it updates the enclosing fragment's networkState and banner directly. It
     * is registered in onCreate and unregistered in onDestroy.
     */
    public class NetBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NetBroadcastReceiver() {
            if (PatchProxy.isSupport(new Object[]{TravelScenicMapFragment.this}, this, changeQuickRedirect, false, "ebce57f23795ca9ee3c47b39669fed11", 6917529027641081856L, new Class[]{TravelScenicMapFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelScenicMapFragment.this}, this, changeQuickRedirect, false, "ebce57f23795ca9ee3c47b39669fed11", new Class[]{TravelScenicMapFragment.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "0a2c5e2d003ea39bf2e2e699e1d59b92", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "0a2c5e2d003ea39bf2e2e699e1d59b92", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                TravelScenicMapFragment.setNetworkState(TravelScenicMapFragment.this, TravelScenicMapFragment.getNetworkType(context));
                TravelScenicMapFragment.updateNetStatus(TravelScenicMapFragment.this);
            }
        }
    }

    /**
     * Returns true at once when the panel is already hidden, and false after closing it. With z
     * true and the model loading, it logs the panel duration and the allopatry flag. It then hides
     * the nav tab if requested, restores the side buttons, posts a map click and releases the
     * model's bitmaps.
     */
    public final boolean dismissPanel(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "021a619b3e779f3efa2c5833287a7b88", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "021a619b3e779f3efa2c5833287a7b88", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (this.isHidden) {
            return true;
        }
        if (z) {
            ScenicMapBlockProvider loadingProvider = this.blockHost;
            if (PatchProxy.isSupport(new Object[0], loadingProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "f9adb21cf577ee860f5a507ca11cbbb8", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], loadingProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "f9adb21cf577ee860f5a507ca11cbbb8", new Class[0], Boolean.TYPE)).booleanValue()
                    : loadingProvider.scenicBlock != null && loadingProvider.scenicBlock.getModel() != null ? ((ScenicMapState) loadingProvider.scenicBlock.getModel()).isLoading : false) {
                // Turns the start time from the VR click into a duration; the division by 1000
                // truncates to whole seconds.
                this.modelStartTime = System.currentTimeMillis() - this.modelStartTime;
                // The same inclusive bounds test as in onPause: 0 only when both values are known
                // and the fix is inside.
                int i = (this.location != null && this.mapBounds != null && this.location.getLatitude() <= this.mapBounds.maxLat && this.location.getLatitude() >= this.mapBounds.minLat && this.location.getLongitude() <= this.mapBounds.maxLng && this.location.getLongitude() >= this.mapBounds.minLng) ? 0 : 1;
                MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                mgeEventBuilder.valCid = "map_travel_scenicmap";
                mgeEventBuilder.valBid = "b_3vmjjuv5";
                mgeEventBuilder.eventName = EventName.MODEL_VIEW;
                mgeEventBuilder.addLabel("stat_time", Long.valueOf(this.modelStartTime / 1000)).addLabel("local_allopatry", Integer.valueOf(i)).addLabel("poi_id", this.poiId).send();
            }
        }
        // Runs only once per setNeedHideTab call, because the flag is cleared after the tab is
        // hidden.
        if (this.needHideTab) {
            this.navTab.setVisibility(View.GONE);
            this.blockHost.getBlockHelper().putValue(Event.getKey(MapToggleEvent.class), new MapToggleEvent(false));
            this.needHideTab = false;
        }
        // isHidden is set before the views are restored, so any call that comes back into
        // dismissPanel returns true.
        this.isHidden = true;
        updateViewVisibility();
        // A null MapClickEvent is posted before the bitmaps are released; the release is skipped
        // when the scenic block or model is missing.
        this.blockHost.getBlockHelper().putValue(Event.getKey(MapClickEvent.class), (Object) null);
        ScenicMapBlockProvider resetProvider = this.blockHost;
        if (PatchProxy.isSupport(new Object[0], resetProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "4a331997ec39afd22145adfa3dbc8cd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], resetProvider, ScenicMapBlockProvider.changeQuickRedirect, false, "4a331997ec39afd22145adfa3dbc8cd6", new Class[0], Void.TYPE);
        } else if (resetProvider.scenicBlock != null && resetProvider.scenicBlock.getModel() != null) {
            ((ScenicMapState) resetProvider.scenicBlock.getModel()).releaseBitmaps();
        }
        // False tells the caller that an open panel was closed, as opposed to the true returned
        // when it was already hidden.
        return false;
    }

    /**
     * Undoes hideRouteViews by restoring the saved visibility fields, and always collapses the
     * recommended-route tab, content, divider and shadow. createContentView must have run and
     * activeShadow must be set, because every view field used here comes from there.
     */
    private void updateViewVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3b86f7f257719eac7ddbc4cea3c52e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3b86f7f257719eac7ddbc4cea3c52e6", new Class[0], Void.TYPE);
            return;
        }
        // activeShadow takes the project item's saved visibility, because hideRouteViews hides the
        // two together and saves only the project item's value.
        this.routeTabContainer.setVisibility(View.GONE);
        this.routeContentContainer.setVisibility(View.GONE);
        this.routeDivider.setVisibility(View.GONE);
        this.recommendRouteShadow.setVisibility(View.GONE);
        this.routeIcon.setVisibility(this.routeIconVisibility);
        this.searchIcon.setVisibility(this.searchIconVisibility);
        this.vrView.setVisibility(this.vrVisibility);
        this.projectItem.setVisibility(this.projectItemVisibility);
        this.activeShadow.setVisibility(this.projectItemVisibility);
        this.routePoint.setVisibility(this.routePointVisibility);
        adjustLocationMargins();
    }

    /**
     * These setters return the value they store, so a call can be used as an expression.
     */
    public static int setGpsState(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.gpsState = i;
        return i;
    }

    public static long setModelStartTime(TravelScenicMapFragment travelScenicMapFragment, long j) {
        travelScenicMapFragment.modelStartTime = j;
        return j;
    }

    public static Location setLocation(TravelScenicMapFragment travelScenicMapFragment, Location location) {
        travelScenicMapFragment.location = location;
        return location;
    }

    public static ImageView getZoomInView(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.zoomInView;
    }

    public static ScenicMapProjection.MapBounds setMapBounds(TravelScenicMapFragment travelScenicMapFragment, ScenicMapProjection.MapBounds mapBounds) {
        travelScenicMapFragment.mapBounds = mapBounds;
        return mapBounds;
    }

    public static Dialog setLoadingDialog(TravelScenicMapFragment travelScenicMapFragment, Dialog dialog) {
        travelScenicMapFragment.loadingDialog = dialog;
        return dialog;
    }

    /**
     * Logs a click under the map cid with the given bid and the poi id as a label.
     */
    public static void sendClickStat(TravelScenicMapFragment travelScenicMapFragment, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, travelScenicMapFragment, changeQuickRedirect, false, "0e7911b8f14151946991a926e60e0b4e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, travelScenicMapFragment, changeQuickRedirect, false, "0e7911b8f14151946991a926e60e0b4e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        mgeEventBuilder.valCid = "map_travel_scenicmap";
        mgeEventBuilder.valBid = str;
        mgeEventBuilder.eventName = EventName.CLICK;
        mgeEventBuilder.addLabel("poi_id", travelScenicMapFragment.poiId).send();
    }

    /**
     * Stores true whatever z is, and returns true.
     */
    public static boolean setNeedHideTab(TravelScenicMapFragment travelScenicMapFragment, boolean z) {
        travelScenicMapFragment.needHideTab = true;
        return true;
    }

    public static int setNetworkState(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.networkState = i;
        return i;
    }

    public static ImageView getZoomOutView(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.zoomOutView;
    }

    /**
     * Stores false whatever z is, and returns false.
     */
    public static boolean setHidden(TravelScenicMapFragment travelScenicMapFragment, boolean z) {
        travelScenicMapFragment.isHidden = false;
        return false;
    }

    public static boolean isPanelHidden(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.isHidden;
    }

    public static int setRouteIconVisibility(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.routeIconVisibility = i;
        return i;
    }

    /**
     * Chooses the banner text by priority. A disabled GPS provider comes first, then a negative
     * accuracy or no network, then a weak fix or a slow network, and any other combination hides
     * the banner. For example, gpsState 4 with networkState 2 shows the third message, while
     * gpsState 1 wins even when there is no network.
     */
    public static void updateNetStatus(TravelScenicMapFragment travelScenicMapFragment) {
        if (PatchProxy.isSupport(new Object[0], travelScenicMapFragment, changeQuickRedirect, false, "a96bc2fb1db6ddac105112bb4f307003", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelScenicMapFragment, changeQuickRedirect, false, "a96bc2fb1db6ddac105112bb4f307003", new Class[0], Void.TYPE);
        } else if (travelScenicMapFragment.gpsState == 1) {
            travelScenicMapFragment.netStatusText.setText("定位服务未开启，请进入系统【设置】打开定位服务开关，并且允许示例应用使用定位服务");
            travelScenicMapFragment.netStatusLayout.setVisibility(View.VISIBLE);
        } else if (travelScenicMapFragment.gpsState == 2 || travelScenicMapFragment.networkState == 1) {
            travelScenicMapFragment.netStatusText.setText("无网络GPS连接");
            travelScenicMapFragment.netStatusLayout.setVisibility(View.VISIBLE);
        } else if (travelScenicMapFragment.gpsState == 3 || travelScenicMapFragment.networkState == 2) {
            travelScenicMapFragment.netStatusText.setText("网络或SPG信号弱");
            travelScenicMapFragment.netStatusLayout.setVisibility(View.VISIBLE);
        } else {
            travelScenicMapFragment.netStatusLayout.setVisibility(View.GONE);
        }
    }

    public static int setProjectItemVisibility(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.projectItemVisibility = i;
        return i;
    }

    public static int setSearchIconVisibility(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.searchIconVisibility = i;
        return i;
    }

    public static int setVrVisibility(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.vrVisibility = i;
        return i;
    }

    public static ScenicMapBlockProvider getBlockHost(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.blockHost;
    }

    public static int setRoutePointVisibility(TravelScenicMapFragment travelScenicMapFragment, int i) {
        travelScenicMapFragment.routePointVisibility = i;
        return i;
    }

    /**
     * Posts ScenicMapReadyEvent with ready true, then saves and hides the search icon, route icon,
     * project item and route point. activeShadow is hidden without being saved, because
     * updateViewVisibility restores it from the project item's saved value. Calling this twice in
     * a row saves GONE and loses the earlier visibility.
     */
    public static void hideRouteViews(TravelScenicMapFragment travelScenicMapFragment) {
        if (PatchProxy.isSupport(new Object[0], travelScenicMapFragment, changeQuickRedirect, false, "9255624243fc45c1ef13cdd77805d4a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelScenicMapFragment, changeQuickRedirect, false, "9255624243fc45c1ef13cdd77805d4a5", new Class[0], Void.TYPE);
            return;
        }
        ScenicMapReadyEvent scenicMapReadyEvent = new ScenicMapReadyEvent();
        scenicMapReadyEvent.ready = true;
        travelScenicMapFragment.blockHost.getBlockHelper().putValue(Event.getKey(ScenicMapReadyEvent.class), scenicMapReadyEvent);
        travelScenicMapFragment.searchIconVisibility = travelScenicMapFragment.searchIcon.getVisibility();
        travelScenicMapFragment.searchIcon.setVisibility(View.GONE);
        travelScenicMapFragment.routeIconVisibility = travelScenicMapFragment.routeIcon.getVisibility();
        travelScenicMapFragment.routeIcon.setVisibility(View.GONE);
        travelScenicMapFragment.projectItemVisibility = travelScenicMapFragment.projectItem.getVisibility();
        travelScenicMapFragment.projectItem.setVisibility(View.GONE);
        travelScenicMapFragment.activeShadow.setVisibility(View.GONE);
        travelScenicMapFragment.routePointVisibility = travelScenicMapFragment.routePoint.getVisibility();
        travelScenicMapFragment.routePoint.setVisibility(View.GONE);
    }

    /**
     * These accessors return the fields as they are. The view getters return null until
     * createContentView has run, and location and loadingDialog can be null at any time.
     */
    public static String getPoiId(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.poiId;
    }

    public static Location getLocation(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.location;
    }

    public static int getItemId(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.itemId;
    }

    public static LinearLayout getNavTab(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.navTab;
    }

    public static TextView getNavNotice(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.navNotice;
    }

    public static Dialog getLoadingDialog(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.loadingDialog;
    }

    public static ImageView getSearchIcon(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.searchIcon;
    }

    public static ImageView getVrView(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.vrView;
    }

    public static ImageView getRoutePoint(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.routePoint;
    }

    public static ImageView getLocationIcon(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.locationIcon;
    }

    public static LinearLayout getZoomLayout(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.zoomLayout;
    }

    public static SharedPreferences getPrefs(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.routePrefs;
    }

    /**
     * Gives static access to adjustLocationMargins; it needs locationIcon and zoomLayout to be
     * inflated.
     */
    public static void refreshMargins(TravelScenicMapFragment travelScenicMapFragment) {
        travelScenicMapFragment.adjustLocationMargins();
    }

    public static ImageView getRouteIcon(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.routeIcon;
    }

    public static LinearLayout getRouteTabContainer(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.routeTabContainer;
    }

    public static LinearLayout getRouteContentContainer(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.routeContentContainer;
    }

    public static LinearLayout getProjectItem(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.projectItem;
    }

    public static View getActiveShadow(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.activeShadow;
    }

    public static View getRecommendRouteShadow(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.recommendRouteShadow;
    }

    public static View getRouteDivider(TravelScenicMapFragment travelScenicMapFragment) {
        return travelScenicMapFragment.routeDivider;
    }
}
