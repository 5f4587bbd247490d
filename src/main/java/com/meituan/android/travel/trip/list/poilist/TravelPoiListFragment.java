/*
 * Shows a paged, pull-to-refresh list of travel points of interest, with a tag filter bar floating
 * over the list, ad headers, an optional current-address header and a floating icon that can be
 * swapped for an advert. Pages come from PoiPagedLoader.requestPage, which builds a PoiListRequest
 * from the Query, the location, the city ids and the tab id and records the server total.
 * convertResponse then updates the recommend tips, may send analytics, and re-sorts rows by
 * distance when the query asks for it. Filter tags arrive through loadPoiList, are stored with
 * setFilterConfig and drawn by applyFilterConfig, which ends by measuring the bar in
 * updateTagHeight. The bar's position lives in tagHeight, tagCollapsed, scrolledDown and
 * headerPending, which onScroll, onRefresh, onHeaderScrollChanged and hideTagsRunnable all read
 * and write; in distance mode the locating flag holds back page loads until resetLocating clears
 * it.
 */
package com.meituan.android.travel.trip.list.poilist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.meituan.adview.AdView;
import com.meituan.adview.AdViewController;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.analyse.MeituanAnalyzerFactory;
import com.meituan.android.base.factory.AdViewFactory;
import com.meituan.android.base.util.AddressFormatter;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.Locator;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.singleton.LaunchInterceptorSingleton;
import com.meituan.android.singleton.LocationSingleton;
import com.meituan.android.singleton.LocatorSingleton;
import com.meituan.android.singleton.PassportSingleton;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshPagedListFragment;
import com.meituan.android.travel.model.PoiFilterConfig;
import com.meituan.android.travel.model.PoiFilterConfigCell;
import com.meituan.android.travel.monitor.ErrorType;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.errortype.PoiListErrorType;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.poi.PoiSortUtils;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poi.TravelPoiAdapter;
import com.meituan.android.travel.poi.retrofit.PoiRetrofit;
import com.meituan.android.travel.poi.retrofit.PoiRetrofit.NewFilterConfigParser;
import com.meituan.android.travel.poi.retrofit.PoiRetrofit.OldFilterConfigParser;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.trip.list.TripListPagedLoader;
import com.meituan.android.travel.trip.list.TripListTracker;
import com.meituan.android.travel.trip.list.poilist.rx.AdConfigRetrofit;
import com.meituan.android.travel.trip.list.poilist.rx.FloatAdConfigRetrofit;
import com.meituan.android.travel.trip.list.poilist.rx.FloatAdConfigMapper;
import com.meituan.android.travel.trip.list.poilist.rx.FloatAdConfigService;
import com.meituan.android.travel.trip.list.poilist.rx.PoiListRequest;
import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.android.travel.utils.DealFilterUtils;
import com.meituan.android.travel.utils.DestinationTracker;
import com.meituan.android.travel.utils.PullRefreshHelper;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.ad.AdTracker;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.android.travel.widgets.ad.bean.AdImageConfig;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.hotel.android.compat.geo.GeoClient;
import com.meituan.hotel.android.compat.geo.GeoClientFactory;
import com.meituan.hotel.android.compat.template.base.ListData;
import com.meituan.hotel.android.compat.template.base.PageLoader;
import com.meituan.hotel.android.compat.template.base.PagingHelper;
import com.meituan.hotel.android.compat.template.base.TemplateListAdapter;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;
import com.sankuai.android.spawn.locate.AddressLoader;
import com.sankuai.android.spawn.locate.LocationCache;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.model.utils.Strings;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * ShowPoi is both the type convertResponse returns and the row type held by the adapter from
 * createAdapter; PoiListResult is the page type that PoiPagedLoader fetches and that
 * convertResponse unpacks.
 */
public class TravelPoiListFragment extends TravelPullToRefreshPagedListFragment<PoiListResult, ShowPoi, Object> {
    /**
     * Every method first asks PatchProxy.isSupport whether a replacement is registered through
     * this field. When it is, the call goes to PatchProxy.accessDispatch and the local body is
     * skipped, so the rest of each method only runs when no replacement is present.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String className;
    /**
     * One Handler shared by all instances. Each instance posts only its own hideTagsRunnable, and
     * removeCallbacks matches by that runnable, so instances do not cancel each other's pending
     * posts.
     */
    private static Handler handler;
    private String cateName;
    private TemplateTab tabCate;
    private View rootView;
    private boolean isAround;
    private AdViewController adFactory;
    private AdView adCallback;
    private FrameLayout adContainer;
    private LinearLayout recommendTipsView;
    private Location location;
    private View locateHeader;
    private View recommendDivider;
    private LinearLayout recommendContainer;
    private ImageView seenIcon;
    private FloatingViewAnimator seenController;
    private MultiAdView multiAdView;
    private PoiFilterConfig filterConfig;
    private ListView listView;
    /**
     * True while the tag bar is translated up by tagHeight. It is compared with scrolledDown so
     * that the animation only starts when the wanted state differs from the current one.
     */
    private boolean tagCollapsed;
    /**
     * First list header, a blank view sized to tagHeight. The tag bar is drawn over the list
     * rather than inside it, so this placeholder keeps the first rows from sitting under the bar.
     */
    private View headerPlaceholder;
    /**
     * Pull-to-refresh header view found by reflection in findHeaderLoadingView; null when the
     * lookup fails, which also stops registerOnScrollChangedListener from adding its listener.
     */
    private LoadingLayout headerLoadingView;
    /**
     * Subscriptions for the ad list, the filter tags and the float ad. onDestroy unsubscribes any
     * that are still active so that their callbacks do not reach a dead fragment.
     */
    private Subscription adSubscription;
    private Subscription filterSubscription;
    private Subscription loadSubscription;
    private CloudTagView cloudTagView;
    protected GeoClient geoClient;
    protected Place destinationPlace;
    protected String sourceType;
    protected String recommendCityName;
    private Channel channel;
    private boolean initialized;
    /**
     * Read by reload, which repeats the ad and filter loads while this is false; setFirstLoadDone
     * is the only shown code that sets it to true.
     */
    private boolean firstLoadDone;
    /**
     * Built from the JSON argument in onCreate. It drives the request in requestPage,
     * isDistanceMode, the tag preselection in applyFilterConfig and the category values sent in
     * analytics.
     */
    protected Query query;
    private long tabId;
    private DestinationTracker selectCache;
    private LocationCache locationService;
    public MeituanAnalyzerFactory.LaunchInterceptor launchInterceptor;
    private Picasso picasso;
    private Locator locator;
    /**
     * Measured height of the tag bar in pixels, or 0 when the bar is gone. It is used both as the
     * upward translation that hides the bar and as the placeholder height that shows it.
     */
    private int tagHeight;
    /**
     * Direction of the last scroll as seen by onScroll: true after the first visible index grows,
     * false after it shrinks. onRefresh sets it true and onHeaderScrollChanged and
     * hideTagsRunnable set it false.
     */
    private boolean scrolledDown;
    /**
     * First visible list position at the previous onScroll call that was acted on, used to tell
     * scroll direction. Example: 3 then 5 means scrolling down.
     */
    private int lastFirstVisible;
    private boolean isNewCate;
    /**
     * True from onRefresh until onHeaderScrollChanged sees the pull header gone. While it is set,
     * updateTagHeight measures the bar but does not move it back or resize the placeholder.
     */
    private boolean headerPending;
    /**
     * Set in onViewCreated in distance mode. While true, PoiPagedLoader.loadPage skips its
     * request, so no page is fetched before a location is known.
     */
    private boolean locating;
    private SpeedMeter speedMeter;
    private LoaderManager.LoaderCallbacks<AddressResult> locationLoaderCallbacks;
    private LoaderManager.LoaderCallbacks<Location> filterLoaderCallbacks;
    private UserCenter userService;
    /**
     * Posted after scrolling stops and run directly by hideTagsNow. It clears scrolledDown and, if
     * the bar was collapsed, slides it back to translation 0 and records it as expanded.
     */
    private Runnable hideTagsRunnable;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "94640dc3e19103066eb232ab58eacbb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "94640dc3e19103066eb232ab58eacbb9", new Class[0], Void.TYPE);
        } else {
            // Used as the SpeedMeter name and as the key for the scroll traces started and stopped
            // in onScrollStateChanged.
            className = TravelPoiListFragment.class.getName();
            // Handler() binds to the Looper of the thread that first initialises this class.
            handler = new Handler();
        }
    }

    public TravelPoiListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60b2ca3da3ed3a3d9c9d4b135a3e05cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60b2ca3da3ed3a3d9c9d4b135a3e05cd", new Class[0], Void.TYPE);
        } else {
            // Statistics channel used by convertResponse to write the event for an empty page in a
            // tab.
            this.channel = Statistics.getChannel("travel");
            this.initialized = false;
            this.firstLoadDone = false;
            this.query = new Query();
            this.tabId = 0L;
            this.selectCache = DestinationTracker.getInstance("tripselectpoilist");
            this.locationService = LocationSingleton.getInstance();
            this.launchInterceptor = LaunchInterceptorSingleton.getInstance();
            this.picasso = PicassoProvider.getInstance();
            this.locator = LocatorSingleton.getInstance();
            this.tagHeight = 0;
            this.scrolledDown = false;
            this.lastFirstVisible = 0;
            this.isNewCate = false;
            this.headerPending = false;
            this.locating = false;
            // Timing starts here; onCreate records "page onCreate" and onResume records "page load
            // done" and reports it.
            this.speedMeter = SpeedMeter.create(className);
            // Callbacks for the address loader. Each result is written into the locate header and
            // the refresh icon is shown again after the click handler in onViewCreated hid it. The
            // isAdded check stops work on a detached fragment.
            this.locationLoaderCallbacks = new LoaderManager.LoaderCallbacks<AddressResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoadFinished(Loader<AddressResult> loader, AddressResult address) {
                    if (PatchProxy.isSupport(new Object[]{loader, address}, this, changeQuickRedirect, false, "9ea7291457c9fa142eccc5a96220e868", 4611686018427387904L, new Class[]{Loader.class, AddressResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{loader, address}, this, changeQuickRedirect, false, "9ea7291457c9fa142eccc5a96220e868", new Class[]{Loader.class, AddressResult.class}, Void.TYPE);
                    } else if (TravelPoiListFragment.this.isAdded()) {
                        // A null result means the address could not be resolved, so the fixed
                        // failure string is shown instead of a formatted address.
                        String addr = address != null ? AddressFormatter.format(address) : TravelPoiListFragment.this.getString(R.string.locate_ana_addr_fail);
                        ((TextView) TravelPoiListFragment.getLocateHeader(TravelPoiListFragment.this).findViewById(R.id.locate)).setText(addr);
                        TravelPoiListFragment.getLocateHeader(TravelPoiListFragment.this).findViewById(R.id.refresh_image).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public final Loader<AddressResult> onCreateLoader(int id, Bundle args) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "8769d07bc2dfbff42bdbf4bad4e12332", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                        return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "8769d07bc2dfbff42bdbf4bad4e12332", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                    }
                    // The caller must pass a Bundle holding a "location" Parcelable; a null args
                    // Bundle would throw here before the loader is built.
                    return new AddressLoader(TravelPoiListFragment.this.getActivity(), (Location) args.getParcelable("location"));
                }

                @Override
                public final void onLoaderReset(Loader<AddressResult> loader) {
                }
            };
            // Location callbacks for loader id 0. They are used by onViewCreated, the locate
            // header click and both dialog handlers, so every restart of that id goes through this
            // one object.
            this.filterLoaderCallbacks = new PoiListLocationCallbacks(this);
            this.userService = PassportSingleton.getInstance();
            this.hideTagsRunnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ec730abb76f2db795b77327db6c55c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ec730abb76f2db795b77327db6c55c2", new Class[0], Void.TYPE);
                    } else if (TravelPoiListFragment.this.isAdded()) {
                        // Clearing scrolledDown first means the check below is true only when the
                        // bar is collapsed, so the animation always goes to translation 0.
                        TravelPoiListFragment.resetScrolledDown(TravelPoiListFragment.this, false);
                        if (TravelPoiListFragment.isTagCollapsed(TravelPoiListFragment.this) != TravelPoiListFragment.isScrolledDown(TravelPoiListFragment.this)) {
                            // A decelerating slide (factor 2.0) moves the bar to its target
                            // translation instead of jumping there.
                            TravelPoiListFragment.getCloudTagView(TravelPoiListFragment.this).animate().translationY(TravelPoiListFragment.isScrolledDown(TravelPoiListFragment.this) ? -TravelPoiListFragment.getTagHeight(TravelPoiListFragment.this) : 0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                            if (TravelPoiListFragment.isScrolledDown(TravelPoiListFragment.this)) {
                                TravelPoiListFragment.getListView(TravelPoiListFragment.this).setPadding(0, TravelPoiListFragment.getTagHeight(TravelPoiListFragment.this), 0, 0);
                                TravelPoiListFragment.getRootView(TravelPoiListFragment.this).setPadding(0, 0, 0, 0);
                            }
                            // Records the new state so a later onScroll compares against the bar's
                            // real position.
                            TravelPoiListFragment.setTagCollapsed(TravelPoiListFragment.this, TravelPoiListFragment.isScrolledDown(TravelPoiListFragment.this));
                        }
                    }
                }
            };
        }
    }

    /**
     * The public static accessors below let code that holds a fragment reference read and write
     * its private state; several of them ignore their value argument, as noted where they do.
     */
    public static boolean isNewCate(TravelPoiListFragment fragment) {
        return fragment.isNewCate;
    }

    public static long getTabId(TravelPoiListFragment fragment) {
        return fragment.tabId;
    }

    public static int setTagHeight(TravelPoiListFragment fragment, int tagHeight) {
        fragment.tagHeight = tagHeight;
        return tagHeight;
    }

    public static Location setLocation(TravelPoiListFragment fragment, Location location) {
        fragment.location = location;
        return location;
    }

    public static PoiFilterConfig setFilterConfig(TravelPoiListFragment fragment, PoiFilterConfig filterConfig) {
        fragment.filterConfig = filterConfig;
        return filterConfig;
    }

    public static String buildCacheKey(TravelPoiListFragment fragment, long cateId) {
        return fragment.buildCacheKey(cateId);
    }

    /**
     * Shows a floating advert in place of the floating icon. Nothing is shown when no config is
     * chosen, when the tracker cannot be created, or when the tracker reports it must not be
     * displayed.
     */
    public static void showFloatAd(TravelPoiListFragment fragment, List adConfigs) {
        if (PatchProxy.isSupport(new Object[]{adConfigs}, fragment, changeQuickRedirect, false, "15c56cda6703f2e8f6b79a2fd43372de", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adConfigs}, fragment, changeQuickRedirect, false, "15c56cda6703f2e8f6b79a2fd43372de", new Class[]{List.class}, Void.TYPE);
        } else {
            // FloatAdVisitTracker.selectByLevel picks one config from the list; a null result ends
            // the method without changes.
            FloatAdConfig floatConfig = FloatAdVisitTracker.selectByLevel(adConfigs);
            if (floatConfig != null) {
                FloatAdVisitTracker adView = FloatAdVisitTracker.create(fragment.getContext(), floatConfig);
                if (adView != null && adView.isDisplayable()) {
                    String boothId = floatConfig.getBoothResourceId();
                    // Only the first image config is used; the config is expected to carry at
                    // least one image.
                    AdImageConfig imageConfig = floatConfig.getImageConfig().get(0);
                    ImageView imageView = new ImageView(fragment.getContext());
                    fragment.picasso.load(Uri.parse(imageConfig.getImageUrl())).into(imageView);
                    imageView.setOnClickListener(new PoiListFloatAdClickListener(fragment, floatConfig, adView, boothId));
                    // The advert image replaces the current top view of the floating controller,
                    // then gets a fixed size of 96 by 96, a bottom margin of 60 and a right margin
                    // of 0 before being shown.
                    fragment.seenController.setTopView(imageView);
                    fragment.seenController.setSize(96, 96);
                    fragment.seenController.bottomMargin = 60;
                    fragment.seenController.rightMargin = 0;
                    fragment.seenController.show();
                    // The browse is recorded only after the image is shown, so a config that fails
                    // the display check is not counted.
                    adView.recordBrowse();
                    AdTracker.logEvent(boothId);
                }
            }
        }
    }

    /**
     * Always sets locating to false and returns false, whatever value is passed. This is the call
     * that lets PoiPagedLoader.loadPage fetch pages again in distance mode.
     */
    public static boolean resetLocating(TravelPoiListFragment fragment, boolean locating) {
        fragment.locating = false;
        return false;
    }

    public static View getLocateHeader(TravelPoiListFragment fragment) {
        return fragment.locateHeader;
    }

    /**
     * Always stores true and returns true, whatever value is passed.
     */
    public static boolean setFirstLoadDone(TravelPoiListFragment fragment, boolean firstLoadDone) {
        fragment.firstLoadDone = true;
        return true;
    }

    public static Locator getLocator(TravelPoiListFragment fragment) {
        return fragment.locator;
    }

    public static boolean setTagCollapsed(TravelPoiListFragment fragment, boolean tagCollapsed) {
        fragment.tagCollapsed = tagCollapsed;
        return tagCollapsed;
    }

    public static Location getLocation(TravelPoiListFragment fragment) {
        return fragment.location;
    }

    /**
     * Always stores false and returns false, whatever value is passed.
     */
    public static boolean resetScrolledDown(TravelPoiListFragment fragment, boolean scrolledDown) {
        fragment.scrolledDown = false;
        return false;
    }

    /**
     * startRefresh and restartRefresh call the same base method and are interchangeable.
     */
    public static void startRefresh(TravelPoiListFragment fragment) {
        fragment.startRefresh();
    }

    /**
     * refreshData, reloadData and requestData all call the same base method and are
     * interchangeable.
     */
    public static void refreshData(TravelPoiListFragment fragment) {
        fragment.refreshData();
    }

    public static LoaderManager.LoaderCallbacks getLocationLoaderCallbacks(TravelPoiListFragment fragment) {
        return fragment.locationLoaderCallbacks;
    }

    public static void restartRefresh(TravelPoiListFragment fragment) {
        fragment.startRefresh();
    }

    public static void reloadData(TravelPoiListFragment fragment) {
        fragment.refreshData();
    }

    public static boolean isAround(TravelPoiListFragment fragment) {
        return fragment.isAround;
    }

    public static void requestData(TravelPoiListFragment fragment) {
        fragment.refreshData();
    }

    public static void updateTagHeight(TravelPoiListFragment fragment) {
        fragment.updateTagHeight();
    }

    public static CloudTagView getCloudTagView(TravelPoiListFragment fragment) {
        return fragment.cloudTagView;
    }

    public static boolean isHeaderPending(TravelPoiListFragment fragment) {
        return fragment.headerPending;
    }

    public static int getTagHeight(TravelPoiListFragment fragment) {
        return fragment.tagHeight;
    }

    public static View getHeaderPlaceholder(TravelPoiListFragment fragment) {
        return fragment.headerPlaceholder;
    }

    public static LoaderManager.LoaderCallbacks getFilterLoaderCallbacks(TravelPoiListFragment fragment) {
        return fragment.filterLoaderCallbacks;
    }

    public static MultiAdView getMultiAdView(TravelPoiListFragment fragment) {
        return fragment.multiAdView;
    }

    public static AdView getAdView(TravelPoiListFragment fragment) {
        return fragment.adCallback;
    }

    /**
     * Draws the filter tags from filterConfig. It preselects the tag whose key already appears in
     * the query filter and then re-measures the bar. A missing config or missing tag list hides
     * the bar.
     */
    public static void applyFilterConfig(TravelPoiListFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "26a7d9068e160323a1711560a6f510e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "26a7d9068e160323a1711560a6f510e3", new Class[0], Void.TYPE);
        } else {
            if (fragment.filterConfig != null && fragment.filterConfig.poiSelectTagList != null) {
                List<PoiFilterConfigCell> poiSelectTagList = fragment.filterConfig.poiSelectTagList;
                // An empty but non-null tag list returns here without changing visibility and
                // without calling updateTagHeight, so the bar keeps its previous state and height.
                if (CollectionUtils.isEmpty(poiSelectTagList)) {
                    return;
                }
                fragment.cloudTagView.setOnTagClickListener(new PoiListTagClickListener(fragment, poiSelectTagList));
                fragment.cloudTagView.setDoMgeListener(new PoiListTagFoldListener(fragment));
                fragment.cloudTagView.setFoldIcons(fragment.filterConfig.upIcon, fragment.filterConfig.downIcon);
                // A null query gives a null filter, which leaves no tag preselected.
                QueryFilter queryFilter = fragment.query != null ? fragment.query.getFilter() : null;
                List<PoiFilterConfigCell> poiFilterConfigCellList = new ArrayList<>();
                // Index of the tag to preselect, or -1 for none. The loop overwrites it, so the
                // last matching cell wins. Example: keys a, b, c with b and c in the filter gives
                // 2.
                int defaultSelectTag = -1;
                for (int i = 0; i < fragment.filterConfig.poiSelectTagList.size(); i++) {
                    PoiFilterConfigCell cell = fragment.filterConfig.poiSelectTagList.get(i);
                    if (queryFilter != null && queryFilter.containsKey(cell.getKey())) {
                        defaultSelectTag = i;
                    }
                    // Every cell gets the same text and border colour before the tags are built,
                    // overriding whatever the server sent.
                    cell.clientTextColor = "#2A99F1";
                    cell.clientBorderColor = "#2A99F1";
                    poiFilterConfigCellList.add(cell);
                }
                // Old selections are cleared before the new tags are set, so a tag chosen before a
                // reload does not stay selected.
                if (fragment.cloudTagView.getSelectInfo() != null) {
                    fragment.cloudTagView.getSelectInfo().clear();
                }
                List tags = DealFilterUtils.toTagItems(poiFilterConfigCellList);
                // The bounds check guards against toTagItems returning fewer items than there are
                // cells; a selection of 1 marks the tag as chosen.
                if (tags != null && defaultSelectTag >= 0 && defaultSelectTag < tags.size() && fragment.cloudTagView.getSelectInfo() != null) {
                    CloudTagView.TagItem selectedTag = (CloudTagView.TagItem) tags.get(defaultSelectTag);
                    if (selectedTag != null) {
                        fragment.cloudTagView.getSelectInfo().put(selectedTag, 1);
                    }
                }
                // The false argument is passed through to CloudTagView unchanged.
                fragment.cloudTagView.setTagItems(tags, false);
                fragment.cloudTagView.setVisibility(View.VISIBLE);
            } else {
                // A null config, which also results from a failed filter request through
                // filterConfigOnError, hides the bar.
                fragment.cloudTagView.setVisibility(View.GONE);
            }
            // Called on both branches, so a hidden bar is measured as height 0 and the placeholder
            // shrinks to match.
            fragment.updateTagHeight();
        }
    }

    /** Hides the tags a second after, as when scrolling stops. */
    public static void hideTagsLater(TravelPoiListFragment fragment) {
        // Removing the pending post first means repeated calls only push the run back; for example
        // two calls 400 ms apart run it once, 1000 ms after the second.
        handler.removeCallbacks(fragment.hideTagsRunnable);
        handler.postDelayed(fragment.hideTagsRunnable, 1000L);
    }

    /** Hides the tags at once when the list is scrolled down. */
    public static void hideTagsNow(TravelPoiListFragment fragment) {
        // Cancels any delayed run and then runs the same logic at once on the calling thread.
        handler.removeCallbacks(fragment.hideTagsRunnable);
        fragment.hideTagsRunnable.run();
    }

    public static boolean isTagCollapsed(TravelPoiListFragment fragment) {
        return fragment.tagCollapsed;
    }

    public static boolean isScrolledDown(TravelPoiListFragment fragment) {
        return fragment.scrolledDown;
    }

    public static ListView getListView(TravelPoiListFragment fragment) {
        return fragment.listView;
    }

    public static View getRootView(TravelPoiListFragment fragment) {
        return fragment.rootView;
    }

    public static boolean isLocating(TravelPoiListFragment fragment) {
        return fragment.locating;
    }

    public static void reportExposure(TravelPoiListFragment fragment) {
        fragment.reportExposure();
    }

    /**
     * Turns a fetched page into the rows to show. On the way it updates the recommend tips, sends
     * list analytics, fixes the adapter's showRecommend once, and sorts rows by distance in
     * distance mode.
     */
    public final List<ShowPoi> convertResponse(PoiListResult poiList) {
        List<ShowPoi> list;
        if (PatchProxy.isSupport(new Object[]{poiList}, this, changeQuickRedirect, false, "f5e51bbc9a910a44542f88a8b491f300", 4611686018427387904L, new Class[]{PoiListResult.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{poiList}, this, changeQuickRedirect, false, "f5e51bbc9a910a44542f88a8b491f300", new Class[]{PoiListResult.class}, List.class);
        } else {
            // The recommend views exist only when onCreateView built them, which happens only
            // outside around mode, so this block is limited to that mode.
            if (!this.isAround) {
                // Both views are hidden first and only made visible again when the page carries
                // both a title and a subtitle.
                this.recommendTipsView.setVisibility(View.GONE);
                this.recommendDivider.setVisibility(View.GONE);
                String recommendTitle = poiList.recommendTitle;
                String recommendSubTitle = poiList.recommendSubtitle;
                if (!TextUtils.isEmpty(recommendTitle) && !TextUtils.isEmpty(recommendSubTitle)) {
                    ((TextView) this.recommendTipsView.findViewById(R.id.recommend_title)).setText(recommendTitle);
                    TemplateListAdapter adapter = getDataAdapter();
                    // With a PoiListAdapter the subtitle text is never set: it is hidden when
                    // hasFilter is false and left as it was otherwise. Any other adapter gets the
                    // server subtitle.
                    if (adapter != null && adapter instanceof PoiListAdapter) {
                        if (!((PoiListAdapter) adapter).hasFilter) {
                            this.recommendTipsView.findViewById(R.id.recommend_subtitle).setVisibility(View.GONE);
                        }
                    } else {
                        ((TextView) this.recommendTipsView.findViewById(R.id.recommend_subtitle)).setText(recommendSubTitle);
                    }
                    this.recommendTipsView.setVisibility(View.VISIBLE);
                    this.recommendDivider.setVisibility(View.VISIBLE);
                }
            }
            List<ShowPoi> page = poiList.pois;
            if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "6f930c9cce70c179c49c1675266bdc88", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "6f930c9cce70c179c49c1675266bdc88", new Class[]{List.class}, Void.TYPE);
            } else {
                // An empty or null page is pushed to the adapter directly, and no load analytics
                // are sent for it.
                if (CollectionUtils.isEmpty(page)) {
                    if (getDataAdapter() != null) {
                        getDataAdapter().setData(page);
                    }
                } else if (this.isAround) {
                    // The two lists can differ in length because stids only keeps non-empty values
                    // while ids keeps every row with a TravelPoi. Example: rows 1, 2, 3 with stid
                    // only on 1 and 3 give "1,2,3" and "s1,s3".
                    List<String> stids = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (ShowPoi showPoi : page) {
                        if (showPoi != null && showPoi.getTravelPoi() != null) {
                            if (!TextUtils.isEmpty(showPoi.getTravelPoi().getStid())) {
                                stids.add(showPoi.getTravelPoi().getStid());
                            }
                            ids.add(String.valueOf(showPoi.getTravelPoi().getId()));
                        }
                    }
                    AnalyseUtils.bidmge("0102100299", getString(R.string.trip_travel__around_list_cid), getString(R.string.trip_travel__around_list_load_poi_act), Strings.join(",", ids), Strings.join(",", stids));
                }
                // An empty page inside a tab sends a no-content event with the category and the
                // tab name; without tabCate nothing is sent.
                if (CollectionUtils.isEmpty(page) && this.tabCate != null) {
                    this.channel.writeEvent(EventName.MGE, "0102200786", getString(R.string.trip_travel__around_list_cid), String.valueOf(this.query.getCate()), getString(R.string.trip_travel__around_list_no_content), this.tabCate.name);
                }
            }
            if (getDataAdapter() instanceof PoiListAdapter) {
                PoiListAdapter adapter = (PoiListAdapter) getDataAdapter();
                boolean showRecommend = poiList.showRecommend;
                // showRecommend is copied from the first page only; later pages cannot change it
                // because recommendInited stays true.
                if (!adapter.recommendInited) {
                    adapter.showRecommend = showRecommend;
                    adapter.recommendInited = true;
                }
            }
            // The page's own list is returned, so the rows are exactly poiList.pois, re-sorted
            // only in distance mode.
            list = poiList.pois;
            // Outside distance mode the server order is kept. In distance mode items are reordered
            // by PoiSortUtils.distanceSorter against the current location.
            if (isDistanceMode()) {
                list = (List) PoiSortUtils.distanceSorter.sort(list, this.location);
            }
        }
        return list;
    }

    /**
     * Builds the fragment with the query stored as JSON and the category name. Other arguments
     * read in onCreate, such as "isAround", "to" or "tabCate", must be added to the Bundle by the
     * caller.
     */
    public static TravelPoiListFragment newInstance(Query query2, String cateName2) {
        TravelPoiListFragment fragment;
        if (PatchProxy.isSupport(new Object[]{query2, cateName2}, null, changeQuickRedirect, true, "ad883522a5a115c3ee465aed1256d22f", 4611686018427387904L, new Class[]{Query.class, String.class}, TravelPoiListFragment.class)) {
            fragment = (TravelPoiListFragment) PatchProxy.accessDispatch(new Object[]{query2, cateName2}, null, changeQuickRedirect, true, "ad883522a5a115c3ee465aed1256d22f", new Class[]{Query.class, String.class}, TravelPoiListFragment.class);
        } else {
            fragment = new TravelPoiListFragment();
            Bundle args = new Bundle();
            // The query goes through Gson so onCreate can rebuild it with fromJson; any field Gson
            // cannot round-trip is lost.
            args.putString("query", BaseConfig.gson.toJson(query2));
            args.putString("cate_name", cateName2);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Dialog handler that closes the dialog and opens the point picker for a result with request
     * code 0; without an attached activity it only closes.
     */
    public static void onSelectPointDialogClick(TravelPoiListFragment fragment, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "f162b47f2daffb22c40d0a7855218f0f", 4611686018427387904L, new Class[]{TravelPoiListFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "f162b47f2daffb22c40d0a7855218f0f", new Class[]{TravelPoiListFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialog.dismiss();
            if (fragment.getActivity() != null) {
                // The action string is resolved by the intent system; no result handling is shown
                // here.
                fragment.startActivityForResult(new Intent("com.meituan.android.intent.action.select_point"), 0);
            }
        }
    }

    /**
     * Dialog handler that closes the dialog and retries locating by restarting loader 0 with the
     * same callbacks used at first start.
     */
    public static void onRetryLocateDialogClick(TravelPoiListFragment fragment, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "b5b34284d152873f30ba3b612d2e24a0", 4611686018427387904L, new Class[]{TravelPoiListFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "b5b34284d152873f30ba3b612d2e24a0", new Class[]{TravelPoiListFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialog.dismiss();
            if (fragment.isAdded()) {
                // restartLoader with id 0 replaces the loader created by initLoader in
                // onViewCreated instead of adding a second one.
                fragment.getLoaderManager().restartLoader(0, null, fragment.filterLoaderCallbacks);
            }
        }
    }

    /**
     * Cancelling the dialog retries locating the same way as the retry button, without a dismiss
     * call.
     */
    public static void onLocateDialogCancel(TravelPoiListFragment fragment, DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{fragment, dialog}, null, changeQuickRedirect, true, "f67bc062450ef3ae39ff364b5457c738", 4611686018427387904L, new Class[]{TravelPoiListFragment.class, DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dialog}, null, changeQuickRedirect, true, "f67bc062450ef3ae39ff364b5457c738", new Class[]{TravelPoiListFragment.class, DialogInterface.class}, Void.TYPE);
        } else if (fragment.isAdded()) {
            fragment.getLoaderManager().restartLoader(0, null, fragment.filterLoaderCallbacks);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0e31183d300d7c6984c2364202eab6dc", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0e31183d300d7c6984c2364202eab6dc", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "53f45d419ed4f52201901f24ed20deb2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "53f45d419ed4f52201901f24ed20deb2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Recorded before super.onCreate so the step time covers base setup too.
        this.speedMeter.recordStep("page onCreate");
        super.onCreate(savedInstanceState);
        setRefreshHelper(PullRefreshHelper.create("TripPoiListRefresh"));
        this.geoClient = GeoClientFactory.create(getContext());
        this.adFactory = AdViewFactory.get(getActivity().getApplicationContext());
        this.location = this.locationService.getLocation();
        this.cateName = getArguments().getString("cate_name");
        // The query comes back from the JSON written by newInstance; a missing "query" argument
        // leaves the parse result to Gson's handling of a null string.
        this.query = BaseConfig.gson.fromJson(getArguments().getString("query"), Query.class);
        // With no area, range, subway line or station set, area is forced to -1 so the request
        // always carries an area scope.
        if (this.query.getArea() == null && this.query.getRange() == null && this.query.getSubwayLine() == null && this.query.getSubwayStation() == null) {
            this.query.setArea(-1L);
        }
        // The current location is sent as "lat,lng", for example "31.23,121.47"; with no cached
        // location the query keeps whatever latlng it already had.
        Location loc = this.locationService.getLocation();
        if (loc != null) {
            this.query.setLatlng(loc.getLatitude() + "," + loc.getLongitude());
        }
        if (getArguments().containsKey("to")) {
            this.destinationPlace = (Place) getArguments().getSerializable("to");
        }
        if (getArguments().containsKey("isAround")) {
            this.isAround = getArguments().getBoolean("isAround");
        }
        if (getArguments().containsKey("ste")) {
            this.sourceType = getArguments().getString("ste");
        }
        if (getArguments().containsKey("recommendCityName")) {
            this.recommendCityName = getArguments().getString("recommendCityName");
        }
        if (getArguments().containsKey("isNewCate")) {
            this.isNewCate = getArguments().getBoolean("isNewCate");
        }
        // The containsKey check alone is not enough because the key can map to null, so the value
        // is checked before the cast.
        if (getArguments().containsKey("tabCate") && getArguments().getSerializable("tabCate") != null) {
            this.tabCate = (TemplateTab) getArguments().getSerializable("tabCate");
            if (this.tabCate.id != null) {
                // A tab id string such as "12" becomes 12; 0L is passed as the fallback value for
                // a string that cannot be read.
                this.tabId = NumberUtils.parseLong(this.tabCate.id, 0L);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "834b0ff48087583929d5878b62eab7c5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "834b0ff48087583929d5878b62eab7c5", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base view is kept as rootView; the method returns a new FrameLayout holding it, so
        // the tag bar can be layered above the list.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Every tag icon is loaded from the same local drawable whatever URL or position the tag
        // view asks for.
        this.cloudTagView = new CloudTagView(getContext());
        this.cloudTagView.setOnLoadImgListener(new CloudTagView.OnLoadImgListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onLoadImg(ImageView view, String url, int position) {
                if (PatchProxy.isSupport(new Object[]{view, url, new Integer(position)}, this, changeQuickRedirect, false, "14942761e75d5524ae21dff6e2dc0ea8", 4611686018427387904L, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url, new Integer(position)}, this, changeQuickRedirect, false, "14942761e75d5524ae21dff6e2dc0ea8", new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
                } else {
                    view.setImageResource(R.drawable.trip_travel__cloud_tag_right_icon);
                }
            }
        });
        CloudTagView.ConfigBuilder configBuilder = new CloudTagView.ConfigBuilder();
        // Single selection, collapsible to at most 6 lines with a show-more control, and spacing
        // of 10 across and 6 down between tags.
        configBuilder.setMultiSelectable(false).setCollapsible(true).setShowMore(true).setMaxLines(6).setHorizontalSpacing(10).setVerticalSpacing(6);
        getContext();
        this.cloudTagView.setBackgroundColor(getResources().getColor(R.color.trip_travel__gray_divider));
        this.cloudTagView.setConfigBuilder(configBuilder);
        // The bar starts hidden; applyFilterConfig makes it visible only once tags arrive.
        this.cloudTagView.setVisibility(View.GONE);
        this.multiAdView = new MultiAdView(getContext());
        // The booth id set here is also read back by loadAdConfig when requesting ads.
        this.multiAdView.setBoothId(8004004L);
        this.multiAdView.setCid(R.string.trip_travel__list);
        // A logged-out user is reported as -1.
        this.multiAdView.setUserId(String.valueOf(this.userService.isLogin() ? this.userService.getUser().id : -1L));
        this.listView = (ListView) this.rootView.findViewById(android.R.id.list);
        this.listView.setHeaderDividersEnabled(false);
        this.listView.setDivider(null);
        this.listView.setDividerHeight(0);
        // Added first so it sits above every other header; its height is set later by
        // updateTagHeight or onHeaderScrollChanged.
        this.headerPlaceholder = new View(getContext());
        this.listView.addHeaderView(this.headerPlaceholder);
        this.adContainer = new FrameLayout(getActivity());
        // The ad views are added as selectable headers with no data object; header order is
        // placeholder, ads, ad container, locate header, then recommend tips.
        this.listView.addHeaderView(this.multiAdView, null, true);
        this.listView.addHeaderView(this.adContainer, null, true);
        if (this.adCallback != null) {
            this.multiAdView.setOutSide(this.adCallback);
        }
        // The locate header exists only in distance mode, and onViewCreated relies on the same
        // check before using it.
        if (isDistanceMode()) {
            this.locateHeader = inflater.inflate(R.layout.list_header_locate, this.listView, false);
            this.listView.addHeaderView(this.locateHeader, null, false);
        }
        // The recommend block is only built outside around mode, matching the check in
        // convertResponse that uses these views.
        if (!this.isAround) {
            this.recommendContainer = new LinearLayout(getActivity());
            this.recommendContainer.setOrientation(LinearLayout.VERTICAL);
            this.recommendContainer.setBackgroundColor(getResources().getColor(R.color.trip_travel__list_recommend_bg));
            this.recommendTipsView = (LinearLayout) inflater.inflate(R.layout.trip_travel__list_recommend_tips, null);
            this.recommendDivider = new View(getActivity());
            // The divider is a full-width line exactly 1 pixel high.
            LinearLayout.LayoutParams recommendDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            this.recommendDivider.setLayoutParams(recommendDividerParams);
            this.recommendDivider.setBackgroundColor(getResources().getColor(R.color.trip_travel__list_recommend_divider));
            this.recommendContainer.addView(this.recommendTipsView);
            this.recommendContainer.addView(this.recommendDivider);
            this.listView.addHeaderView(this.recommendContainer);
        }
        // rootView must be a FrameLayout for this cast; the floating controller attaches its views
        // to it.
        initSeen((FrameLayout) this.rootView);
        this.listView.setClipToPadding(false);
        // The tag bar is added after rootView, so it is drawn on top of the list inside this
        // container.
        FrameLayout container2 = new FrameLayout(getActivity());
        container2.addView(this.rootView);
        this.cloudTagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container2.addView(this.cloudTagView);
        // Must run before registerOnScrollChangedListener, which needs the view this finds.
        this.headerLoadingView = findHeaderLoadingView();
        registerOnScrollChangedListener();
        return container2;
    }

    /**
     * Builds the floating controller over the list and gives it the recently-viewed icon as its
     * first top view; showFloatAd may later replace that view with an advert.
     */
    private void initSeen(FrameLayout parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "80b0c2f993cc43f0b4ba0a8d311d596f", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "80b0c2f993cc43f0b4ba0a8d311d596f", new Class[]{FrameLayout.class}, Void.TYPE);
        } else {
            this.seenController = new FloatingViewAnimator(parent);
            this.seenIcon = new ImageView(getContext());
            this.seenIcon.setImageResource(R.drawable.trip_travel__seen_blue_icon_selector);
            this.seenIcon.setOnClickListener(new RecentlyViewedClickListener(this));
            this.seenController.setTopView(this.seenIcon);
        }
    }

    private void registerOnScrollChangedListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abb43dffc7f5f81a646e475cd1bdb18b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abb43dffc7f5f81a646e475cd1bdb18b", new Class[0], Void.TYPE);
        } else if (this.headerLoadingView != null && this.headerLoadingView.getViewTreeObserver() != null) {
            // Every scroll change seen by the loading view's tree observer calls
            // onHeaderScrollChanged, which acts only when its refresh conditions hold.
            this.headerLoadingView.getViewTreeObserver().addOnScrollChangedListener(() -> onHeaderScrollChanged(this));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, "25fffd83b554c8a1a67b5f4d10bba03d", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, "25fffd83b554c8a1a67b5f4d10bba03d", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base handler runs first so its own paging logic is not affected by the tag bar
        // handling.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // The bar reacts only when it is visible, the list is longer than the screen and the first
        // visible row changed; a short list never hides the bar.
        if (this.rootView != null && this.listView != null && this.cloudTagView != null && this.cloudTagView.getVisibility() == View.VISIBLE && totalItemCount > visibleItemCount && this.lastFirstVisible != firstVisibleItem) {
            // Example: lastFirstVisible 3 and firstVisibleItem 5 set scrolledDown, and with
            // tagHeight 120 the bar slides to -120.
            if (this.lastFirstVisible < firstVisibleItem) {
                this.scrolledDown = true;
            } else {
                this.scrolledDown = false;
            }
            // The animation only starts on a change of state, so many scroll events in one
            // direction give one animation.
            if (this.tagCollapsed != this.scrolledDown) {
                this.cloudTagView.animate().translationY(this.scrolledDown ? (float) (-this.tagHeight) : 0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                this.tagCollapsed = this.scrolledDown;
            }
            // Updated only inside the guarded block, so ignored events do not move the reference
            // point.
            this.lastFirstVisible = firstVisibleItem;
        }
    }

    /**
     * Measures the tag bar after the next layout, since its height is not known until then. Unless
     * a refresh is pending, it then puts the bar back at translation 0 with a matching
     * placeholder.
     */
    private void updateTagHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1ebb822fd398f4743766205bb885621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1ebb822fd398f4743766205bb885621", new Class[0], Void.TYPE);
        } else if (this.rootView != null && this.listView != null && this.cloudTagView != null) {
            this.cloudTagView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdbc842994fb3b79628408828d4466db", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdbc842994fb3b79628408828d4466db", new Class[0], Void.TYPE);
                        return;
                    }
                    // The listener removes itself on its first call, so each updateTagHeight call
                    // measures exactly once.
                    TravelPoiListFragment.this.cloudTagView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A hidden bar counts as height 0, which shrinks the placeholder to nothing.
                    TravelPoiListFragment.this.tagHeight = TravelPoiListFragment.this.cloudTagView.getVisibility() == View.VISIBLE ? TravelPoiListFragment.this.cloudTagView.getHeight() : 0;
                    // During a pull refresh the bar stays pushed up; onHeaderScrollChanged
                    // restores it later with the height stored here.
                    if (!TravelPoiListFragment.this.headerPending) {
                        TravelPoiListFragment.this.cloudTagView.setTranslationY(0.0f);
                        TravelPoiListFragment.this.headerPlaceholder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TravelPoiListFragment.this.tagHeight));
                        TravelPoiListFragment.this.tagCollapsed = false;
                    }
                }
            });
        }
    }

    // Restores the tag bar once the pull-to-refresh header has been hidden again.
    public static void onHeaderScrollChanged(TravelPoiListFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "cd6394a333cb27bfda258fb5dde51b72", 4611686018427387904L, new Class[]{TravelPoiListFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "cd6394a333cb27bfda258fb5dde51b72", new Class[]{TravelPoiListFragment.class}, Void.TYPE);
        } else if (fragment.headerLoadingView != null && fragment.headerLoadingView.getVisibility() != View.VISIBLE && fragment.headerPending
                && (fragment.pullToRefreshListView == null || !fragment.pullToRefreshListView.isRefreshing())
                && fragment.cloudTagView.getVisibility() == View.VISIBLE) {
            // The bar is moved back and the placeholder resized in one step, so the list's first
            // rows do not jump under the bar.
            fragment.cloudTagView.setTranslationY(0.0f);
            fragment.headerPlaceholder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.tagHeight));
            // Clearing headerPending lets later updateTagHeight calls restore the bar again.
            fragment.headerPending = false;
            fragment.scrolledDown = false;
        }
    }

    // PullToRefreshListView keeps its header loading view private, so it is read by reflection.
    private LoadingLayout findHeaderLoadingView() {
        LoadingLayout lib;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "780431fdf38533fa162c8df56089520c", 4611686018427387904L, new Class[0], LoadingLayout.class)) {
            lib = (LoadingLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "780431fdf38533fa162c8df56089520c", new Class[0], LoadingLayout.class);
        } else {
            Object objLoadingView;
            try {
                // The field name is looked up on PullToRefreshListView itself; if the class has no
                // field of that name, the exception path returns null.
                Field field = PullToRefreshListView.class.getDeclaredField("mHeaderLoadingView");
                field.setAccessible(true);
                // Only a real PullToRefreshListView holds this field, so any other refresh view
                // gives null without reading it.
                if (this.pullToRefreshListView instanceof PullToRefreshListView) {
                    objLoadingView = field.get(this.pullToRefreshListView);
                } else {
                    objLoadingView = null;
                }
            } catch (Exception e) {
                // Any failure is printed and turned into null, so the fragment still builds its
                // view without the refresh listener.
                e.printStackTrace();
                objLoadingView = null;
            }
            // A value of another type is treated like a missing one.
            if (objLoadingView == null || !(objLoadingView instanceof LoadingLayout)) {
                lib = null;
            } else {
                lib = (LoadingLayout) objLoadingView;
            }
        }
        return lib;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "a82c65924186c1087c878e7eb6dd91c7", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "a82c65924186c1087c878e7eb6dd91c7", new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // The bar is pushed up and the placeholder collapsed before the base starts
            // refreshing, so the pull header is not covered; headerPending keeps updateTagHeight
            // from undoing this.
            if (this.cloudTagView.getVisibility() == View.VISIBLE) {
                this.cloudTagView.setTranslationY((float) (-this.tagHeight));
                this.headerPlaceholder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                this.scrolledDown = true;
                this.headerPending = true;
            }
            // Runs even when the bar is hidden, in which case no state is changed.
            super.onRefresh(refreshView);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af9692dad38fc384042ce8bc11751178", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af9692dad38fc384042ce8bc11751178", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // Reports the timing started in the constructor once the page is resumed.
            this.speedMeter.recordStep("page load done").report();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b716e1c545e8f54f9cb053a709a8ab7a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b716e1c545e8f54f9cb053a709a8ab7a", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // locating is set before the loader starts and before super.onViewCreated, so any page
        // load the base begins during that call is skipped by loadPage.
        if (isDistanceMode()) {
            this.locating = true;
            // initLoader reuses an existing loader with id 0 if one is already running for this
            // fragment.
            getLoaderManager().initLoader(0, null, this.filterLoaderCallbacks);
        }
        super.onViewCreated(view, savedInstanceState);
        if (isDistanceMode()) {
            // Tapping the locate header shows the locating text, hides the refresh icon until an
            // address arrives, and restarts loader 0 with "refresh" set to true.
            this.locateHeader.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "488f692f51f30cc26176720d4c734edc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "488f692f51f30cc26176720d4c734edc", new Class[]{View.class}, Void.TYPE);
                    } else {
                        ((TextView) TravelPoiListFragment.getLocateHeader(TravelPoiListFragment.this).findViewById(R.id.locate)).setText(R.string.locating);
                        TravelPoiListFragment.getLocateHeader(TravelPoiListFragment.this).findViewById(R.id.refresh_image).setVisibility(View.INVISIBLE);
                        Bundle loaderArgs = new Bundle();
                        loaderArgs.putBoolean("refresh", true);
                        TravelPoiListFragment.this.getLoaderManager().restartLoader(0, loaderArgs, TravelPoiListFragment.getFilterLoaderCallbacks(TravelPoiListFragment.this));
                    }
                }
            });
        }
        // Around mode loads the ad list and the filter tags right away; reload repeats this while
        // firstLoadDone is false.
        if (this.isAround) {
            loadAdConfig();
            loadPoiList();
        }
        // The float advert request below runs for every mode; a registered replacement ends the
        // method before it is sent.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8785eed4a89944c41298d9e3b9d666c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8785eed4a89944c41298d9e3b9d666c", new Class[0], Void.TYPE);
            return;
        }
        // With no query the category defaults to 78 and the city comes from the geo client.
        long cateId = this.query != null ? this.query.getCate().longValue() : 78L;
        long cityId = this.query != null ? this.query.getCityId() : TravelUtils.getCityId(this.geoClient);
        // Example: with isNewCate true and category 226 the key is "tdc_cate_list_226"; otherwise
        // it starts with "jungle_cate_list_".
        String cacheKey = buildCacheKey(cateId);
        FloatAdConfigRetrofit retrofit = new FloatAdConfigRetrofit(cacheKey, cityId);
        Observable observable;
        if (PatchProxy.isSupport(new Object[0], retrofit, FloatAdConfigRetrofit.changeQuickRedirect, false, "f521a4ed89ecd806246eb3514050efb5", 4611686018427387904L, new Class[0], Observable.class)) {
            observable = (Observable) PatchProxy.accessDispatch(new Object[0], retrofit, FloatAdConfigRetrofit.changeQuickRedirect, false, "f521a4ed89ecd806246eb3514050efb5", new Class[0], Observable.class);
        } else {
            // Parameters are cleared first so that reusing the request object does not keep old
            // values.
            retrofit.params.clear();
            if (!TextUtils.isEmpty(retrofit.key)) {
                // An empty key leaves out dynamicBoothIds, so only cityId is sent.
                retrofit.params.put("dynamicBoothIds", retrofit.key);
            }
            retrofit.params.put("cityId", String.valueOf(retrofit.id));
            FloatAdConfigService service = PatchProxy.isSupport(new Object[0], retrofit, FloatAdConfigRetrofit.changeQuickRedirect, false, "60e54a48f783a9feed717455477eec3c", 4611686018427387904L, new Class[0], FloatAdConfigService.class)
                    ? (FloatAdConfigService) PatchProxy.accessDispatch(new Object[0], retrofit, FloatAdConfigRetrofit.changeQuickRedirect, false, "60e54a48f783a9feed717455477eec3c", new Class[0], FloatAdConfigService.class)
                    : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(FloatAdConfigService.class);
            observable = service.getFloatAdConfig(retrofit.params).map(new FloatAdConfigMapper(retrofit));
        }
        // Results are handled on the main thread; the subscription is kept so onDestroy can cancel
        // it.
        this.loadSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new FloatAdConfigAction(this), new FloatAdErrorAction(this));
    }

    private boolean isDistanceMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ef90313df8cb63f5116b66b042d4a01", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ef90313df8cb63f5116b66b042d4a01", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Distance mode means the query has a range or is sorted by distance; it decides the
        // locate header, the location wait and sorting in convertResponse.
        return this.query.getRange() != null || this.query.getSort() == Query.Sort.distance;
    }

    public final PageLoader createPageLoader() {
        PageLoader pageLoader;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b02f1881db736c7d3e1d1e0da7be085f", 4611686018427387904L, new Class[0], PageLoader.class)) {
            pageLoader = (PageLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b02f1881db736c7d3e1d1e0da7be085f", new Class[0], PageLoader.class);
        } else {
            // Paging starts at index 0 with pages of 20 rows.
            PoiPagedLoader loader = new PoiPagedLoader(this, new PoiListResult(), 0, 20);
            pageLoader = loader;
            loader.setPagingHelper(new PagingHelper() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final boolean hasMore(ListData displayable) {
                    boolean more = false;
                    if (PatchProxy.isSupport(new Object[]{displayable}, this, changeQuickRedirect, false, "8e4c5d40446fe05fede166d5b444ca6c", 4611686018427387904L, new Class[]{ListData.class}, Boolean.TYPE)) {
                        more = (Boolean) PatchProxy.accessDispatch(new Object[]{displayable}, this, changeQuickRedirect, false, "8e4c5d40446fe05fede166d5b444ca6c", new Class[]{ListData.class}, Boolean.TYPE);
                    } else if (displayable instanceof PoiListResult && displayable.size() < loader.resolveTotalCount((PoiListResult) displayable)) {
                        more = true;
                    }
                    return more;
                }

                // The count is simply the number of rows already held in the page data.
                public final int getCount(ListData displayable) {
                    return PatchProxy.isSupport(new Object[]{displayable}, this, changeQuickRedirect, false, "07b95d8a249cad15b0d96b1252d1443a", 4611686018427387904L, new Class[]{ListData.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{displayable}, this, changeQuickRedirect, false, "07b95d8a249cad15b0d96b1252d1443a", new Class[]{ListData.class}, Integer.TYPE)).intValue()
                            : displayable.size();
                }
            });
        }
        return pageLoader;
    }

    public final TemplateListAdapter<ShowPoi> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "697fc16ebf72ab45466e935f4cc6659f", 4611686018427387904L, new Class[0], TemplateListAdapter.class)) {
            return (TemplateListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "697fc16ebf72ab45466e935f4cc6659f", new Class[0], TemplateListAdapter.class);
        }
        // A destination place's city takes priority over the query's city.
        long cityId = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b76e13285e31e3d787c021b99fb86405", 4611686018427387904L, new Class[0], Long.TYPE)
                ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b76e13285e31e3d787c021b99fb86405", new Class[0], Long.TYPE)).longValue()
                : this.destinationPlace == null ? this.query.getCityId() : this.destinationPlace.cityId;
        return new TravelPoiAdapter(getActivity(), cityId);
    }

    @Override
    public final void onItemClick(ListView listView2, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{listView2, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "b418bb3112fe573908b9b1ba8899edb5", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView2, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "b418bb3112fe573908b9b1ba8899edb5", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (position >= 0) {
            // Any non-negative position is looked up in the adapter directly.
            TravelPoi travelPoi = getDataAdapter().getItem(position).getTravelPoi();
            if (travelPoi != null) {
                // Around mode sends a click event with category, area and sort joined by the
                // underline format; other modes send the plain list click with the POI id.
                if (this.isAround) {
                    String showStr = getString(R.string.trip_travel__poi_list_underline, new Object[]{this.cateName, String.valueOf(this.query.getArea())});
                    if (this.query.getSort() != null) {
                        showStr = getString(R.string.trip_travel__poi_list_underline, new Object[]{showStr, this.query.getSort().name()});
                    }
                    AnalyseUtils.bidmge("0102100300", getString(R.string.trip_travel__around_list_cid), getString(R.string.trip_travel__around_list_click_poi_act), showStr, travelPoi.getStid());
                } else {
                    AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__list), getString(R.string.trip_travel__act_click_poi_item), "", String.valueOf(travelPoi.getId())});
                }
                // The click counts as recommended when the POI has a recommend booth string or a
                // recommend booth object.
                TripListTracker.reportClick(position, travelPoi.getId(), !TextUtils.isEmpty(travelPoi.getRecommandBooth()) || travelPoi.getPoiRecommendBoothVO() != null, String.valueOf(this.query.getCate()));
                String ct = travelPoi.getStid();
                // The ct value gets a suffix that marks how the list was filtered. Example: stid
                // "abc" with no filter config gives "abc_mnearbyptag3", with a selected tag
                // "abc_mnearbyptag2", and otherwise stays "abc".
                if (this.filterConfig == null) {
                    ct = ct + "_mnearbyptag3";
                } else if (DealFilterUtils.hasSelection(this.cloudTagView.getSelectInfo())) {
                    ct = ct + "_mnearbyptag2";
                }
                // The selected tags are converted once and reused for both the flagship path and
                // the normal detail path.
                HashMap<String, String> selectedParams = DealFilterUtils.buildSelectedParams(this.cloudTagView.getSelectInfo(), this.filterConfig);
                String flagshipUrl = travelPoi.getFlagShip();
                // A POI with a flagship URL opens that URL with its details in an extra Bundle;
                // selectedInfo is added only when tags are selected.
                if (!TextUtils.isEmpty(flagshipUrl)) {
                    try {
                        Uri uri = Uri.parse(flagshipUrl);
                        Intent intent = new UriUtils.Builder(uri).toIntent();
                        Bundle args = new Bundle();
                        args.putLong("poiId", travelPoi.getId());
                        args.putLong("cateId", this.query.getCate());
                        args.putString("ct_poi", ct);
                        if (selectedParams != null && !selectedParams.isEmpty()) {
                            args.putString("selectedInfo", BaseConfig.gson.toJson(selectedParams));
                        }
                        intent.putExtra("flagship_travel_fragment", args);
                        startActivity(intent);
                        // Returning here stops the detail page from opening as well.
                        return;
                    } catch (Exception e) {
                    }
                }
                // Reached when there is no flagship URL or building or starting its intent threw,
                // since that exception is swallowed.
                TravelNavigator.openPoiWithCategory(getContext(), travelPoi.getId(), this.query.getCate().longValue(), -1, ct, selectedParams);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88565bd60eced919bad5b423c764c2c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88565bd60eced919bad5b423c764c2c4", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            // The outer ad view is removed from the factory only when both exist.
            if (this.adFactory != null && this.adCallback != null) {
                this.adFactory.removeAdView(this.adCallback);
            }
            // Exposures gathered for the current rows are reported when the view goes away.
            reportExposure();
        }
    }

    private void loadAdConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c72ccc0f5600581f377f36ab6b9dc05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c72ccc0f5600581f377f36ab6b9dc05", new Class[0], Void.TYPE);
        } else {
            // The request uses the booth id of the multi ad view, the city from the geo client
            // cast to int, and the position string when one is available.
            AdConfigRetrofit.AdConfigParams params = new AdConfigRetrofit.AdConfigParams();
            params.boothId = this.multiAdView.getBoothId();
            params.cityId = (int) TravelUtils.getCityId(this.geoClient);
            String myPos = TravelUtils.getLocationString();
            if (myPos != null) {
                params.myPos = myPos;
            }
            this.adSubscription = new AdConfigRetrofit(params).fetchAdConfigs().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<AdConfig>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(List<AdConfig> adConfigs) {
                    if (PatchProxy.isSupport(new Object[]{adConfigs}, this, changeQuickRedirect, false, "06f81793a1a2f7c2b32ee6594e6d1a3d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adConfigs}, this, changeQuickRedirect, false, "06f81793a1a2f7c2b32ee6594e6d1a3d", new Class[]{List.class}, Void.TYPE);
                    } else if (TravelPoiListFragment.this.isAdded()) {
                        // A null ad list does not clear the multi ad view; it makes the outer ad
                        // view visible instead, if there is one.
                        if (adConfigs != null) {
                            TravelPoiListFragment.getMultiAdView(TravelPoiListFragment.this).setAdConfigs(adConfigs);
                            TravelPoiListFragment.getMultiAdView(TravelPoiListFragment.this).refresh();
                        } else if (TravelPoiListFragment.getAdView(TravelPoiListFragment.this) != null) {
                            TravelPoiListFragment.getAdView(TravelPoiListFragment.this).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "b4138e65d307446f200e94e519892bea", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "b4138e65d307446f200e94e519892bea", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors are turned into a string and dropped, so a failed ad request
                        // leaves the views as they were.
                        th.toString();
                    }
                }
            });
        }
    }

    private void loadPoiList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d960563d07f616863c14993892031b1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d960563d07f616863c14993892031b1d", new Class[0], Void.TYPE);
        } else {
            // Missing query values fall back to category 78 and city 1.
            long cateId = this.query != null ? this.query.getCate() : 78L;
            long cityId = this.query != null ? this.query.getCityId() : 1L;
            String location2 = TravelUtils.getLocationString();
            // Any earlier filter request is cancelled first, so only the newest response can reach
            // setFilterConfig.
            cancelFilterLoad();
            Observable<PoiFilterConfig> observable;
            // isNewCate picks the new or the old filter endpoint and the matching parser; both
            // yield a PoiFilterConfig.
            if (this.isNewCate) {
                Long cate = cateId;
                observable = PatchProxy.isSupport(new Object[]{cate, new Long(cityId), location2}, null, PoiRetrofit.changeQuickRedirect, true, "dffab783c3deffb6e8cc8b4eab4d7f23", 4611686018427387904L, new Class[]{Long.class, Long.TYPE, String.class}, Observable.class)
                        ? (Observable<PoiFilterConfig>) PatchProxy.accessDispatch(new Object[]{cate, new Long(cityId), location2}, null, PoiRetrofit.changeQuickRedirect, true, "dffab783c3deffb6e8cc8b4eab4d7f23", new Class[]{Long.class, Long.TYPE, String.class}, Observable.class)
                        : PoiRetrofit.getService().getNewPoiListOutFilter(cate.longValue(), cityId, location2).map(new NewFilterConfigParser());
            } else {
                Long cate = cateId;
                observable = PatchProxy.isSupport(new Object[]{cate, new Long(cityId), location2}, null, PoiRetrofit.changeQuickRedirect, true, "06fdcf9c093b51d4c062c5a5eceab140", 4611686018427387904L, new Class[]{Long.class, Long.TYPE, String.class}, Observable.class)
                        ? (Observable<PoiFilterConfig>) PatchProxy.accessDispatch(new Object[]{cate, new Long(cityId), location2}, null, PoiRetrofit.changeQuickRedirect, true, "06fdcf9c093b51d4c062c5a5eceab140", new Class[]{Long.class, Long.TYPE, String.class}, Observable.class)
                        : PoiRetrofit.getService().getOldPoiListOutFilter(cate.longValue(), cityId, location2).map(new OldFilterConfigParser());
            }
            // onErrorReturn turns any error into a null config, so a failure still reaches the
            // success callback and hides the tag bar.
            this.filterSubscription = observable.onErrorReturn(TravelPoiListFragment::filterConfigOnError).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PoiFilterConfig>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(PoiFilterConfig poiFilterConfig) {
                    if (PatchProxy.isSupport(new Object[]{poiFilterConfig}, this, changeQuickRedirect, false, "911f00ac713e94cefef2a2b63ee50dce", 4611686018427387904L, new Class[]{PoiFilterConfig.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{poiFilterConfig}, this, changeQuickRedirect, false, "911f00ac713e94cefef2a2b63ee50dce", new Class[]{PoiFilterConfig.class}, Void.TYPE);
                    } else if (TravelPoiListFragment.this.isAdded()) {
                        // The config is stored before drawing because applyFilterConfig reads it
                        // from the field.
                        TravelPoiListFragment.setFilterConfig(TravelPoiListFragment.this, poiFilterConfig);
                        TravelPoiListFragment.applyFilterConfig(TravelPoiListFragment.this);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable th) {
                }
            });
        }
    }

    /**
     * Always returns null; used by loadPoiList so a failed request results in no filter config.
     */
    public static PoiFilterConfig filterConfigOnError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, true, "42fde288cd305e29b9e423e43f0691ee", 4611686018427387904L, new Class[]{Throwable.class}, PoiFilterConfig.class)) {
            return (PoiFilterConfig) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, true, "42fde288cd305e29b9e423e43f0691ee", new Class[]{Throwable.class}, PoiFilterConfig.class);
        }
        return null;
    }

    private void cancelFilterLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32cf3c3d2bcd9cfc3d2fe83932e5627c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32cf3c3d2bcd9cfc3d2fe83932e5627c", new Class[0], Void.TYPE);
        } else if (this.filterSubscription != null && !this.filterSubscription.isUnsubscribed()) {
            this.filterSubscription.unsubscribe();
        }
    }

    /**
     * The prefix depends on isNewCate and is followed by the category id with no separator.
     */
    private String buildCacheKey(long cateId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "b050770e9cf3b366956c011f9e28592e", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "b050770e9cf3b366956c011f9e28592e", new Class[]{Long.TYPE}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.isNewCate ? "tdc_cate_list_" : "jungle_cate_list_").append(cateId);
        return sb.toString();
    }

    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a364eba58cf178282923fb5adb03a03d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a364eba58cf178282923fb5adb03a03d", new Class[0], Void.TYPE);
        } else {
            if (this.isAround) {
                // Around mode marks the adapter as filtered when a tag is selected;
                // convertResponse then stops hiding the recommend subtitle.
                if (getDataAdapter() != null && getDataAdapter() instanceof PoiListAdapter && DealFilterUtils.hasSelection(this.cloudTagView.getSelectInfo())) {
                    ((PoiListAdapter) getDataAdapter()).hasFilter = true;
                }
                // While firstLoadDone is false, each reload in around mode fetches ads and filter
                // tags again, in addition to the fetch done in onViewCreated.
                if (!this.firstLoadDone) {
                    loadAdConfig();
                    loadPoiList();
                    this.firstLoadDone = false;
                }
            }
            // The base reload runs in every mode, after the around-mode work above.
            super.reload();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43e158449b87c0ebe71eeec2f8f6fb07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43e158449b87c0ebe71eeec2f8f6fb07", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // In around mode the multi ad view refreshes each time the fragment starts.
            if (this.multiAdView != null && this.isAround) {
                this.multiAdView.refresh();
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25675f29873bd1f67aa3319c6ad84efa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25675f29873bd1f67aa3319c6ad84efa", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "756da15b253153b6b566c26573708cb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "756da15b253153b6b566c26573708cb6", new Class[0], Void.TYPE);
            } else {
                TemplateListAdapter adapter = getDataAdapter();
                if (adapter instanceof TravelPoiAdapter) {
                    TravelPoiAdapter poiAdapter = (TravelPoiAdapter) adapter;
                    List guides;
                    if (PatchProxy.isSupport(new Object[0], poiAdapter, TravelPoiAdapter.changeQuickRedirect, false, "dac66df961c80559fd1283e5b66d7976", 4611686018427387904L, new Class[0], List.class)) {
                        guides = (List) PatchProxy.accessDispatch(new Object[0], poiAdapter, TravelPoiAdapter.changeQuickRedirect, false, "dac66df961c80559fd1283e5b66d7976", new Class[0], List.class);
                    } else {
                        // The adapter's shown guides are copied into a new list before being
                        // logged.
                        guides = new ArrayList<>(poiAdapter.shownGuides);
                    }
                    // Only a non-empty list is logged, joined by commas, with the list category.
                    if (!CollectionUtils.isEmpty(guides)) {
                        AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__around_list), getString(R.string.trip_travel__homepage_act_show_guide), String.valueOf(this.query.getCate()), Strings.join(",", guides)});
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, "184d800c4a888466c63c3acd04a44077", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, "184d800c4a888466c63c3acd04a44077", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
        } else {
            super.onScrollStateChanged(view, scrollState);
            // State 0 is idle: the scroll trace stops, the hide runnable is posted a second later
            // when the bar is visible, and the floating icon shrinks.
            if (scrollState == 0) {
                Metrics.getInstance().stopScrollTrace(className);
                if (this.cloudTagView.getVisibility() == View.VISIBLE) {
                    handler.postDelayed(this.hideTagsRunnable, 1000L);
                }
                this.seenController.shrink();
            } else if (scrollState == 2 || scrollState == 1) {
                // States 1 and 2 are touch scrolling and fling: a trace starts, any pending hide
                // runnable is cancelled, and the floating icon grows.
                Metrics.getInstance().startScrollTrace(className);
                handler.removeCallbacks(this.hideTagsRunnable);
                this.seenController.enlarge();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e327b56ff0cdabb23468c8f338742f3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e327b56ff0cdabb23468c8f338742f3f", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // All three subscriptions are cancelled if still active; filterSubscription is checked
            // twice, which has no extra effect once it is unsubscribed.
            cancelFilterLoad();
            if (this.adSubscription != null && !this.adSubscription.isUnsubscribed()) {
                this.adSubscription.unsubscribe();
            }
            if (this.filterSubscription != null && !this.filterSubscription.isUnsubscribed()) {
                this.filterSubscription.unsubscribe();
            }
            if (this.loadSubscription != null && !this.loadSubscription.isUnsubscribed()) {
                this.loadSubscription.unsubscribe();
            }
        }
    }

    public final Query getQuery() {
        return this.query;
    }

    @Override
    public final void onLoadError(PoiListResult displayable, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{displayable, error}, this, changeQuickRedirect, false, "275de87927612cd95f8414eca0a400df", 4611686018427387904L, new Class[]{PoiListResult.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{displayable, error}, this, changeQuickRedirect, false, "275de87927612cd95f8414eca0a400df", new Class[]{PoiListResult.class, Throwable.class}, Void.TYPE);
        } else {
            // After the base handling, a null error shows the floating controller and any error
            // hides its top view.
            super.onLoadError(displayable, error);
            if (this.seenController != null) {
                if (error == null) {
                    this.seenController.show();
                } else {
                    this.seenController.hideTopView();
                }
            }
        }
    }

    /**
     * Sends the exposure ids and stids gathered by a PoiListAdapter, then clears them so the same
     * rows are not reported twice; other adapter types send nothing.
     */
    private void reportExposure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0ed3ae1d81bc203c17491a17a5b03a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0ed3ae1d81bc203c17491a17a5b03a1", new Class[0], Void.TYPE);
        } else if (getDataAdapter() instanceof PoiListAdapter) {
            PoiListAdapter adapter = (PoiListAdapter) getDataAdapter();
            // Called from onDestroyView and before each page request in loadPage, so each batch
            // covers the rows shown since the last call.
            TripListTracker.reportExposure(adapter.exposePoiIds, adapter.exposeStids, String.valueOf(this.query.getCate()));
            adapter.exposePoiIds = "";
            adapter.exposeStids = "";
        }
    }

    @Override
    public final MonitorPage getMonitorConfig() {
        // The monitor page and the four error types below tag this list's reports for network
        // error, empty, few results and normal results.
        return MonitorPage.PoiList;
    }

    public final ErrorType getNetworkErrorType() {
        return PoiListErrorType.Code.ERROR_NETWORK_ERROR;
    }

    public final ErrorType getEmptyErrorType() {
        return PoiListErrorType.Code.ERROR_EMPTY;
    }

    public final ErrorType getLittleErrorType() {
        return PoiListErrorType.Code.ERROR_LITTER;
    }

    public final ErrorType getNormalType() {
        return PoiListErrorType.Code.ERROR_NORMAL;
    }

    /**
     * Simple holder for a string key and value.
     */
    public static final class KeyValue {
        public String key;
        public String value;

        public KeyValue(String key2, String value2) {
            this.key = key2;
            this.value = value2;
        }
    }

    /**
     * Pages the list through PoiListRequest. It records the server total from each response and
     * hands results or errors to the base loader through onPageLoaded.
     */
    public final class PoiPagedLoader extends TripListPagedLoader {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Stores the total and returns it; called from requestPage for every response.
         */
        public static int setTotal(PoiPagedLoader loader, int total) {
            loader.total = total;
            return total;
        }

        /**
         * Passes the data with a null error, whatever error is given.
         */
        public static void deliverData(PoiPagedLoader loader, ListData data, Throwable error) {
            loader.onPageLoaded(data, null);
        }

        /**
         * Passes a null page with the error, whatever data is given.
         */
        public static void deliverError(PoiPagedLoader loader, ListData data, Throwable error) {
            loader.onPageLoaded(null, error);
        }

        /**
         * Delegates to resolveTotalCount so paging and hasMore use the same rule.
         */
        @Override
        public final int getTotalCount(ListData page) {
            return resolveTotalCount((PoiListResult) page);
        }

        @Override
        public final ListData createEmptyData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d433c4e1caca9b24f29b735cb4aaca0", 4611686018427387904L, new Class[0], PoiListResult.class)) {
                return (PoiListResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d433c4e1caca9b24f29b735cb4aaca0", new Class[0], PoiListResult.class);
            }
            return new PoiListResult();
        }

        public PoiPagedLoader(Fragment fragment, PoiListResult displayable, int startIndex, int pageSize) {
            // The base always gets start 0 and size 20, whatever values are passed in.
            super(fragment, displayable, 0, 20);
            if (PatchProxy.isSupport(new Object[]{TravelPoiListFragment.this, fragment, displayable, new Integer(0), new Integer(20)}, this, changeQuickRedirect, false, "0be00bd2c77c31ccc6dba3a2f5a16901", 6917529027641081856L, new Class[]{TravelPoiListFragment.class, Fragment.class, PoiListResult.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiListFragment.this, fragment, displayable, new Integer(0), new Integer(20)}, this, changeQuickRedirect, false, "0be00bd2c77c31ccc6dba3a2f5a16901", new Class[]{TravelPoiListFragment.class, Fragment.class, PoiListResult.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        }

        /**
         * A negative total falls back to the base loader's pageLimit. Example: total -1 with
         * pageLimit 20 gives 20; total 45 gives 45.
         */
        public final int resolveTotalCount(PoiListResult page) {
            return this.total < 0 ? this.pageLimit : this.total;
        }

        @Override
        public final void loadPage(int startIndex, int count) {
            if (PatchProxy.isSupport(new Object[]{new Integer(startIndex), new Integer(count)}, this, changeQuickRedirect, false, "3a1101795ad07eca28a373d71ff4b428", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(startIndex), new Integer(count)}, this, changeQuickRedirect, false, "3a1101795ad07eca28a373d71ff4b428", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else if (!TravelPoiListFragment.isLocating(TravelPoiListFragment.this)) {
                // Exposures from the previous rows are flushed before the next page is requested.
                TravelPoiListFragment.reportExposure(TravelPoiListFragment.this);
                // The base fragment's avoidStateLoss transformer is applied before results move to
                // the main thread, where success and failure both go through onPageLoaded.
                requestPage(startIndex, count).compose(this.hostFragment.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PoiListResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(PoiListResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "01dc3daa40db6631fdd3fba1c53148c2", 4611686018427387904L, new Class[]{PoiListResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "01dc3daa40db6631fdd3fba1c53148c2", new Class[]{PoiListResult.class}, Void.TYPE);
                        } else {
                            PoiPagedLoader.deliverData(PoiPagedLoader.this, result, null);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "c8ee10794a4a4a8b9405190f484f41f5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "c8ee10794a4a4a8b9405190f484f41f5", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            PoiPagedLoader.deliverError(PoiPagedLoader.this, null, error);
                        }
                    }
                });
            }
        }

        @Override
        @NonNull
        public final Observable<PoiListResult> requestPage(int startIndex, int count) {
            Observable observable;
            if (PatchProxy.isSupport(new Object[]{new Integer(startIndex), new Integer(count)}, this, changeQuickRedirect, false, "b7f9bb0be75d6f577f03a37e5d916b81", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
                observable = (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(startIndex), new Integer(count)}, this, changeQuickRedirect, false, "b7f9bb0be75d6f577f03a37e5d916b81", new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
            } else {
                // The request carries the query, the new-category flag and the fragment's current
                // location, plus the city ids, destination, source type, recommend city name and
                // tab id set below.
                PoiListRequest request = new PoiListRequest(TravelPoiListFragment.this.getActivity(), TravelPoiListFragment.this.query, TravelPoiListFragment.isNewCate(TravelPoiListFragment.this), TravelPoiListFragment.getLocation(TravelPoiListFragment.this));
                // Three city ids are sent: the one from the geo client, the query's own city, and
                // the city selected in the city controller.
                long geoCityId = TravelUtils.getCityId(TravelPoiListFragment.this.geoClient);
                long cityId = TravelPoiListFragment.this.query.getCityId();
                long selectedCityId = TravelUtils.getSelectedCityId(CityControllerSingleton.getInstance());
                if (PatchProxy.isSupport(new Object[]{new Long(selectedCityId)}, request, PoiListRequest.changeQuickRedirect, false, "c897a5360c822618594bdbec6387aa65", 4611686018427387904L, new Class[]{Long.TYPE}, PoiListRequest.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(selectedCityId)}, request, PoiListRequest.changeQuickRedirect, false, "c897a5360c822618594bdbec6387aa65", new Class[]{Long.TYPE}, PoiListRequest.class);
                } else {
                    request.selectedCityId = selectedCityId;
                }
                request.toPlace = TravelPoiListFragment.this.destinationPlace;
                PoiListRequest cityRequest;
                if (PatchProxy.isSupport(new Object[]{new Long(geoCityId)}, request, PoiListRequest.changeQuickRedirect, false, "9989c326d251512849109fca0cee9882", 4611686018427387904L, new Class[]{Long.TYPE}, PoiListRequest.class)) {
                    cityRequest = (PoiListRequest) PatchProxy.accessDispatch(new Object[]{new Long(geoCityId)}, request, PoiListRequest.changeQuickRedirect, false, "9989c326d251512849109fca0cee9882", new Class[]{Long.TYPE}, PoiListRequest.class);
                } else {
                    request.geoCityId = geoCityId;
                    cityRequest = request;
                }
                if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, cityRequest, PoiListRequest.changeQuickRedirect, false, "766eb1f1b59797852ca8d8dbe81432bd", 4611686018427387904L, new Class[]{Long.TYPE}, PoiListRequest.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, cityRequest, PoiListRequest.changeQuickRedirect, false, "766eb1f1b59797852ca8d8dbe81432bd", new Class[]{Long.TYPE}, PoiListRequest.class);
                } else {
                    cityRequest.cityId = cityId;
                }
                request.ste = TravelPoiListFragment.this.sourceType;
                request.recommendCityName = TravelPoiListFragment.this.recommendCityName;
                long tabId = TravelPoiListFragment.getTabId(TravelPoiListFragment.this);
                if (PatchProxy.isSupport(new Object[]{new Long(tabId)}, request, PoiListRequest.changeQuickRedirect, false, "e01eb911ce121adfd82d02e0b17bcac2", 4611686018427387904L, new Class[]{Long.TYPE}, PoiListRequest.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(tabId)}, request, PoiListRequest.changeQuickRedirect, false, "e01eb911ce121adfd82d02e0b17bcac2", new Class[]{Long.TYPE}, PoiListRequest.class);
                } else {
                    request.tabId = tabId;
                }
                // Note the argument order: the count is passed first and the start index second.
                observable = request.fetch(count, startIndex).map(new Func1<PoiListResult, PoiListResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final PoiListResult call(PoiListResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f968e83be0f6a9875f324cc11532ed71", 4611686018427387904L, new Class[]{PoiListResult.class}, PoiListResult.class)) {
                            result = (PoiListResult) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f968e83be0f6a9875f324cc11532ed71", new Class[]{PoiListResult.class}, PoiListResult.class);
                        } else {
                            // Each response overwrites the stored total, so hasMore uses the
                            // latest server value.
                            PoiPagedLoader.setTotal(PoiPagedLoader.this, result.total);
                        }
                        return result;
                    }
                });
            }
            return observable;
        }
    }
}
