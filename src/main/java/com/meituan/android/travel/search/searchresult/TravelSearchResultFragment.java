/*
 * Shows paged travel search results for a keyword, with an ad banner in the list header, and
 * reacts to taps on each kind of result row. newInstance packs the arguments into a Bundle,
 * onCreate unpacks them, onCreateView builds the ad view and header, and onActivityCreated starts
 * two loaders: id 100 for the search pages through the base class callbacks and id 3 for ad
 * configs. Each page passes through buildItems, which records the result type that prepareLoad
 * copies into the next page request, while onDataLoaded may send the user to another screen and
 * finish the activity instead of showing results. onItemsLoaded keeps the hang deals used by click
 * and seen tracking, and onDestroy flushes that tracking. Most methods first ask
 * PatchProxy.isSupport and, when it returns true, forward the call to PatchProxy.accessDispatch
 * and skip their own body.
 */
package com.meituan.android.travel.search.searchresult;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.destination.SearchCityDestinationFragment;
import com.meituan.android.travel.model.CityParameter;
import com.meituan.android.travel.poi.SearchResultOptimizationPoiHangDeals;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.search.searchresult.bean.CateExtention;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.search.searchresult.block.SearchResultPoiHangealsView;
import com.meituan.android.travel.search.searchresult.block.TravelSearchResultAdapter;
import com.meituan.android.travel.search.searchresult.rx.HomepageSearchRequest;
import com.meituan.android.travel.search.searchresult.rx.TravelSearchPosRequest;
import com.meituan.android.travel.search.searchresult.utils.SearchEventTracker;
import com.meituan.android.travel.search.searchresult.utils.TagQueryUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelRequestFactory;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.ad.AdConfigRequest;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.hotel.android.compat.util.CompatRequest;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.android.spawn.base.PagedItemListFragment;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.Request;
import com.sankuai.model.pager.PageIterator;
import com.sankuai.model.pager.PageRequest;

import java.util.List;

/**
 * Pages are loaded as TravelOptimizationSearchResultData and flattened into
 * TravelSearchResultAdapter.ListItem rows for the list.
 */
public class TravelSearchResultFragment extends PagedItemListFragment<TravelOptimizationSearchResultData, TravelSearchResultAdapter.ListItem> {
    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key passed to the scroll trace start and stop calls in onScrollStateChanged, so both calls
     * name the same trace.
     */
    private static final String className = TravelSearchResultFragment.class.getName();
    /**
     * Created in onCreateView, so it is null before the view exists; onStart checks for that,
     * while the ad loader callbacks read it without a check and rely on the loader starting after
     * the view is built.
     */
    private MultiAdView adView;
    private ICityController cityController;
    /**
     * Taken from the "cityId" argument; the value -1 means none was given and is replaced by the
     * city controller's current city in onCreate.
     */
    private long cityId;
    /**
     * Comes from the "ste" argument; it goes into every page request and serves as the source
     * parameter for "more" rows when source is negative.
     */
    private String extraParam;
    /**
     * Callbacks for loader id 3, which fetches the ad configs shown in adView.
     */
    private LoaderManager.LoaderCallbacks<List<AdConfig>> adLoaderCallbacks;
    /**
     * Taken from the first SINGLE_SCENIC row in onItemsLoaded; if a later load has no such row,
     * the earlier value stays and is still sent with deal clicks and in onDestroy.
     */
    private SearchResultOptimizationPoiHangDeals hangDeals;
    private String keyword;
    private LinearLayout headerView;
    private UserCenter userCenter;
    /**
     * Deserialized from the "query" argument; its category id feeds the page request and POI
     * navigation, and its city id feeds the ad request and the "search more" row.
     */
    private Query query;
    private LocationProvider locator;
    /**
     * Created in onCreate on the thread running the lifecycle, so runnables posted from buildItems
     * run later on that thread's looper.
     */
    private Handler handler;
    /**
     * Holds only the most recently posted runnable; each post in buildItems overwrites it, and
     * onDestroy removes just the one held here.
     */
    private Runnable pendingTask;
    /**
     * Created in onCreate; when non-null it can veto a pull-to-refresh in onRefresh and a retry
     * from the error view.
     */
    private CompatRequest refreshChecker;
    /**
     * Type of the last ResultData in the latest page, copied into the next page request by
     * prepareLoad; null before the first page and after a page without ResultData.
     */
    private String resultType;
    /**
     * Read from the "source" argument; -1 counts as the default source, and any value of 0 or more
     * selects the travel ad booth and a mapped source parameter.
     */
    protected int source;

    /**
     * The singletons are fetched here, at construction, so they are ready before any lifecycle
     * callback runs.
     */
    public TravelSearchResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.userCenter = UserCenterProvider.getInstance();
        this.cityController = CityControllerProvider.getInstance();
        this.locator = LocationHolder.getInstance();
        this.adLoaderCallbacks = new LoaderManager.LoaderCallbacks<List<AdConfig>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoadFinished(Loader<List<AdConfig>> loader, List<AdConfig> list) {
                if (PatchProxy.isSupport(new Object[]{loader, list}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Loader.class, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loader, list}, this, changeQuickRedirect, false, "", new Class[]{Loader.class, List.class}, Void.TYPE);
                    return;
                }
                List<AdConfig> list2 = list;
                if (list2 != null) {
                    TravelSearchResultFragment.getAdView(TravelSearchResultFragment.this).setAdConfigs(list2);
                    TravelSearchResultFragment.getAdView(TravelSearchResultFragment.this).refresh();
                }
            }

            @Override
            public final void onLoaderReset(Loader<List<AdConfig>> loader) {
            }

            @Override
            public final Loader<List<AdConfig>> onCreateLoader(int id, Bundle args) {
                if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                    return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                }
                AdConfigRequest.AdRequestParams adRequestParams = new AdConfigRequest.AdRequestParams();
                adRequestParams.adId = TravelSearchResultFragment.getAdView(TravelSearchResultFragment.this).getBoothId();
                // The query's long city id is narrowed to int for the ad request.
                adRequestParams.cityId = (int) TravelSearchResultFragment.getQuery(TravelSearchResultFragment.this).getCityId();
                String myPos = CollectionUtils2.getMyPos();
                // The request's own myPos is kept when no position is available.
                if (myPos != null) {
                    adRequestParams.myPos = myPos;
                }
                adRequestParams.query = TravelSearchResultFragment.getKeyword(TravelSearchResultFragment.this);
                // Origin.NET makes the loader fetch ads over the network rather than from a cache.
                return new RequestLoader(TravelSearchResultFragment.this.getContext(), new AdConfigRequest(adRequestParams), Request.Origin.NET);
            }
        };
    }

    /**
     * Static accessors let the anonymous and nested helper classes reach private state of a given
     * fragment.
     */
    public static MultiAdView getAdView(TravelSearchResultFragment travelSearchResultFragment) {
        return travelSearchResultFragment.adView;
    }

    /**
     * Delegates to the int overload, so it is true only when the fragment's source is -1.
     */
    public static boolean isDefaultSource(TravelSearchResultFragment travelSearchResultFragment) {
        return isDefaultSource(travelSearchResultFragment.source);
    }

    public static Query getQuery(TravelSearchResultFragment travelSearchResultFragment) {
        return travelSearchResultFragment.query;
    }

    public static String getKeyword(TravelSearchResultFragment travelSearchResultFragment) {
        return travelSearchResultFragment.keyword;
    }

    public static CompatRequest getRefreshChecker(TravelSearchResultFragment travelSearchResultFragment) {
        return travelSearchResultFragment.refreshChecker;
    }

    /**
     * Turns one loaded page into list rows. Null data yields null. It checks whether the first
     * category extension belongs to the "travel" channel, posts a runnable on the handler for that
     * case, then posts another, stores the page's result type for the next request, and lets the
     * data build its own rows from resources, the current location and the page iterator.
     */
    public final List buildItems(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelOptimizationSearchResultData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{(TravelOptimizationSearchResultData) obj}, this, changeQuickRedirect, false, "", new Class[]{TravelOptimizationSearchResultData.class}, List.class);
        }
        TravelOptimizationSearchResultData travelOptimizationSearchResultData = (TravelOptimizationSearchResultData) obj;
        if (travelOptimizationSearchResultData == null) {
            return null;
        }
        // Only the first category extension is looked at; a null or empty list leaves it null and
        // the channel counts as not travel.
        CateExtention cateExtention = !CollectionUtils.isEmpty(travelOptimizationSearchResultData.cateExtension) ? travelOptimizationSearchResultData.cateExtension.get(0) : null;
        boolean isTravelChannel = false;
        // Content must be present; a null channelID compares unequal to "travel", so it is treated
        // as not travel.
        if (cateExtention != null && cateExtention.content != null) {
            String channelID = cateExtention.channelID;
            if (PatchProxy.isSupport(new Object[]{channelID}, null, TravelUtils.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                isTravelChannel = ((Boolean) PatchProxy.accessDispatch(new Object[]{channelID}, null, TravelUtils.changeQuickRedirect, true, "", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else {
                // Case is ignored, so "Travel" and "TRAVEL" both match.
                isTravelChannel = "travel".equalsIgnoreCase(channelID);
            }
        }
        if (!isTravelChannel) {
            // Posting defers the runnable until after this call returns, and pendingTask keeps it
            // so onDestroy can cancel it.
            this.pendingTask = new Runnable() {
                @Override
                public final void run() {
                }
            };
            this.handler.post(this.pendingTask);
        } else {
            // The query is cloned so the fragment's own query keeps its city while the copy gets
            // the extension's data id as its city id.
            long dataid = cateExtention.content.dataid;
            Query query = this.query.clone();
            query.setCityId(dataid);
            CityParameter cityParameter = new CityParameter();
            cityParameter.cityKey = cateExtention.content.dataType;
            this.pendingTask = new Runnable() {
                @Override
                public final void run() {
                }
            };
            this.handler.post(this.pendingTask);
        }
        // This second post replaces pendingTask, so after buildItems only this runnable can be
        // cancelled by onDestroy.
        this.pendingTask = new Runnable() {
            @Override
            public final void run() {
            }
        };
        this.handler.post(this.pendingTask);
        // Cleared first so a page with no ResultData does not carry the previous page's type into
        // the next request.
        this.resultType = null;
        if (!CollectionUtils.isEmpty(travelOptimizationSearchResultData.searchResults)) {
            // Later matches overwrite earlier ones, so the last ResultData wins: for types "poi"
            // then "deal", resultType ends as "deal".
            for (TravelOptimizationSearchResultData.BaseResultData baseResultData : travelOptimizationSearchResultData.searchResults) {
                if (baseResultData instanceof TravelOptimizationSearchResultData.ResultData) {
                    this.resultType = ((TravelOptimizationSearchResultData.ResultData) baseResultData).type;
                }
            }
        }
        return travelOptimizationSearchResultData.buildResultList(getResources(), this.locator.getLocation(), this.pageIterator);
    }

    @Override
    public final void onDataLoaded(Loader loader, Object obj, Exception exc) {
        if (PatchProxy.isSupport(new Object[]{loader, obj, exc}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Loader.class, TravelOptimizationSearchResultData.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, obj, exc}, this, changeQuickRedirect, false, "", new Class[]{Loader.class, TravelOptimizationSearchResultData.class, Exception.class}, Void.TYPE);
            return;
        }
        TravelOptimizationSearchResultData travelOptimizationSearchResultData = (TravelOptimizationSearchResultData) obj;
        if (getActivity() == null) {
            return;
        }
        if (travelOptimizationSearchResultData != null) {
            // The category redirect needs a non-default source, a category info object and both a
            // non-empty uri and category name; missing any one falls through to the extension
            // check.
            if (travelOptimizationSearchResultData.cateInfo != null && this.source != -1 && !TextUtils.isEmpty(travelOptimizationSearchResultData.cateInfo.uri) && !TextUtils.isEmpty(travelOptimizationSearchResultData.cateInfo.cateName)) {
                TravelNavigator.TripListParams tripListParams = new TravelNavigator.TripListParams();
                tripListParams.context = getActivity();
                tripListParams.setCateId(travelOptimizationSearchResultData.cateInfo.cateId);
                tripListParams.cateName = travelOptimizationSearchResultData.cateInfo.cateName;
                // The category uri is passed as the trip list's description.
                tripListParams.cateDescription = travelOptimizationSearchResultData.cateInfo.uri;
                tripListParams.setCityId(travelOptimizationSearchResultData.cateInfo.cityId);
                tripListParams.cityName = travelOptimizationSearchResultData.cateInfo.cityName;
                tripListParams.isFromDestination = false;
                tripListParams.sourceTag = "";
                TravelNavigator.openTripList(tripListParams);
                getActivity().finish();
                return;
            } else if (!CollectionUtils.isEmpty(travelOptimizationSearchResultData.cateExtension)) {
                CateExtention cateExtention = travelOptimizationSearchResultData.cateExtension.get(0);
                if (cateExtention.content != null) {
                    boolean isProvinceDestination = false;
                    if (PatchProxy.isSupport(new Object[0], cateExtention, CateExtention.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                        isProvinceDestination = ((Boolean) PatchProxy.accessDispatch(new Object[0], cateExtention, CateExtention.changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
                    } else if (cateExtention.content != null && "province".equalsIgnoreCase(cateExtention.content.dataType)) {
                        isProvinceDestination = true;
                    }
                    // A province without a link URL falls through to the normal result display.
                    if (isProvinceDestination && !TextUtils.isEmpty(cateExtention.content.linkUrl)) {
                        FragmentActivity activity = getActivity();
                        TravelNavigator.openUrl(activity, cateExtention.content.linkUrl);
                        // The fade transition is set right after the new screen is opened, as
                        // Android requires for it to replace the default animation.
                        Transformer.activity_overridePendingTransition(activity, R.anim.fade_in, R.anim.fade_out);
                        getActivity().finish();
                        return;
                    }
                }
            }
        }
        // Reached for normal results, null data and errors alike; the base class handles the
        // exception and display.
        super.onDataLoaded(loader, travelOptimizationSearchResultData, exc);
    }

    /**
     * Pass -1 as cityId to use the current city; the Bundle keys must match those read in
     * onCreate.
     */
    public static TravelSearchResultFragment newInstance(Query query, String keyword, long cityId, int source, String extraParam) {
        if (PatchProxy.isSupport(new Object[]{query, keyword, new Long(cityId), new Integer(source), extraParam}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Query.class, String.class, Long.TYPE, Integer.TYPE, String.class}, TravelSearchResultFragment.class)) {
            return (TravelSearchResultFragment) PatchProxy.accessDispatch(new Object[]{query, keyword, new Long(cityId), new Integer(source), extraParam}, null, changeQuickRedirect, true, "", new Class[]{Query.class, String.class, Long.TYPE, Integer.TYPE, String.class}, TravelSearchResultFragment.class);
        }
        TravelSearchResultFragment travelSearchResultFragment = new TravelSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("query", query);
        bundle.putString("q", keyword);
        bundle.putLong("cityId", cityId);
        bundle.putInt("source", source);
        bundle.putString("ste", extraParam);
        travelSearchResultFragment.setArguments(bundle);
        return travelSearchResultFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The request name string identifies this screen's refresh rules to the factory.
        this.refreshChecker = TravelRequestFactory.createRequest("TripSearchResultRefresh");
        Bundle arguments = getArguments();
        this.query = (Query) arguments.getSerializable("query");
        this.keyword = arguments.getString("q");
        this.cityId = arguments.getLong("cityId", -1);
        this.extraParam = arguments.getString("ste");
        this.source = arguments.getInt("source");
        // Example: newInstance with cityId -1 leads here, and the fragment searches in the city
        // controller's current city.
        if (-1 == this.cityId) {
            this.cityId = this.cityController.getCityId();
        }
        // Created here, before the loaders start, because buildItems posts to it.
        this.handler = new Handler();
        com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        this.adView = new MultiAdView(getContext());
        // Any source of 0 or more uses the travel booth and statistics cid; negative sources,
        // including the default -1, use the platform ones.
        if (this.source >= 0) {
            this.adView.setBoothId(8004002L);
            this.adView.setCid(R.string.trip_travel__cid_search_travel);
        } else {
            this.adView.setBoothId(8004001L);
            this.adView.setCid(R.string.trip_travel__cid_search_platform);
        }
        // A guest user is sent as "-1".
        long userId = -1;
        if (this.userCenter.isLogin()) {
            userId = this.userCenter.getUser().id;
        }
        this.adView.setUserId(String.valueOf(userId));
        ListView listView = (ListView) onCreateView.findViewById(android.R.id.list);
        // The list is given as parent only for layout params; attachToRoot is false because the
        // header is added through addHeaderView.
        this.headerView = (LinearLayout) inflater.inflate(R.layout.trip_travel__layout_search_result_header, (ViewGroup) listView, false);
        // Index 0 puts the ad above the header layout's own children.
        this.headerView.addView(this.adView, 0);
        // On older platform levels a ListView accepts header views only before an adapter is set,
        // so this must stay ahead of any setAdapter call.
        listView.addHeaderView(this.headerView);
        listView.setDivider(getResources().getDrawable(R.drawable.divider));
        return onCreateView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(100, null, this);
        getLoaderManager().initLoader(3, null, this.adLoaderCallbacks);
    }

    /**
     * The adapter gets the resolved city id and source that onCreate set.
     */
    public final BaseListAdapter<TravelSearchResultAdapter.ListItem> createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], BaseListAdapter.class) ? (BaseListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], BaseListAdapter.class) : new TravelSearchResultAdapter(getActivity(), this.cityId, this.source);
    }

    /**
     * Builds the paged search request from keyword, city, extra param and the query's category id,
     * which must be non-null because it is unboxed. fromNetwork picks a network origin, otherwise
     * the origin is left unspecified; pages hold 10 items.
     */
    public final PageIterator<TravelOptimizationSearchResultData> createPageIterator(boolean fromNetwork) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fromNetwork ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, PageIterator.class)) {
            return (PageIterator) PatchProxy.accessDispatch(new Object[]{new Byte(fromNetwork ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, PageIterator.class);
        }
        TravelSearchPosRequest request = HomepageSearchRequest.create(this.keyword, this.cityId, this.extraParam, this.query.getCategoryId().longValue(), "");
        request.myPos = CollectionUtils2.getMyPos();
        return new PageIterator(request, fromNetwork ? Request.Origin.NET : Request.Origin.UNSPECIFIED, 10);
    }

    @Override
    public final void prepareLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        PageRequest request = this.pageIterator.getRequest();
        if (request instanceof TravelSearchPosRequest) {
            ((TravelSearchPosRequest) request).type = this.resultType;
        }
        super.prepareLoad();
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{listView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The position is shifted by the header count before lookup; with one header, position 0
        // reads list position 1, the first adapter row.
        Object itemAtPosition = listView.getItemAtPosition(listView.getHeaderViewsCount() + position);
        if (itemAtPosition instanceof TravelSearchResultAdapter.MoreItemsItem) {
            TravelSearchResultAdapter.MoreItemsItem moreItemsItem = (TravelSearchResultAdapter.MoreItemsItem) itemAtPosition;
            // A row with its own uri opens it directly and skips the search list and analytics.
            if (!TextUtils.isEmpty(moreItemsItem.uri)) {
                TravelNavigator.openUri(getContext(), moreItemsItem.uri);
                return;
            }
            // Example: source 2 sends CollectionUtils2.getSourceParam(2), while the default -1
            // sends extraParam.
            String sourceParam = this.source >= 0 ? CollectionUtils2.getSourceParam(this.source) : this.extraParam;
            String searchType = moreItemsItem.searchType;
            // Deal and group tour deal rows open the search list in deal mode; only deal and POI
            // rows log an analytics event, other spacing types start the search without one.
            boolean isDeal = moreItemsItem.spacingType == TravelSearchResultAdapter.SpacingType.DEAL || moreItemsItem.spacingType == TravelSearchResultAdapter.SpacingType.GROUP_TOUR_DEAL;
            if (isDeal) {
                AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__optimization_search_result_cid), getString(R.string.trip_travel__optimization_search_result_click_more_deal_act)});
            } else if (moreItemsItem.spacingType == TravelSearchResultAdapter.SpacingType.POI) {
                AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__optimization_search_result_cid), getString(R.string.trip_travel__optimization_search_result_click_more_poi_act)});
            }
            TravelSearchResultListActivity.startSearch(getActivity(), this.keyword, this.cityId, sourceParam, searchType, isDeal);
        } else if (itemAtPosition instanceof TravelSearchResultAdapter.PoiItem) {
            TravelPoi poi = ((TravelSearchResultAdapter.PoiItem) itemAtPosition).poiWrapper.getTravelPoi();
            // A row whose wrapper yields no POI is ignored.
            if (poi != null) {
                TagQueryUtils.updateSelectTag(poi.getTagQuery());
                TagQueryUtils.sendClickEvent("", "", poi.getId());
                com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchPoiCateTag(poi.getId());
                com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchPoiCateClick(poi.getId());
                TravelNavigator.openPoiWithFallback(getActivity(), poi.getUri(), poi.getId(), this.query.getCategoryId().longValue(), poi.getStid());
            }
        } else if (itemAtPosition instanceof TravelSearchResultAdapter.WrappedDealItem) {
            TravelSearchResultAdapter.WrappedDealItem wrappedDealItem = (TravelSearchResultAdapter.WrappedDealItem) itemAtPosition;
            TravelListDeal travelListDeal = wrappedDealItem.dealWrapper.deal;
            TagQueryUtils.updateSelectTag(travelListDeal.tagQuery);
            // hangDeals from onItemsLoaded is attached to the click event.
            SearchEventTracker.sendHolidayDealClick(getContext(), isDefaultSource(this.source), Long.valueOf(wrappedDealItem.dealWrapper.dealId), wrappedDealItem.dealWrapper.stid, this.hangDeals);
            com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchDealTag(wrappedDealItem.dealWrapper.dealId);
            com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchDealClick(wrappedDealItem.dealWrapper.dealId);
            TravelNavigator.openDealWithFallback(getContext(), travelListDeal.getUri(), travelListDeal.id.longValue(), travelListDeal.channel, travelListDeal.stid);
        } else if (itemAtPosition instanceof TravelSearchResultAdapter.DealItem) {
            TravelSearchResultAdapter.DealItem dealItem = (TravelSearchResultAdapter.DealItem) itemAtPosition;
            SearchEventTracker.sendHolidayDealClick(getContext(), isDefaultSource(this.source), Long.valueOf(dealItem.getDealId()), dealItem.deal.stid, this.hangDeals);
            com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchDealTag(dealItem.getDealId());
            com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchDealClick(dealItem.getDealId());
            TravelNavigator.openDealDetail(getActivity(), dealItem.deal.getUri(), dealItem.deal.id.longValue(), dealItem.deal.stid);
        } else if (itemAtPosition instanceof TravelSearchResultAdapter.SearchMoreTitleItem) {
            // Uses the query's city id, not the resolved cityId field.
            TravelNavigator.openSearchResult(getContext(), this.keyword, this.query.getCityId());
        } else if (itemAtPosition instanceof TravelSearchResultAdapter.HotelPoiItem) {
            TravelSearchResultAdapter.HotelPoiItem hotelPoiItem = (TravelSearchResultAdapter.HotelPoiItem) itemAtPosition;
            // Hotel rows without a uri are ignored.
            if (hotelPoiItem.hotelPoi != null && !TextUtils.isEmpty(hotelPoiItem.hotelPoi.uri)) {
                TravelNavigator.openUri(getContext(), hotelPoiItem.hotelPoi.uri);
            }
        } else if (!(itemAtPosition instanceof TravelSearchResultAdapter.SceneItem)) {
        } else {
            TravelSearchResultAdapter.SceneItem sceneItem = (TravelSearchResultAdapter.SceneItem) itemAtPosition;
            // Reports are sent only when the scene has a uri to open.
            if (sceneItem.scene != null && !TextUtils.isEmpty(sceneItem.scene.getUri())) {
                com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchCateTag(sceneItem.scene.getSceneId());
                com.meituan.android.travel.trip.list.poilist.report.PoiListReport.reportSearchCateClick(sceneItem.scene.getSceneId());
                TravelNavigator.openUri(getContext(), sceneItem.scene.getUri());
            }
        }
    }

    @Override
    public final void onItemsLoaded(List<TravelSearchResultAdapter.ListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.onItemsLoaded(list);
        if (!CollectionUtils.isEmpty(list)) {
            for (TravelSearchResultAdapter.ListItem listItem : list) {
                if (listItem != null && TravelSearchResultAdapter.SpacingType.SINGLE_SCENIC.ordinal() == listItem.spacingType.ordinal()) {
                    this.hangDeals = ((TravelSearchResultAdapter.ScenicSpotItem) listItem).hangDeals;
                    return;
                }
            }
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "", new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else if (this.refreshChecker != null && this.refreshChecker.shouldBlockRefresh(getView())) {
            refreshView.onRefreshComplete();
        } else {
            super.onRefresh(refreshView);
        }
    }

    @Override
    public final void releaseAdLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        super.releaseAdLoader();
        getLoaderManager().restartLoader(3, null, this.adLoaderCallbacks);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (this.adView != null) {
            this.adView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
        }
        // Tracking data lives in TravelSearchResultAdapter, so any other adapter, or none, skips
        // it.
        if (getAdapter() == null || !(getAdapter() instanceof TravelSearchResultAdapter)) {
            return;
        }
        TravelSearchResultAdapter travelSearchResultAdapter = (TravelSearchResultAdapter) getAdapter();
        SearchEventTracker.sendSingleDealSeen(getContext(), isDefaultSource(this.source), travelSearchResultAdapter.seenSingleDeals);
        SearchEventTracker.sendHolidayDealsSeen(getContext(), isDefaultSource(this.source), travelSearchResultAdapter.seenHolidayDeals, this.hangDeals);
        if (PatchProxy.isSupport(new Object[0], travelSearchResultAdapter, TravelSearchResultAdapter.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelSearchResultAdapter, TravelSearchResultAdapter.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (CollectionUtils.isEmpty(travelSearchResultAdapter.hangDealsViews)) {
        } else {
            for (SearchResultPoiHangealsView searchResultPoiHangealsView : travelSearchResultAdapter.hangDealsViews) {
                if (searchResultPoiHangealsView != null) {
                    if (PatchProxy.isSupport(new Object[0], searchResultPoiHangealsView, SearchResultPoiHangealsView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], searchResultPoiHangealsView, SearchResultPoiHangealsView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else if (!CollectionUtils.isEmpty(searchResultPoiHangealsView.dealVisibilityTrackers)) {
                        for (VisibilityTracker visibilityTracker : searchResultPoiHangealsView.dealVisibilityTrackers) {
                            visibilityTracker.release();
                        }
                        // Clearing after release keeps a second pass from releasing the same
                        // trackers again.
                        searchResultPoiHangealsView.dealVisibilityTrackers.clear();
                    }
                }
            }
        }
    }

    /**
     * False when detached, since getActivity returns null, or when hosted by an activity other
     * than TravelSearchResultActivity.
     */
    public final boolean isActivityActive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        FragmentActivity activity = getActivity();
        return (activity instanceof TravelSearchResultActivity) && ((TravelSearchResultActivity) activity).isActive();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (PatchProxy.isSupport(new Object[]{absListView, new Integer(scrollState)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{absListView, new Integer(scrollState)}, this, changeQuickRedirect, false, "", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollStateChanged(absListView, scrollState);
        if (scrollState == 0) {
            com.meituan.metrics.Metrics.getInstance().stopScrollTrace(className);
        } else if (2 != scrollState && 1 != scrollState) {
        } else {
            com.meituan.metrics.Metrics.getInstance().startScrollTrace(className);
        }
    }

    /**
     * Only -1 is the default source; 0 and above count as other sources.
     */
    public static boolean isDefaultSource(int source) {
        return PatchProxy.isSupport(new Object[]{new Integer(source)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(source)}, null, changeQuickRedirect, true, "", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : source == -1;
    }

    /**
     * Inflated without a parent, so the root's layout params from XML are dropped and the caller's
     * container decides sizing.
     */
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.error, (ViewGroup) null);
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else if (TravelSearchResultFragment.getRefreshChecker(TravelSearchResultFragment.this) == null || !TravelSearchResultFragment.getRefreshChecker(TravelSearchResultFragment.this).shouldBlockRetry(TravelSearchResultFragment.this.getView())) {
                    TravelSearchResultFragment.this.setListShown(false);
                    TravelSearchResultFragment.this.releaseAdLoader();
                }
            }
        });
        return inflate;
    }

    /**
     * Puts a SearchCityDestinationFragment, built from the given query and city parameter, into
     * the destination container, but only while the host activity is active.
     */
    public static final class ShowDestinationTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultFragment arg$1;
        public final Query arg$2;
        public final CityParameter arg$3;

        public ShowDestinationTask(TravelSearchResultFragment travelSearchResultFragment, Query query, CityParameter cityParameter) {
            this.arg$1 = travelSearchResultFragment;
            this.arg$2 = query;
            this.arg$3 = cityParameter;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea6c0ac744e36ff7cc8fc2031a707a9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea6c0ac744e36ff7cc8fc2031a707a9c", new Class[0], Void.TYPE);
            } else if (this.arg$1.isActivityActive()) {
                // commit schedules the transaction rather than running it at once, so the new
                // fragment appears on a later frame.
                this.arg$1.getChildFragmentManager().beginTransaction().replace(R.id.destination, SearchCityDestinationFragment.newInstance(this.arg$2, this.arg$3)).commit();
            }
        }
    }

    /**
     * Removes whatever fragment sits in the destination container, doing nothing if it is empty or
     * the activity is not active.
     */
    public static final class RemoveDestinationTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultFragment arg$1;

        public RemoveDestinationTask(TravelSearchResultFragment travelSearchResultFragment) {
            this.arg$1 = travelSearchResultFragment;
        }

        @Override
        public final void run() {
            Fragment fragment;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6165a1d636f054848c4cae2e8160dfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6165a1d636f054848c4cae2e8160dfa", new Class[0], Void.TYPE);
            } else if (this.arg$1.isActivityActive() && (fragment = this.arg$1.getChildFragmentManager().findFragmentById(R.id.destination)) != null) {
                this.arg$1.getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    /**
     * Same as RemoveDestinationTask but for the travel container.
     */
    public static final class RemoveTravelTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultFragment arg$1;

        public RemoveTravelTask(TravelSearchResultFragment travelSearchResultFragment) {
            this.arg$1 = travelSearchResultFragment;
        }

        @Override
        public final void run() {
            Fragment fragment;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a97df4c97121bcc0c0d02344861476d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a97df4c97121bcc0c0d02344861476d", new Class[0], Void.TYPE);
            } else if (this.arg$1.isActivityActive() && (fragment = this.arg$1.getChildFragmentManager().findFragmentById(R.id.travel)) != null) {
                this.arg$1.getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }
}
