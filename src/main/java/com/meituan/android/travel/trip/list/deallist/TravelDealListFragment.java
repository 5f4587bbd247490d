/*
 * Shows a pull-to-refresh, paged list of travel deals for one category, configured from the
 * fragment arguments read in onCreate. Before the first page, onViewCreated settles the
 * coordinates in one of three ways. It uses a fixed location, or runs a live locate through two
 * loaders (location, then address) while isLocating turns page loads into no-ops, or takes the
 * cached location and requests hot destinations. DealPageLoader builds a DealListRequest from the
 * shared query and the fragment's place and tag fields, stores each response's total for paging,
 * and buildItems turns each page into rows. Tapping a hot destination, in the list header or in
 * the copy inside the empty view, sets toPlace and goes through onDestinationChanged, which syncs
 * the host's TripListBusPresenter and reloads. Ad configs are fetched for around lists, and
 * adapter exposure ids are reported before each page load and when the view is destroyed.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.adview.AdView;
import com.meituan.adview.AdViewManager;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.analyse.MeituanAnalyzerFactory;
import com.meituan.android.base.factory.AdViewManagerFactory;
import com.meituan.android.base.util.AddressUtils;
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
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshPagedListFragment;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.monitor.MonitorErrorType;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.errortype.ListMonitorErrors;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.TripDealListActivity;
import com.meituan.android.travel.trip.TripDealSorters;
import com.meituan.android.travel.trip.category.bean.TripCategorySpecificTemple;
import com.meituan.android.travel.trip.list.TripListBusPresenter;
import com.meituan.android.travel.trip.list.TripListPageLoader;
import com.meituan.android.travel.trip.list.TripListTracker;
import com.meituan.android.travel.trip.list.deallist.rx.DealListRequest;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceMapper;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceService;
import com.meituan.android.travel.trip.list.poilist.rx.AdConfigRetrofit;
import com.meituan.android.travel.trip.list.toolbar.ToolBarPresenter;
import com.meituan.android.travel.trip.template.TripTemplateManager;
import com.meituan.android.travel.trip.template.bean.DealTemplate;
import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.android.travel.ui.adapter.DealCellUtils;
import com.meituan.android.travel.ui.adapter.TravelBaseAdapter;
import com.meituan.android.travel.utils.PlusEligibility;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelRefreshUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.ListItemCheckableTextView;
import com.meituan.android.travel.widgets.SimpleGridView;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.geo.GeoProviderFactory;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hotel.android.compat.template.base.PageData;
import com.meituan.hotel.android.compat.template.base.PageLoader;
import com.meituan.hotel.android.compat.template.base.PageStrategy;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.AddressLoader;
import com.sankuai.android.spawn.locate.LocationCache;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.CollectionUtils;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Pages arrive as DealListResult and rows are TravelDealBean items. Loading, the empty view and
 * retry belong to TravelPullToRefreshPagedListFragment, while this class supplies the page loader,
 * the adapter, the list headers and the mapping from a page to rows.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TravelDealListFragment extends TravelPullToRefreshPagedListFragment<DealListResult, TravelDealBean, Object> {
    // Static redirect hook read by PatchProxy.isSupport. Where that check succeeds, a call goes to
    // PatchProxy.accessDispatch and the method's own body is skipped, so the comments below
    // describe the path taken when no redirect is present. Nested and anonymous classes hold their
    // own hook of the same name.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Request code used when startPlaceSelect launches the place picker; because the activity
    // starts it, the result comes back to the activity rather than to this fragment.
    private static final int PLACE_REQUEST_CODE = 0;
    // Booth id given to multiAdView in onCreateView; loadAdConfig later reads it back from the
    // view, not from this constant.
    private static final long AD_BOOTH_ID = 8004004L;
    // Category compared with query.getCate(): it selects the excursion icon for both destination
    // headers and is one of the categories that show the destination header.
    private static final long CATE_JP_EXCURSION = 20126;
    // With this category, picking a type 0 destination also replaces fromPlace with a Place built
    // from that destination's id and name.
    private static final long CATE_EUROPE = 20125;

    // Location handed to the distance sorter and filler in buildItems. onCreate starts it from the
    // cached location, fixedLocation overrides it when given, and every non-null locate result
    // replaces it.
    protected Location location;
    /**
     * 固定的坐标位置
     */
    protected Location fixedLocation;

    /**
     * 外部传入的分类名称
     */
    private String cateName;

    // Rx
    private Subscription adSubscription;
    // Both subscriptions are kept only so onDestroyView can unsubscribe them, which stops their
    // callbacks from touching views after the view is gone; adSubscription is reassigned on each
    // loadAdConfig call.
    private Subscription hotPoiSubscription;

    // Loader id 1 turns a Location into an address line for the locate header. It is started only
    // from locationLoaderCallbacks, with a bundle that holds the Location under "location".
    private LoaderManager.LoaderCallbacks<AddressResult> locateLoaderCallbacks;

    // Loader id 2 obtains a device location. onViewCreated starts it for a local search, and a tap
    // on the locate header restarts it.
    private LoaderManager.LoaderCallbacks<Location> locationLoaderCallbacks;

    // Used only by loadAdConfig to look up the located city id.
    protected GeoProvider geoClient;

    // Deserialized from the "query" argument in onCreate. Later steps write latlng into it and
    // read category, parent category, sort and area from it, and every DealListRequest receives
    // it.
    private Query query;

    // Departure place from the "from" argument; when null, buildPageObservable sends neither
    // place. The hot place request, createAdapter and onDestinationChanged read its fields
    // directly.
    private Place fromPlace;


    // recommendCityName, poiId and poiSte are copied into the request only when non-empty;
    // recommendCityName is also rewritten on every destination change, and a valid poiId hides the
    // destination header.
    private String recommendCityName;
    private String poiId;
    private String poiSte;

    // Read from the "isNewCate" argument and passed to the DealListRequest constructor for each
    // page.
    private boolean isNewCate;
    // Creates the location loader used by locationLoaderCallbacks.
    protected Locator locator;
    // Source of the cached location read in onCreate, in the non-local branch of onViewCreated,
    // and in onDestinationChanged.
    private LocationCache locationProvider;
    // Decides the user id given to multiAdView: the logged-in user's id, or -1 when logged out.
    private UserCenter userProvider;
    public MeituanAnalyzerFactory.LaunchInterceptor launchInterceptor;
    // Public and never assigned in this class. resetSortToSmart and onDestinationChanged
    // dereference it when the host is a TripDealListActivity, so it must be set before those run.
    public TripListBusPresenter busPresenter;

    // Created in onCreate; onDestroyView unregisters adOutside from it when both exist.
    private AdViewManager adLoader;
    // Given to multiAdView as its outside view, and made visible when the ad config request
    // returns a null list.
    private AdView adOutside;

    /**
     * 定位中时不加载列表
     */
    private boolean isLocating;

    // Sets up fields in the constructor, so the singletons and both loader callbacks exist before
    // any lifecycle call. cateId starts at 0 and hideArea, isNewCate and isLocating start false,
    // until onCreate reads the arguments.
    public TravelDealListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "318ee207b9bbeb2fc0233f33e27aca6d", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "318ee207b9bbeb2fc0233f33e27aca6d", new Class[0], void.class);
        } else {
            cateId = 0L;
            channel = Statistics.getChannel("travel");
            locator = LocatorSingleton.getInstance();
            locationProvider = LocationSingleton.getInstance();
            userProvider = PassportSingleton.getInstance();
            launchInterceptor = LaunchInterceptorSingleton.getInstance();
            hideArea = false;
            isNewCate = false;
            isLocating = false;
            locateLoaderCallbacks = new LoaderManager.LoaderCallbacks<AddressResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoadFinished(Loader<AddressResult> loader, AddressResult address) {
                    if (PatchProxy.isSupport(new Object[]{loader, address}, this, changeQuickRedirect, false, "5efaefb54e5e6d23f966399069e0a96c", 4611686018427387904L, new Class[]{Loader.class, AddressResult.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{loader, address}, this, changeQuickRedirect, false, "5efaefb54e5e6d23f966399069e0a96c", new Class[]{Loader.class, AddressResult.class}, void.class);
                    } else {
                        // A null address shows the locate_ana_addr_fail string instead. In both
                        // cases the refresh icon, which the header click hides, is shown again so
                        // the user can locate once more.
                        String addressText = address != null ? AddressUtils.format(address) : getString(R.string.locate_ana_addr_fail);
                        ((TextView) locateHeaderView.findViewById(R.id.locate)).setText(addressText);
                        locateHeaderView.findViewById(R.id.refresh_image).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public final Loader<AddressResult> onCreateLoader(int id, Bundle bundle) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "a1e9420dcac5f74fd36da5ff9023cd18", 4611686018427387904L, new Class[]{int.class, Bundle.class}, Loader.class)) {
                        return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "a1e9420dcac5f74fd36da5ff9023cd18", new Class[]{int.class, Bundle.class}, Loader.class);
                    }
                    // Reads the Location stored under "location". The bundle must be the one built
                    // in locationLoaderCallbacks, because a null bundle would fail at this call.
                    return new AddressLoader(getActivity(), (Location) bundle.getParcelable("location"));
                }

                @Override
                public final void onLoaderReset(Loader<AddressResult> loader) {
                }
            };
            locationLoaderCallbacks = new LoaderManager.LoaderCallbacks<Location>() {
                @Override
                public Loader<Location> onCreateLoader(int id, Bundle bundle) {
                    // The bundle is ignored; the header click restarts this loader with null
                    // arguments.
                    return locator.createLocationLoader(getActivity());
                }

                @Override
                public void onLoadFinished(Loader<Location> loader, Location result) {
                    // Cleared first, so the onRetry at the end is not swallowed by loadPage's
                    // isLocating check.
                    isLocating = false;
                    if (result != null) {
                        location = result;
                        // Stored as "latitude,longitude"; for example, 39.9 and 116.4 give
                        // "39.9,116.4". DealListRequest picks this up through the shared query.
                        query.setLatlng(result.getLatitude() + "," + result.getLongitude());
                        // 定位成功后解析地址
                        Bundle args = new Bundle();
                        args.putParcelable("location", result);
                        // restartLoader rather than initLoader, so each new fix, including one
                        // triggered by a header tap, starts a fresh address lookup under id 1.
                        getLoaderManager().restartLoader(1, args, locateLoaderCallbacks);
                    } else {
                        // With no location result, the toolbar sort falls back to smart through
                        // resetSortToSmart, and query's latlng keeps whatever value it had before.
                        resetSortToSmart();
                    }
                    // Runs on both branches, so the list loads once locating ends, whether or not
                    // coordinates were found.
                    onRetry();
                }

                @Override
                public void onLoaderReset(Loader<Location> loader) {
                }
            };
        }
    }

    // Inner, non-static loader that reads the fragment's query, places, tags and cateId each time
    // a page is built, so changes made by destination clicks take effect on the next load.
    public final class DealPageLoader extends TripListPageLoader {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DealPageLoader(Fragment fragment, DealListResult contentType, int pageIndex, int pageSize) {
            super(fragment, contentType, pageIndex, pageSize);
            if (PatchProxy.isSupport(new Object[]{TravelDealListFragment.this, fragment, contentType, new Integer(pageIndex), new Integer(pageSize)}, this, changeQuickRedirect, false, "8ed631c9f52a103edd6a0e6199b62574", 6917529027641081856L, new Class[]{TravelDealListFragment.class, Fragment.class, DealListResult.class, int.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{TravelDealListFragment.this, fragment, contentType, new Integer(pageIndex), new Integer(pageSize)}, this, changeQuickRedirect, false, "8ed631c9f52a103edd6a0e6199b62574", new Class[]{TravelDealListFragment.class, Fragment.class, DealListResult.class, int.class, int.class}, void.class);
            }
        }

        public final int getPageSize(DealListResult pageInfo) {
            // total is written from each response in buildPageObservable; while it is negative,
            // the pageSize given at construction is used. With pageSize 20, a total of -1 gives 20
            // and a total of 45 gives 45.
            return total < 0 ? pageSize : total;
        }

        @Override
        public final int getTotalCount(PageData content) {
            // Returns the same figure as getPageSize, so the base loader and hasMore agree on the
            // expected item count.
            return getPageSize((DealListResult) content);
        }

        @Override
        public final void loadPage(int index, int offset) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index), new Integer(offset)}, this, changeQuickRedirect, false, "1c516b42b78680ed73b5272bacd0473c", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index), new Integer(offset)}, this, changeQuickRedirect, false, "1c516b42b78680ed73b5272bacd0473c", new Class[]{int.class, int.class}, void.class);
            } else if (!isLocating) {
                // While isLocating is true, the call does nothing, and onLoadFinished of the
                // location loader calls onRetry afterwards. Before each real load, the ids the
                // adapter marked as exposed are reported and cleared.
                resetAdapterCategoryInternal();
                // avoidStateLoss is composed before results move to the main thread. Success and
                // failure both end in onPageResult, with the other argument null.
                buildPageObservable(index, offset).compose(lifecycleHelper.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<DealListResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(DealListResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "174f2b25c7ac5a4a5815830cacdb997e", 4611686018427387904L, new Class[]{DealListResult.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "174f2b25c7ac5a4a5815830cacdb997e", new Class[]{DealListResult.class}, void.class);
                        } else {
                            onPageResult(result, null);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3cbeef1d98e71779d44ffb8dfe041454", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3cbeef1d98e71779d44ffb8dfe041454", new Class[]{Throwable.class}, void.class);
                        } else {
                            onPageResult(null, error);
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public final Observable<DealListResult> buildPageObservable(int index, int offset) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index), new Integer(offset)}, this, changeQuickRedirect, false, "64ad0182921a1db731d148eea23c46d4", 4611686018427387904L, new Class[]{int.class, int.class}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(index), new Integer(offset)}, this, changeQuickRedirect, false, "64ad0182921a1db731d148eea23c46d4", new Class[]{int.class, int.class}, Observable.class);
            }
            // A new request is built for every page from the fragment's current state; the null
            // constructor argument is passed as is.
            DealListRequest request =
                    new DealListRequest(TravelDealListFragment.this.getActivity(), query,
                                        isNewCate, null, TravelDealListFragment.this.getResources());

            // The places are sent only when fromPlace exists; toPlace may still be null and is
            // then sent as null.
            if (fromPlace != null) {
                Place from = fromPlace;
                PoiOrPlace to = toPlace;
                request.fromPlace = from;
                request.toPlace = to;
            }

            if (!TextUtils.isEmpty(sourceTag)) {
                request.ste = sourceTag;
            }

            if (!TextUtils.isEmpty(recommendCityName)) {
                request.recommendCityName = recommendCityName;
            }

            if (!TextUtils.isEmpty(poiId)) {
                request.poiId = poiId;
            }

            if (!TextUtils.isEmpty(poiSte)) {
                request.poiSte = poiSte;
            }

            // The city id is read from the city controller singleton on every page, independent of
            // fromPlace.
            long cityId = TravelUtils.getCityId(CityControllerSingleton.getInstance());
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, request, DealListRequest.changeQuickRedirect, false, "a4eb8a93033ad4558b4f4f4ca40600ba", 4611686018427387904L, new Class[]{long.class}, DealListRequest.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, request, DealListRequest.changeQuickRedirect, false, "a4eb8a93033ad4558b4f4f4ca40600ba", new Class[]{long.class}, DealListRequest.class);
            } else {
                request.cityId = cityId;
            }

            // cateId is the tab category parsed from tabCate, or 0 when there was none, and is
            // sent as tabCateId alongside query's own category.
            long sourceCateId = cateId;
            if (PatchProxy.isSupport(new Object[]{new Long(sourceCateId)}, request, DealListRequest.changeQuickRedirect, false, "2c6024a98bb574f76ac6b6ad0b054641", 4611686018427387904L, new Class[]{long.class}, DealListRequest.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(sourceCateId)}, request, DealListRequest.changeQuickRedirect, false, "2c6024a98bb574f76ac6b6ad0b054641", new Class[]{long.class}, DealListRequest.class);
            } else {
                request.tabCateId = sourceCateId;
            }

            // load receives the offset first and the index second. The map copies the response's
            // total into the loader's total, which getPageSize and hasMore use afterwards, and
            // passes the page through unchanged.
            return request.load(offset, index).map(new Func1<DealListResult, DealListResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public DealListResult call(DealListResult pageInfo) {
                    DealListResult result = pageInfo;
                    if (PatchProxy.isSupport(new Object[]{pageInfo}, this, changeQuickRedirect, false, "94afb86dda57330affde0a6472b61a23", 4611686018427387904L, new Class[]{DealListResult.class}, DealListResult.class)) {
                        result = (DealListResult) PatchProxy.accessDispatch(new Object[]{pageInfo}, this, changeQuickRedirect, false, "94afb86dda57330affde0a6472b61a23", new Class[]{DealListResult.class}, DealListResult.class);
                    } else {
                        total = pageInfo.total;
                    }
                    return result;
                }
            });
        }

        @Override
        public final PageData createPageData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d8c1edb502c5042372003ecb054a8c2", 4611686018427387904L, new Class[0], DealListResult.class)) {
                return (DealListResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d8c1edb502c5042372003ecb054a8c2", new Class[0], DealListResult.class);
            }
            // Empty page object that the base loader starts from.
            return new DealListResult();
        }
    }

    // Tab category id taken from tabCate; buildItems also checks it with isNearbyCate to decide on
    // distance sorting.
    private long cateId;

    // Removes, in place, every entry that is null, has id 0 or has an empty name, then returns the
    // same list; a null or empty list comes back untouched. Example: [{5,"X"}, {0,"Y"}, null]
    // becomes [{5,"X"}]. The list must support Iterator.remove.
    private List filterInvalidPlaces(List places) {
        List result;
        if (PatchProxy.isSupport(new Object[]{places}, this, changeQuickRedirect, false, "b2151ea40fa8e0cbf79f10da80c08e39", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            result = (List) PatchProxy.accessDispatch(new Object[]{places}, this, changeQuickRedirect, false, "b2151ea40fa8e0cbf79f10da80c08e39", new Class[]{List.class}, List.class);
        } else {
            if (!CollectionUtils.isEmpty(places)) {
                Iterator iterator = places.iterator();
                while (iterator.hasNext()) {
                    PoiOrPlace place = (PoiOrPlace) iterator.next();
                    if (place == null || place.id == 0L || TextUtils.isEmpty(place.name)) {
                        iterator.remove();
                    }
                }
            }
            result = places;
        }
        return result;
    }

    // Acts only when the host is a TripDealListActivity. It sets the toolbar's query to smart
    // sort, rebuilds the sort label from the toolbar's filter state, and refreshes the filter
    // views.
    private void resetSortToSmart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1d16bf547c0ea6a12eba670a0419e3d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1d16bf547c0ea6a12eba670a0419e3d", new Class[0], void.class);
        } else if (getActivity() != null && getActivity() instanceof TripDealListActivity) {
            TripListBusPresenter presenter = busPresenter;
            Query.Sort smart = Query.Sort.smart;
            if (PatchProxy.isSupport(new Object[]{smart}, presenter, TripListBusPresenter.changeQuickRedirect, false, "b1c2de2ef624ffa35c531d4469fb5798", 4611686018427387904L, new Class[]{Query.Sort.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{smart}, presenter, TripListBusPresenter.changeQuickRedirect, false, "b1c2de2ef624ffa35c531d4469fb5798", new Class[]{Query.Sort.class}, void.class);
            } else {
                ToolBarPresenter toolbar = presenter.toolBar;
                if (PatchProxy.isSupport(new Object[]{smart}, toolbar, ToolBarPresenter.changeQuickRedirect, false, "03f36f0d391a9c217b0ea2f14f0334ac", 4611686018427387904L, new Class[]{Query.Sort.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{smart}, toolbar, ToolBarPresenter.changeQuickRedirect, false, "03f36f0d391a9c217b0ea2f14f0334ac", new Class[]{Query.Sort.class}, void.class);
                } else {
                    toolbar.query.setSort(smart);
                    toolbar.toolBarBlock.setSortViewText(toolbar.filterState.getSortText(toolbar.context, toolbar.query));
                    toolbar.refreshFilterViews();
                }
            }
        }
    }

    // Maps one page response to list rows. Each call also resets the recommend tips header and
    // logs an event when the page has no deals.
    public final List buildItems(Object result) {
        DealListResult response = (DealListResult) result;
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8d15a5c440b9b87581c590ddd31d1d66", 4611686018427387904L, new Class[]{DealListResult.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8d15a5c440b9b87581c590ddd31d1d66", new Class[]{DealListResult.class}, List.class);
        }
        recommendTipsView.setVisibility(View.GONE);
        recommendDivider.setVisibility(View.GONE);
        // Around lists never show the tips. Otherwise both the title and the subtitle must be
        // non-empty; if only one is present, the header stays hidden.
        if (!isAround) {
            String recommendTitle = response.recommendTitle;
            String recommendSubtitle = response.recommendSubtitle;
            if (!TextUtils.isEmpty(recommendTitle) && !TextUtils.isEmpty(recommendSubtitle)) {
                ((TextView) recommendTipsView.findViewById(R.id.recommend_title)).setText(recommendTitle);
                ((TextView) recommendTipsView.findViewById(R.id.recommend_subtitle)).setText(recommendSubtitle);
                recommendTipsView.setVisibility(View.VISIBLE);
                recommendDivider.setVisibility(View.VISIBLE);
            }
        }

        List<TravelDealBean> sortDataList = response.deals;
        if (PatchProxy.isSupport(new Object[]{sortDataList}, this, changeQuickRedirect, false, "d586dd2a289e99cf3eba3b11b0a42dd1", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{sortDataList}, this, changeQuickRedirect, false, "d586dd2a289e99cf3eba3b11b0a42dd1", new Class[]{List.class}, void.class);
        } else {
            // Because && binds tighter than ||, the last test is (cate != 343 &&
            // isDistanceSortCate(parent, cate)). Any one of these triggers the sort on a non-empty
            // list: cellType 5, a nearby query category, a nearby tab cateId, or that pair.
            // Example: cellType 5 with 10 deals sorts them even in category 343.
            if (!CollectionUtils.isEmpty(sortDataList) && (cellType == 5
                    || ToolBarPresenter.isNearbyCate(query.getCate().longValue())
                    || ToolBarPresenter.isNearbyCate(cateId) || query.getCate().longValue() != 343L
                    && DealCellUtils.isDistanceSortCate(query.getParentCate().longValue(), query.getCate().longValue()))) {
                // Sorts the same list object that is read again below, using whichever location is
                // current: cached, fixed or freshly located.
                TripDealSorters.DISTANCE_SORTER.sort(sortDataList, location);
            }
            // 无数据时打点
            if (CollectionUtils.isEmpty(sortDataList) && tabCate != null) {
                // Logged only when a tab category exists, with the query's category and the tab's
                // name as values.
                channel.writeEvent(EventName.MGE, "0102200786", getString(R.string.trip_travel__around_list_cid),
                        String.valueOf(query.getCate()), getString(R.string.trip_travel__around_list_no_content), tabCate.name);
            }
        }

        List list = response.deals;
        // Outside a local search, the filler's result replaces the list, using the current
        // location. In a local search, the deals are returned as received, apart from any sort
        // above.
        if (!isLocalSearch()) {
            list = TripDealSorters.DISTANCE_FILLER.apply(list, location);
        }
        return list;
    }

    // Only forwards the page to onDataLoaded, which refreshes destination titles; the rows
    // themselves come from buildItems.
    @SuppressWarnings("unchecked")
    public final void bindResult(Object result) {
        DealListResult response = (DealListResult) result;
        onDataLoaded(response);
    }

    // Statistics channel "travel", set in the constructor; buildItems writes the empty-list event
    // to it.
    private Channel channel;

    // Tab from the "tabCate" argument; its id sets cateId and its name is written into the
    // empty-list event.
    private TemplateTab tabCate;

    // Taken from the deal template; passed to DealListAdapter, and the value 5 forces the distance
    // sort in buildItems.
    private int cellType;

    // When true, shouldShowDestinationHeader returns true for any category, as long as poiId is
    // not valid.
    private boolean needCity;

    // Taken from the template's hideTab "area" entry. When true, currentCateForLocation returns
    // false, so a set area alone no longer makes the search local.
    private boolean hideArea;

    // Stores the query as JSON under "query", which onCreate reads back with the same gson, plus
    // the category name. The other keys that onCreate checks are optional and are left for the
    // caller to add to the arguments.
    public static TravelDealListFragment newInstance(Query query, String cateName) {
        if (PatchProxy.isSupport(new Object[]{query, cateName}, null, changeQuickRedirect, true, "acd6e6dc25e799ecc855218f82edf630", 4611686018427387904L, new Class[]{Query.class, String.class}, TravelDealListFragment.class)) {
            return (TravelDealListFragment) PatchProxy.accessDispatch(new Object[]{query, cateName}, null, changeQuickRedirect, true, "acd6e6dc25e799ecc855218f82edf630", new Class[]{Query.class, String.class}, TravelDealListFragment.class);
        }

        TravelDealListFragment fragment = new TravelDealListFragment();
        Bundle b = new Bundle();
        b.putString("query", BaseConfig.gson.toJson(query));
        b.putString("cate_name", cateName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (!PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "7493eb8408d6fecaab0f2d94b809a4cb", 4611686018427387904L, new Class[]{Activity.class}, void.class)) {
            super.onAttach(activity);
        } else {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "7493eb8408d6fecaab0f2d94b809a4cb", new Class[]{Activity.class}, void.class);
        }
    }

    // Reads all configuration from the arguments, which must be set, as newInstance does. The
    // order matters: location first takes the cached value and is then overridden by
    // fixed_location when that key is present.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1134ce88c9c27cb0392549b4129f1eb2", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1134ce88c9c27cb0392549b4129f1eb2", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            setRefreshConfig(TravelRefreshUtils.getConfig("TripDealListRefresh"));

            geoClient = GeoProviderFactory.getInstance(getContext());
            adLoader = AdViewManagerFactory.getInstance(getActivity().getApplicationContext());

            location = locationProvider.getCachedLocation();

            cateName = getArguments().getString("cate_name");
            query = BaseConfig.gson.fromJson(getArguments().getString("query"), Query.class);
            // When range, area, subway station and subway line are all missing, area is set to -1.
            // The non-null area then lets isLocalSearch become true through
            // currentCateForLocation, for example for an around list outside categories 20126,
            // 20175 and 20168 with hideArea false.
            if (query.getRange() == null && query.getArea() == null && query.getSubwayStation() == null && query.getSubwayLine() == null) {
                query.setArea(-1L);
            }

            if (getArguments().containsKey("fixed_location")) {
                // Parsed from JSON with the same gson instance as query; it also replaces
                // location.
                fixedLocation = BaseConfig.gson.fromJson(getArguments().getString("fixed_location"), Location.class);
                location = fixedLocation;
            }

            if (getArguments().containsKey("from")) {
                fromPlace = (Place) getArguments().getSerializable("from");
            }
            if (getArguments().containsKey("to")) {
                toPlace = (PoiOrPlace) getArguments().getSerializable("to");
            }

            if (getArguments().containsKey("ste")) {
                sourceTag = getArguments().getString("ste");
            }

            if (getArguments().containsKey("isAround")) {
                isAround = getArguments().getBoolean("isAround");
            }

            if (getArguments().containsKey("recommendCityName")) {
                recommendCityName = getArguments().getString("recommendCityName");
            }

            if (getArguments().containsKey("poiId")) {
                poiId = getArguments().getString("poiId");
            }
            if (getArguments().containsKey("poi_ste")) {
                poiSte = getArguments().getString("poi_ste");
            }

            // The category template decides cellType, needCity and hideArea. If the argument, its
            // deal key or the template is missing, these keep their defaults: 0, false and false.
            // The template manager is initialised before the lookup.
            if (getArguments().containsKey("key_category_template")) {
                TripCategorySpecificTemple tripCategorySpecificTemple = (TripCategorySpecificTemple) getArguments().getSerializable("key_category_template");
                if (tripCategorySpecificTemple != null && !TextUtils.isEmpty(tripCategorySpecificTemple.deal)) {
                    TripTemplateManager tripTemplateManager = TripTemplateManager.getInstance();
                    tripTemplateManager.init(getActivity(), false);
                    DealTemplate template = tripTemplateManager.getDealTemplate(getActivity(), tripCategorySpecificTemple.deal);
                    if (template != null) {
                        cellType = template.cellType;

                        // A template without cityControl leaves needCity false.
                        needCity = template.cityControl != null ? template.cityControl.needToCity : false;

                        if (template.hideTab != null && template.hideTab.containsKey("area")) {
                            hideArea = template.hideTab.get("area");
                        }
                    }
                }
            }

            if (getArguments().containsKey("isNewCate")) {
                isNewCate = getArguments().getBoolean("isNewCate");
            }

            if (getArguments().containsKey("tabCate")) {
                tabCate = (TemplateTab) getArguments().getSerializable("tabCate");
                if (tabCate != null && tabCate.id != null) {
                    // A tabCate without an id keeps cateId at 0, which is also the fallback passed
                    // to parseLong.
                    cateId = NumberUtils.parseLong(tabCate.id, 0L);
                }
            }

            // When present, it is appended to the deal stid in onListItemClick.
            if (getArguments().containsKey("which_tab_num")) {
                whichTabNum = getArguments().getString("which_tab_num");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Used as the isSelectable flag of addHeaderView: the ad view and headerFrame are added as
        // selectable, and the locate and destination headers with the negation, false. The same
        // negation is the attachToRoot argument of the locate header's inflate.
        final boolean isPlaceEnable = true;

        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6156ef176eac196648264a3dd2185393", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6156ef176eac196648264a3dd2185393", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The base view must contain android.R.id.list. Dividers are cleared here and then set
            // again after super.onViewCreated.
            View view = super.onCreateView(inflater, container, savedInstanceState);

            listView = (ListView) view.findViewById(android.R.id.list);
            listView.setHeaderDividersEnabled(false);
            listView.setDivider(null);
            listView.setDividerHeight(0);

            multiAdView = new MultiAdView(getContext());
            multiAdView.setBoothId(AD_BOOTH_ID);
            multiAdView.setCid(R.string.trip_travel__list);
            // Logged-out users are sent as -1.
            multiAdView.setUserId(String.valueOf(userProvider.isLogin() ? userProvider.getUser().id : -1L));

            headerFrame = new FrameLayout(getActivity());
            multiAdView.setOutSide(adOutside);
            // Header order in the list is: ad view, headerFrame, the optional locate header, the
            // optional destination container, and finally the recommend tips container.
            listView.addHeaderView(multiAdView, null, isPlaceEnable);
            listView.addHeaderView(headerFrame, null, isPlaceEnable);
            // The locate header exists only for a local search without fixed coordinates; the
            // inner branch checks the same condition again before wiring the click.
            if (!hasFixedLocation() && isLocalSearch()) {

                locateHeaderView = inflater.inflate(R.layout.trip_travel__list_header_locate, listView, !isPlaceEnable);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb7a9b22a87ab5d50f289a98b6cce0e5", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb7a9b22a87ab5d50f289a98b6cce0e5", new Class[0], void.class);
                } else if (!hasFixedLocation() && isLocalSearch()) {
                    locateHeaderView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击后重新定位
                            locateHeaderView.findViewById(R.id.refresh_image).setVisibility(View.GONE);
                            // Setting isLocating before the restart turns loadPage into a no-op
                            // until the new location arrives; onLoadFinished then clears the flag
                            // and retries.
                            isLocating = true;
                            getLoaderManager().restartLoader(2, null, locationLoaderCallbacks);
                        }
                    });
                }
                listView.addHeaderView(locateHeaderView, null, !isPlaceEnable);
            }

            // Hot place grid with a link to the full place picker. createEmptyView builds a second
            // copy for the empty page, with its own views and adapter.
            if (shouldShowDestinationHeader()) {
                destinationContainer = new LinearLayout(getActivity());
                destinationContainer.setOrientation(LinearLayout.VERTICAL);

                destinationHeaderView = inflater.inflate(R.layout.trip_travel__deallist_deatination_header, destinationContainer, false);
                destinationTips = (TextView) destinationHeaderView.findViewById(R.id.destination_tips);
                lookDestinationView = (TextView) destinationHeaderView.findViewById(R.id.look_destination);

                destinationGrid = (SimpleGridView) destinationHeaderView.findViewById(R.id.simple_gridview);

                // Category 343 switches the tip and link texts to the visa strings.
                if (isVisaCity()) {
                    destinationTips.setText(getString(R.string.trip_travel__visa_hot_city));
                    lookDestinationView.setText(getString(R.string.trip_travel__visa_all_city));
                }

                // The excursion icon is used for CATE_JP_EXCURSION and the location icon for every
                // other category; createEmptyView repeats the same choice.
                if (query.getCate() == CATE_JP_EXCURSION) {
                    destinationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__deal_excursion_desti_icon, 0, 0, 0);
                } else {
                    destinationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__destination_location_icon, 0, 0, 0);
                }

                // Clicks are routed to static helpers that receive the fragment explicitly.
                destinationGrid.setOnItemClickListener((parent, itemView, position, id) -> onDestinationItemClick(this, parent, itemView, position, id));
                lookDestinationView.setOnClickListener(clicked -> onDestinationMoreClick(this, clicked));

                destinationContainer.addView(destinationHeaderView);
                // A 1 px divider below the destination header; the hot place callbacks hide it
                // together with the header when nothing loads.
                destinationDivider = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                destinationDivider.setLayoutParams(layoutParams);
                destinationDivider.setBackgroundColor(getResources().getColor(R.color.trip_travel__list_divider));
                destinationContainer.addView(destinationDivider);
                listView.addHeaderView(destinationContainer, null, !isPlaceEnable);
            }

            // Holds the recommend tips and their divider. It is added last, with the default
            // selectable flag.
            LinearLayout headerContainer = new LinearLayout(getActivity());
            headerContainer.setOrientation(LinearLayout.VERTICAL);
            // Tips start visible in the layout; buildItems hides or shows them on every result.
            recommendTipsView = (LinearLayout) inflater.inflate(R.layout.trip_travel__list_recommend_tips, null);
            recommendDivider = new View(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            recommendDivider.setLayoutParams(layoutParams);
            recommendDivider.setBackgroundColor(getResources().getColor(R.color.trip_travel__list_recommend_divider));
            headerContainer.addView(recommendTipsView);
            headerContainer.addView(recommendDivider);
            listView.addHeaderView(headerContainer);

            return view;
        }
    }

    // Selects or clears the tapped hot place in the list header's grid, then reloads for it.
    // Example: with selectedIndex 2, tapping 2 sets the selection to -1 and toPlace to null, while
    // tapping 4 selects 4 and sets toPlace to item 4.
    public static void onDestinationItemClick(TravelDealListFragment fragment, AdapterView parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{fragment, parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, "69eb6583db8d73ff2937d1979899421a", 4611686018427387904L, new Class[]{TravelDealListFragment.class, AdapterView.class, View.class, int.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, "69eb6583db8d73ff2937d1979899421a", new Class[]{TravelDealListFragment.class, AdapterView.class, View.class, int.class, long.class}, void.class);
        } else {
            HotPlaceAdapter adapter = (HotPlaceAdapter) parent.getAdapter();
            PoiOrPlace place = null;
            // 再次点击已选中项时取消选中
            if (position == adapter.selectedIndex) {
                adapter.setSelected(-1);
            } else {
                place = adapter.getItem(position);
                adapter.setSelected(position);
            }
            // setSelected only stores the index; this call is what redraws the checked marks.
            adapter.notifyDataSetChanged();
            fragment.toPlace = place;
            // In CATE_EUROPE, a destination of type 0 also becomes the departure place.
            if (place != null && fragment.query.getCate().longValue() == CATE_EUROPE && place.type == 0) {
                fragment.fromPlace = new Place(place.id, place.name);
            }
            fragment.onDestinationChanged();
        }
    }

    // Handler for the header's "more" link; it opens the full place picker.
    public static void onDestinationMoreClick(TravelDealListFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "dc2a8c54bc02b6f605e6eeed784f3953", 4611686018427387904L, new Class[]{TravelDealListFragment.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "dc2a8c54bc02b6f605e6eeed784f3953", new Class[]{TravelDealListFragment.class, View.class}, void.class);
        } else {
            fragment.startPlaceSelect();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "48995693107caa7a2d3dbd14000ea521", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "48995693107caa7a2d3dbd14000ea521", new Class[]{View.class, Bundle.class}, void.class);
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbf52b2d0ff3314d33ff9116abf03d69", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbf52b2d0ff3314d33ff9116abf03d69", new Class[0], void.class);
            } else {
                // Settles the coordinates before super.onViewCreated runs. A fixed location is
                // written into query, a local search starts a live locate, and any other case
                // takes the cached location and, in destination mode, requests hot places.
                if (hasFixedLocation()) {
                    // 传入就使用固定坐标
                    query.setLatlng(fixedLocation.getLatitude() + "," + fixedLocation.getLongitude());
                } else if (isLocalSearch()) {
                    // Page loads are blocked until location loader id 2 reports back; initLoader
                    // reuses an existing loader with that id if there is one.
                    isLocating = true;
                    final int loaderId = 2;

                    getLoaderManager().initLoader(loaderId, null, locationLoaderCallbacks);
                } else {
                    // Without a cached location, latlng keeps the value that came in the query.
                    Location defaultLocation = locationProvider.getCachedLocation();

                    if (defaultLocation != null) {
                        query.setLatlng(defaultLocation.getLatitude() + "," + defaultLocation.getLongitude());
                    }

                    if (shouldShowDestinationHeader()) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "894392373f97aa9d701ef16b652341a0", 4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "894392373f97aa9d701ef16b652341a0", new Class[0], void.class);
                        } else {
                            // Hot places are requested for query's category and fromPlace's city,
                            // so fromPlace must be non-null on this path.
                            TravelHotPoiAndPlaceRetrofit retrofit = new TravelHotPoiAndPlaceRetrofit(getActivity(), query.getCate(), fromPlace.cityId);
                            Observable hotPlaceObservable;
                            if (PatchProxy.isSupport(new Object[0], retrofit, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, false, "55428e7a376d035367420734d3b7b67f", 4611686018427387904L, new Class[0], Observable.class)) {
                                hotPlaceObservable = (Observable) PatchProxy.accessDispatch(new Object[0], retrofit, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, false, "55428e7a376d035367420734d3b7b67f", new Class[0], Observable.class);
                            } else {
                                TravelHotPoiAndPlaceService service;
                                if (PatchProxy.isSupport(new Object[0], retrofit, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, false, "c1d669e9e18c717356b63a5d3f76c918", 4611686018427387904L, new Class[0], TravelHotPoiAndPlaceService.class)) {
                                    service = (TravelHotPoiAndPlaceService) PatchProxy.accessDispatch(new Object[0], retrofit, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, false, "c1d669e9e18c717356b63a5d3f76c918", new Class[0], TravelHotPoiAndPlaceService.class);
                                } else {
                                    // The service comes from the VOLGA_GROUP Retrofit instance. It
                                    // is called with the category and city as strings plus
                                    // "android", and the response is mapped by
                                    // HotPoiAndPlaceMapper.
                                    service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(TravelHotPoiAndPlaceService.class);
                                }
                                hotPlaceObservable = service.getHotPoiAndPlace(String.valueOf(retrofit.cateId), String.valueOf(retrofit.cityId), "android")
                                        .map(new HotPoiAndPlaceMapper());
                            }
                            hotPoiSubscription = hotPlaceObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PoiOrPlace>>() {
                                @Override
                                public void call(List<PoiOrPlace> result) {
                                    // Invalid entries are dropped first. An empty result hides the
                                    // header, its divider and the empty-view copy; otherwise each
                                    // grid gets its own adapter, so each keeps a separate
                                    // selection. The empty-view grid is skipped if createEmptyView
                                    // has not built it yet.
                                    List<PoiOrPlace> places = filterInvalidPlaces(result);
                                    if (CollectionUtils.isEmpty(places)) {
                                        destinationHeaderView.setVisibility(View.GONE);
                                        destinationDivider.setVisibility(View.GONE);
                                        if (emptyDestinationHeader != null) {
                                            emptyDestinationHeader.setVisibility(View.GONE);
                                        }
                                    } else {
                                        destinationGrid.setAdapter(new HotPlaceAdapter(getActivity(), places));
                                        if (emptyDestinationGrid != null) {
                                            emptyDestinationGrid.setAdapter(new HotPlaceAdapter(getActivity(), places));
                                        }
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure, only the list header and its divider are hidden;
                                    // the empty-view copy stays as built.
                                    destinationHeaderView.setVisibility(View.GONE);
                                    destinationDivider.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }

                // Ad configs load only for around lists; onRetry loads them again on every retry.
                if (isAround) {
                    loadAdConfig();
                }
            }

            // super runs after the branch above, so by then isLocating and query's latlng already
            // hold their values for the first load.
            super.onViewCreated(view, savedInstanceState);
            // These settings replace the null divider set in onCreateView.
            getListView().setDivider(getResources().getDrawable(R.drawable.trip_travel__homepage_list_divider));
            getListView().setDividerHeight(1);
            getListView().setHeaderDividersEnabled(false);
            getListView().setSelector(android.R.color.transparent);

            // In destination mode, the default empty view inside the android.R.id.empty frame is
            // replaced by createEmptyView's layout, which carries its own destination grid.
            if (shouldShowDestinationHeader()) {
                // 替换为带目的地选择的空页面
                FrameLayout loadingBox = (FrameLayout) view.findViewById(android.R.id.empty);
                loadingBox.removeView(getEmptyView());
                View customView = createEmptyView();
                customView.setId(16711684);
                loadingBox.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final MonitorPage getMonitorConfig() {
        // Fixed monitor page for this list; the four getters below return the fixed result types
        // for network error, empty list, short list and success.
        return MonitorPage.TripDealList;
    }

    public final MonitorErrorType getNetErrorType() {
        return ListMonitorErrors.Type.NET_ERROR;
    }

    public final MonitorErrorType getEmptyErrorType() {
        return ListMonitorErrors.Type.ERROR_LIST_EMPTY;
    }

    public final MonitorErrorType getLessErrorType() {
        return ListMonitorErrors.Type.ERROR_LIST_LESS;
    }

    public final MonitorErrorType getSuccessType() {
        return ListMonitorErrors.Type.SUCCESS;
    }

    // Applies a new toPlace. It updates recommendCityName, refreshes latlng from the cache, clears
    // the list, syncs the host's presenter and toolbar, retitles both destination tips, and
    // reloads.
    private void onDestinationChanged() {
        Place emptyPlace = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4affe47184e850cb699c5d6334c162bb", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4affe47184e850cb699c5d6334c162bb", new Class[0], void.class);
            return;
        }
        if (toPlace != null) {
            recommendCityName = toPlace.name;
        } else {
            // With no destination, fromPlace's city name is used instead, so fromPlace must be
            // non-null here.
            recommendCityName = fromPlace.cityName;
        }

        Location defaultLocation = locationProvider.getCachedLocation();

        if (defaultLocation != null) {
            query.setLatlng(defaultLocation.getLatitude() + "," + defaultLocation.getLongitude());
        }
        // Hiding the list and clearing the adapter removes the old rows before the reload below.
        setListShown(false);
        setAdapter((BaseListAdapter) null);

        // 与列表页 Activity 共用目的地数据
        if (getActivity() instanceof TripDealListActivity) {
            TripListBusPresenter presenter = busPresenter;
            PoiOrPlace destination = toPlace;
            if (PatchProxy.isSupport(new Object[]{destination}, presenter, TripListBusPresenter.changeQuickRedirect, false, "22c88cfe5a96f42926643411213f7a07", 4611686018427387904L, new Class[]{PoiOrPlace.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{destination}, presenter, TripListBusPresenter.changeQuickRedirect, false, "22c88cfe5a96f42926643411213f7a07", new Class[]{PoiOrPlace.class}, void.class);
            } else {
                presenter.toPlace = destination;
                if (destination != null) {
                    presenter.recommendCityName = destination.name;
                } else {
                    presenter.recommendCityName = presenter.fromPlace.cityName;
                }
                // The toolbar gets a Place only for a type 0 destination; any other type, or no
                // destination, gives null.
                Place destinationPlace = destination != null && destination.type == 0 ? new Place(destination.id, destination.name) : emptyPlace;
                presenter.toolBar.setToPlace(destinationPlace);
            }
        }

        destinationTips.setText(getDestinationTitle());
        // emptyDestinationTips is built by createEmptyView, which onViewCreated calls in
        // destination mode; destination clicks happen only in that mode.
        emptyDestinationTips.setText(getDestinationTitle());

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af02ad4a0c4e33c8533ace1589bd599d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af02ad4a0c4e33c8533ace1589bd599d", new Class[0], void.class);
        } else {
            // onRetry also reloads the ad config for around lists.
            setListShown(false);
            onRetry();
        }
    }

    // Passes the category, the TO request type and fromPlace. The activity starts the picker, so
    // the result with PLACE_REQUEST_CODE reaches the activity's onActivityResult.
    private void startPlaceSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "946c5f9692f191bd13b8f6a1b0fd0ef9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "946c5f9692f191bd13b8f6a1b0fd0ef9", new Class[0], void.class);
            return;
        }
        Intent intent = new Intent(getActivity(), TravelPlaceListActivity.class);
        intent.putExtra("cateId", query.getCate());
        intent.putExtra("type", RequestTypes.RequestType.TO);
        intent.putExtra("from", fromPlace);
        getActivity().startActivityForResult(intent, PLACE_REQUEST_CODE);
    }

    private String getDestinationTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eea67802d74b0fbd158575342976b084", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eea67802d74b0fbd158575342976b084", new Class[0], String.class);
        } else {
            // With no toPlace, this returns destination_tips. Outside category 343 it is
            // deal_current_destination with the name truncated. In 343, the city_hk or city_macao
            // names give visa_hk, the city_taiwan name gives visa_taiwan_destination, and any
            // other name gives visa_abroad. Example: an 8-character name in a non-visa category is
            // shown by its first 6 characters.
            return toPlace != null ? isVisaCity() ? !TextUtils.equals(toPlace.name, getString(R.string.trip_travel__city_hk)) && !TextUtils.equals(toPlace.name, getString(R.string.trip_travel__city_macao)) ? TextUtils.equals(toPlace.name, getString(R.string.trip_travel__city_taiwan)) ? String.format(getString(R.string.trip_travel__visa_taiwan_destination))
                    : String.format(getString(R.string.trip_travel__visa_abroad), truncateName(toPlace.name, 6)) : String.format(getString(R.string.trip_travel__visa_hk), truncateName(toPlace.name, 6)) : String.format(getString(R.string.trip_travel__deal_current_destination), truncateName(toPlace.name, 6)) : getString(R.string.trip_travel__destination_tips);
        }
    }

    // Returns the first 6 characters of a name longer than 6; null, empty and shorter names come
    // back unchanged. Example: "ABCDEFGH" becomes "ABCDEF".
    public static String truncateName(String from, int length) {
        if (PatchProxy.isSupport(new Object[]{from, new Integer(6)}, null, changeQuickRedirect, true, "21830a0237fd2794dcdd5b91ed33aa98", 4611686018427387904L, new Class[]{String.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{from, new Integer(6)}, null, changeQuickRedirect, true, "21830a0237fd2794dcdd5b91ed33aa98", new Class[]{String.class, int.class}, String.class);
        } else {
            final int TRUNCATE_CELLTYPE_LENGTH = 6;
            return !TextUtils.isEmpty(from) && from.length() > TRUNCATE_CELLTYPE_LENGTH ? from.substring(0, TRUNCATE_CELLTYPE_LENGTH) : from;
        }
    }

    /**
     * 是否显示目的地 Header
     *
     * @return
     */
    private boolean shouldShowDestinationHeader() {
        // A valid poiId always hides the destination header. Otherwise, needCity shows it; failing
        // that, it shows only when query's category is one of the eight listed ids. A null query
        // leaves it hidden.
        boolean shouldShow = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4326cf9c95f7f59c0f8fb4e6a4e32608", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4326cf9c95f7f59c0f8fb4e6a4e32608", new Class[0], boolean.class);
        } else {
            final long CATE_FOR_DISPLAY_DESTINATION[] = {226, 161, 338, 339, 343, CATE_JP_EXCURSION, CATE_EUROPE, 20168};

            if (!TripListBusPresenter.isPoiIdValid(poiId)) {
                if (needCity) {
                    shouldShow = true;
                } else if (query != null) {
                    long cate = query.getCate();
                    for (long displayCate : CATE_FOR_DISPLAY_DESTINATION) {
                        if (cate == displayCate) {
                            shouldShow = true;
                            break;
                        }
                    }
                }
            }
            return shouldShow;
        }
    }

    /**
     * 是否为固定的坐标
     *
     * @return
     */
    private boolean hasFixedLocation() {
        return fixedLocation != null;
    }

    /**
     * 是否为“就近搜索”
     *
     * @return
     */
    public final boolean isLocalSearch() {
        // True when there is a fixed location, when the sort is distance, or when an area is set
        // and currentCateForLocation holds. Example: after onCreate defaults area to -1, an around
        // list in category 226 with hideArea false counts as local.
        boolean isLocalSearch = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58067b2e12d4a7ba1f7f3b410a93a245", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58067b2e12d4a7ba1f7f3b410a93a245", new Class[0], boolean.class);
        } else {
            if (hasFixedLocation()
                    || query.getSort() == Query.Sort.distance
                    || (query.getArea() != null && currentCateForLocation())) {
                isLocalSearch = true;
            }
            return isLocalSearch;
        }
    }

    private boolean currentCateForLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a68af549cc6061c1f34fe850493e9bc2", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a68af549cc6061c1f34fe850493e9bc2", new Class[0], boolean.class);
        } else {
            // Requires the area tab to be visible, the around mode, and a category other than
            // 20126, 20175 and 20168.
            return !hideArea && isAround
                    && (query.getCate().longValue() != 20126L && query.getCate().longValue() != 20175L && query.getCate().longValue() != 20168L);
        }
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        if (!PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9dd2620147f10d615d55de2157311216", 4611686018427387904L, new Class[]{ListView.class, View.class, int.class, long.class}, void.class)) {
            // The redirect check is negated here, so the normal body comes first. A row whose deal
            // or deal id is null is tracked by the base class only and opens nothing.
            super.onListItemClick(l, v, position, id);

            if (position >= 0) {
                TravelListDeal deal = getAdapter().getItem(position).deal;
                if (deal != null && deal.id != null) {
                    TripListTracker.trackDealClick(position, String.valueOf(deal.id), String.valueOf(query.getCate()));
                    String stid = deal.stid;
                    // With a tab number, the stid gains a suffix. Example: stid "s1", category 226
                    // and tab "2" give "s1_btravel226tab2".
                    if (whichTabNum != null) {
                        stid = deal.stid + "_btravel"
                                + String.valueOf(query.getCate()) + "tab" + whichTabNum;
                    }
                    // Deals eligible by their optional attributes open the group tour detail page;
                    // all others go through TravelNavigator with the deal's channel.
                    if (PlusEligibility.isPlusEligible(deal.optionalattrs)) {
                        GroupTourDealDetailActivity.start(getContext(), deal.id, stid);
                    } else {
                        TravelNavigator.openDeal(getActivity(), deal.id.longValue(), deal.channel, stid);
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9dd2620147f10d615d55de2157311216", new Class[]{ListView.class, View.class, int.class, long.class}, void.class);
        }
    }

    // Ignores the data itself; it only refreshes both destination titles when a destination is
    // chosen and the destination header is in use.
    public final void onDataLoaded(DealListResult data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2c8bdc4eca6f5e55a1b5a33b5affd4b6", 4611686018427387904L, new Class[]{DealListResult.class}, void.class)) {
            if (toPlace != null && shouldShowDestinationHeader()) {
                destinationTips.setText(getDestinationTitle());
                emptyDestinationTips.setText(getDestinationTitle());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2c8bdc4eca6f5e55a1b5a33b5affd4b6", new Class[]{DealListResult.class}, void.class);
        }
    }

    public final BaseListAdapter<TravelDealBean> createAdapter() {
        // Builds the row adapter from query's category and parent category, fromPlace's city id
        // and the template cellType; fromPlace must be non-null here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a64477dc63547c09aef98ba59bfc0afc", 4611686018427387904L, new Class[0], BaseListAdapter.class) ? (BaseListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a64477dc63547c09aef98ba59bfc0afc", new Class[0], BaseListAdapter.class) : new DealListAdapter(getActivity(), query.getCate().longValue(), query.getParentCate().longValue(), fromPlace.cityId, cellType);
    }

    public final PageLoader<DealListResult> createPageLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8020918bd68c5971c0a2c0dab06f86e", 4611686018427387904L, new Class[0], PageLoader.class)) {
            return (PageLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8020918bd68c5971c0a2c0dab06f86e", new Class[0], PageLoader.class);
        } else {
            // Pages start at index 0 with 20 items each. hasMore compares the loaded size with
            // getPageSize. With total 45, 40 loaded items give true and 45 give false. With a
            // negative total, 20 loaded items give false, so only one page loads.
            final int DEAL_PAGE_INDEX = 0;
            final int DEALT_PAGE_SIZE = 20;

            DealPageLoader loader = new DealPageLoader(this, new DealListResult(), DEAL_PAGE_INDEX, DEALT_PAGE_SIZE);
            loader.setPageStrategy(new PageStrategy() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean hasMore(PageData content) {
                    if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "827a9ea0b3eff4fb9ef08e7bb6218afb", 4611686018427387904L, new Class[]{PageData.class}, boolean.class)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "827a9ea0b3eff4fb9ef08e7bb6218afb", new Class[]{PageData.class}, boolean.class);
                    } else {
                        return content instanceof DealListResult
                                && content.size() < loader.getPageSize((DealListResult) content);
                    }
                }

                @Override
                public int getCount(PageData content) {
                    // Count is simply the number of items loaded so far.
                    return PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "7972e32e042b2106832955da3bff0796", 4611686018427387904L, new Class[]{PageData.class}, int.class) ? ((Integer) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "7972e32e042b2106832955da3bff0796", new Class[]{PageData.class}, int.class)).intValue() : content.size();
                }
            });

            return loader;
        }
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c8b14f61040e6edc794dc5785ee7a93", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c8b14f61040e6edc794dc5785ee7a93", new Class[0], View.class);
        } else if (shouldShowDestinationHeader()) {
            RelativeLayout emptyContainer = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.trip_travel__deallist_info_empty_view, null);
            ((TextView) emptyContainer.findViewById(R.id.empty_text)).setText(getEmptyText());

            // This header is inserted at index 0, above the empty text. Its grid gets an adapter
            // only when the hot place response arrives after this view exists.
            emptyDestinationHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.trip_travel__deallist_deatination_header, null);
            emptyDestinationHeader.setDividerDrawable(null);
            emptyDestinationTips = (TextView) emptyDestinationHeader.findViewById(R.id.destination_tips);
            emptyLookDestinationView = (TextView) emptyDestinationHeader.findViewById(R.id.look_destination);
            emptyDestinationGrid = (SimpleGridView) emptyDestinationHeader.findViewById(R.id.simple_gridview);

            if (isVisaCity()) {
                emptyDestinationTips.setText(getString(R.string.trip_travel__visa_hot_city));
                emptyLookDestinationView.setText(getString(R.string.trip_travel__visa_all_city));
            }

            if (query.getCate() == CATE_JP_EXCURSION) {
                emptyDestinationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__deal_excursion_desti_icon, 0, 0, 0);
            } else {
                emptyDestinationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__destination_location_icon, 0, 0, 0);
            }

            emptyDestinationGrid.setOnItemClickListener((parent, itemView, position, id) -> onEmptyDestinationItemClick(this, parent, itemView, position, id));
            emptyLookDestinationView.setOnClickListener(clicked -> onEmptyDestinationMoreClick(this, clicked));
            emptyDestinationHeader.setVisibility(View.VISIBLE);
            emptyContainer.addView(emptyDestinationHeader, 0);

            return emptyContainer;
        } else {
            return super.createEmptyView();
        }
    }

    // Same selection logic as onDestinationItemClick, applied to the empty view's grid. That grid
    // has its own adapter, so the check mark appears only in the grid that was tapped.
    public static void onEmptyDestinationItemClick(TravelDealListFragment fragment, AdapterView parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{fragment, parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, "b3017c4b24a148703207b5010839054b", 4611686018427387904L, new Class[]{TravelDealListFragment.class, AdapterView.class, View.class, int.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, "b3017c4b24a148703207b5010839054b", new Class[]{TravelDealListFragment.class, AdapterView.class, View.class, int.class, long.class}, void.class);
        } else {
            HotPlaceAdapter adapter = (HotPlaceAdapter) parent.getAdapter();
            PoiOrPlace place = null;
            if (position == adapter.selectedIndex) {
                adapter.setSelected(-1);
            } else {
                place = adapter.getItem(position);
                adapter.setSelected(position);
            }
            adapter.notifyDataSetChanged();
            fragment.toPlace = place;
            if (place != null && fragment.query.getCate().longValue() == CATE_EUROPE && place.type == 0) {
                fragment.fromPlace = new Place(place.id, place.name);
            }
            fragment.onDestinationChanged();
        }
    }

    // Handler for the empty view's "more" link; it opens the same place picker.
    public static void onEmptyDestinationMoreClick(TravelDealListFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "0051828016b187fd6f4c02250ae04959", 4611686018427387904L, new Class[]{TravelDealListFragment.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "0051828016b187fd6f4c02250ae04959", new Class[]{TravelDealListFragment.class, View.class}, void.class);
        } else {
            fragment.startPlaceSelect();
        }
    }

    // Reports the ids the adapter has recorded as exposed, with query's category, and then resets
    // them to "". It runs before each page load and in onDestroyView, so each batch is reported
    // once.
    private void resetAdapterCategoryInternal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aea16affb2ebb5dfc925b0d7ef85d9a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aea16affb2ebb5dfc925b0d7ef85d9a", new Class[0], void.class);
        } else {
            if (getAdapter() instanceof DealListAdapter) {
                DealListAdapter adapter = (DealListAdapter) getAdapter();
                TripListTracker.trackExposure(adapter.exposedIds, String.valueOf(query.getCate()));
                adapter.exposedIds = "";
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa921304a477b492fab7670ea9f263ba", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa921304a477b492fab7670ea9f263ba", new Class[0], void.class);
        } else {
            super.onDestroyView();
            if (adLoader != null && adOutside != null) {
                adLoader.unregister(adOutside);
            }

            if (adSubscription != null && !adSubscription.isUnsubscribed()) {
                adSubscription.unsubscribe();
            }

            if (hotPoiSubscription != null && !hotPoiSubscription.isUnsubscribed()) {
                hotPoiSubscription.unsubscribe();
            }
            resetAdapterCategoryInternal();
        }
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a786de17d43cf94ccd95649ebb8ea09", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a786de17d43cf94ccd95649ebb8ea09", new Class[0], void.class);
        } else {
            super.onRetry();
            if (isAround) {
                loadAdConfig();
            }
        }
    }

    private boolean isVisaCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "916c938a6221be78a83b877603102e2b", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "916c938a6221be78a83b877603102e2b", new Class[0], boolean.class);
        } else {
            // True only when query's category is 343, which selects the visa texts and titles.
            return query.getCate().longValue() == 343L;
        }
    }

    private void loadAdConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e51fffdc20ece8812ce608f8a99ad880", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e51fffdc20ece8812ce608f8a99ad880", new Class[0], void.class);
        } else {
            // The booth id is read back from multiAdView. The located city id is narrowed to int
            // by the cast, and userId is set only when it is non-null.
            AdConfigRetrofit.AdConfigParams params = new AdConfigRetrofit.AdConfigParams();
            params.boothId = multiAdView.getBoothId();
            params.cityId = (int) TravelUtils.getLocateCityId(geoClient);
            String userId = TravelUtils.getUserId();
            if (userId != null) {
                params.userId = userId;
            }
            AdConfigRetrofit adConfigRetrofit = new AdConfigRetrofit(params);

            adSubscription = adConfigRetrofit.fetchAdConfigs()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<AdConfig>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(List<AdConfig> adConfigs) {
                            if (!PatchProxy.isSupport(new Object[]{adConfigs}, this, changeQuickRedirect, false, "19778a3ef9638c6fd94283ad7bf5bf64", 4611686018427387904L, new Class[]{List.class}, void.class)) {
                                // isAdded drops a response that arrives after the fragment has
                                // left its activity.
                                if (isAdded()) {
                                    if (adConfigs != null) {
                                        multiAdView.setAdConfigs(adConfigs);
                                        multiAdView.refresh();
                                    } else {
                                        // A null list shows adOutside instead, when there is one.
                                        if (adOutside != null) {
                                            adOutside.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{adConfigs}, this, changeQuickRedirect, false, "19778a3ef9638c6fd94283ad7bf5bf64", new Class[]{List.class}, void.class);
                            }
                        }
                    }, new Action1<Throwable>() {
                        // Errors are ignored; the ad view keeps its previous content.
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d99e338d2a0f7552cdfef5959a06213", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d99e338d2a0f7552cdfef5959a06213", new Class[0], void.class);
        } else {
            super.onStart();
            if (multiAdView != null && isAround) {
                multiAdView.refresh();
            }
        }
    }

    // Grid adapter for hot places that marks at most one item as selected; a separate instance
    // backs each grid.
    public static final class HotPlaceAdapter extends TravelBaseAdapter<PoiOrPlace> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Index of the checked item, -1 for none, as set by the constructor and by a second tap on
         * the same item.
         */
        int selectedIndex;

        public HotPlaceAdapter(Context context, List<PoiOrPlace> data) {
            super(context, data);
            if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "17a1dc4dd8889c9f0e372a9af40c46d1", 6917529027641081856L, new Class[]{Context.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "17a1dc4dd8889c9f0e372a9af40c46d1", new Class[]{Context.class, List.class}, void.class);
            } else {
                selectedIndex = -1;
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "440f9d9a216b0ba548df4cc1bb5446bf", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "440f9d9a216b0ba548df4cc1bb5446bf", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            } else {
                // Reuses convertView when one is given and inflates the item layout otherwise.
                View view = convertView;
                if (view == null) {
                    view = inflater.inflate(R.layout.trip_travel__layout_search_hot_item, parent, false);
                }
                PoiOrPlace poi = getItem(position);
                final int MAX_CITY_NAME_LENGTH = 4;

                ListItemCheckableTextView text = (ListItemCheckableTextView) view.findViewById(R.id.place_text);
                ImageView tag = (ImageView) view.findViewById(R.id.tag);
                // Names longer than 4 characters are cut to their first 3 and passed into the
                // visa_city_ellipsize format. Example: "ABCDEF" is formatted with "ABC".
                if (poi != null && poi.name.length() > MAX_CITY_NAME_LENGTH) {
                    text.setText(context.getString(R.string.trip_travel__visa_city_ellipsize, poi.name.substring(0, MAX_CITY_NAME_LENGTH - 1)));
                } else if (poi != null) {
                    text.setText(poi.name);
                }

                // The checked text and the tag icon follow selectedIndex, so only the selected
                // cell shows them.
                if (selectedIndex == position) {
                    text.setChecked(true);
                    tag.setVisibility(View.VISIBLE);
                } else {
                    text.setChecked(false);
                    tag.setVisibility(View.GONE);
                }
                return view;
            }
        }

        /**
         * Only stores the index; callers must call notifyDataSetChanged for the grid to redraw.
         */
        public final void setSelected(int selected) {
            if (selected != selectedIndex) {
                selectedIndex = selected;
            }
        }
    }


    // Views of the list's destination header, built in onCreateView only in destination mode.
    private LinearLayout destinationContainer;
    private View destinationHeaderView;
    private TextView destinationTips;
    private TextView lookDestinationView;
    private SimpleGridView destinationGrid;

    // Views of the empty page's destination header, built in createEmptyView; they stay null
    // outside destination mode.
    private LinearLayout emptyDestinationHeader;
    private TextView emptyDestinationTips;
    private TextView emptyLookDestinationView;
    private SimpleGridView emptyDestinationGrid;

    // Cached in onCreateView; the headers are added to it there.
    private ListView listView;
    // Recommend tips header and divider, which buildItems shows or hides on every page.
    private LinearLayout recommendTipsView;
    private View recommendDivider;
    // Ad header; loadAdConfig feeds it configs and onStart refreshes it.
    private MultiAdView multiAdView;

    // From the "ste" argument; sent as the request's ste when non-empty.
    private String sourceTag;
    // From the "isAround" argument. When true, it enables ad loading, hides the recommend tips and
    // can make the search local through currentCateForLocation.
    private boolean isAround;

    // Divider under the list's destination header; hidden together with the header.
    private View destinationDivider;
    // Locate header, present only for a local search without fixed coordinates; the two loaders
    // update its address text and refresh icon.
    private View locateHeaderView;
    // Empty frame added as a header after the ad view; this class adds no child to it.
    private FrameLayout headerFrame;

    // Chosen destination, null for none. Grid clicks set it; requests, titles and the presenter
    // sync read it.
    private PoiOrPlace toPlace;
    // From the "which_tab_num" argument; added to the stid of opened deals.
    private String whichTabNum;
}
