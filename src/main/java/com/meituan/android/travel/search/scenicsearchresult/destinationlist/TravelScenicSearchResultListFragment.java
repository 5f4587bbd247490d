/*
 * Shows scenic search results for a keyword and city as a filterable list with a city card above
 * it, on top of the signal-driven base fragment. Each lifecycle step stores a "/lifecycle/..."
 * TaskSignal in the inherited model. Data-center keys are parsed by the parsers from
 * buildDataCenterMap, and initActions binds each parsed key to a signal that the tasks registered
 * in initTasks can take up. A location loader built in onCreate writes "current_location" into the
 * data center and refreshes the list; if location fails, a dialog is shown, and a location picked
 * by hand returns through onActivityResult with request code 1. The list itself lives in a child
 * TravelScenicFilterListFragment placed in list_content.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.DataParser;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchHost;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchDistrict;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchResponse;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchUnit;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.block.CityCardBlock;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.model.CategoryListModel;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.model.DestinationListModel;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.parser.DestinationLoadChecker;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.task.LifecycleTask;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.task.PoiItemClickTask;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.task.ScenicFilterTask;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.task.SearchListTask;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.android.travel.trip.newlist.TendonBaseFragment;
import com.meituan.android.travel.trip.newlist.filter.FilterPanel;
import com.meituan.android.travel.trip.newlist.filter.TripFilterPresenter;
import com.meituan.android.travel.trip.newlist.model.AreaDataModel;
import com.meituan.android.travel.trip.newlist.model.ExternalFilterModel;
import com.meituan.android.travel.trip.newlist.model.PoiAdDataModel;
import com.meituan.android.travel.trip.newlist.model.SortDataModel;
import com.meituan.android.travel.trip.newlist.parser.AreaParser;
import com.meituan.android.travel.trip.newlist.parser.CategoryParser;
import com.meituan.android.travel.trip.newlist.parser.ExternalParser;
import com.meituan.android.travel.trip.newlist.parser.PoiAdParser;
import com.meituan.android.travel.trip.newlist.parser.SortParser;
import com.meituan.android.travel.trip.newlist.task.ExternalFilterTask;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelScenicSearchResultListFragment extends TendonBaseFragment {
    private FilterPanel filterPanel;
    private TripFilterPresenter filterPresenter;
    /**
     * Taken from the process-wide singleton in the constructor so that onCreate can build the
     * loader from it.
     */
    private LocationLoaderFactory locationLoaderFactory;
    /**
     * Built in initLocationLoader during onCreate and null before that. Other code reads it
     * through the static getLocationLoader accessor.
     */
    private Loader<Location> locationLoader;
    /**
     * Set only when the parent fragment implements ScenicSearchHost. It stays null when the
     * fragment sits directly in an activity, and then the city card is never filled.
     */
    private ScenicSearchHost scenicSearchHost;
    private CityCardBlock cityCardBlock;
    /**
     * This is the same view that is handed to filterPresenter as its container. Its visibility is
     * driven by the "showExternal" subscription.
     */
    private View externalContainer;
    /**
     * Its minimum height follows the external row: 90dp while that row is visible and 44dp while
     * it is gone.
     */
    private View stickContainer;
    private AppBarLayout appBarLayout;
    /**
     * Static hook passed to every PatchProxy.isSupport guard in this class, including the ones
     * inside anonymous classes, which name it through the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelScenicSearchResultListFragment() {
        // Every method opens with the same guard. When PatchProxy.isSupport accepts the call,
        // accessDispatch runs in its place and the original body is skipped, here through the else
        // branch and elsewhere through an early return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f15fb95916b07a00526b495a20571d72", 6917529027641081856L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f15fb95916b07a00526b495a20571d72", new Class[0], Void.TYPE);
        } else {
            locationLoaderFactory = LocationLoaderFactorySingleton.getInstance();
        }
    }

    /**
     * Packs the search into fragment arguments. For example, create("lake", 10L) yields a Bundle
     * with q="lake" and cityId=10, and onCreate later sends that Bundle as the payload of the
     * oncreate signal.
     */
    public static TravelScenicSearchResultListFragment create(String keyword, long cityId) {
        if (PatchProxy.isSupport(new Object[]{keyword, new Long(cityId)}, null, changeQuickRedirect, true, "476d559413539e85740e9666651291af", 4611686018427387904L, new Class[] {String.class, Long.TYPE}, TravelScenicSearchResultListFragment.class)) {
            return (TravelScenicSearchResultListFragment) PatchProxy.accessDispatch(new Object[]{keyword, new Long(cityId)}, null, changeQuickRedirect, true, "476d559413539e85740e9666651291af", new Class[] {String.class, Long.TYPE}, TravelScenicSearchResultListFragment.class);
        }
        Bundle args = new Bundle();
        args.putString("q", keyword);
        args.putLong("cityId", cityId);
        TravelScenicSearchResultListFragment fragment = new TravelScenicSearchResultListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0b038de950491d8d1844d3569367cc60", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0b038de950491d8d1844d3569367cc60", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof ScenicSearchHost) {
            scenicSearchHost = (ScenicSearchHost) parent;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2a8b3e0bb5a58beff4dc5f5e6af78f2c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2a8b3e0bb5a58beff4dc5f5e6af78f2c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        initLocationLoader();
        TaskSignal createSignal = new TaskSignal("/lifecycle/oncreate", getArguments());
        // The signal is stored under its own key, so each lifecycle step has its own entry in the
        // model.
        model.setData(createSignal.key, createSignal);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b2353d73591ccbbd9759372d4c672728", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b2353d73591ccbbd9759372d4c672728", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.trip_travel__scenic_search_result_citylist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d8dc81c3988697a684e7bdf827f3d0b5", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d8dc81c3988697a684e7bdf827f3d0b5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Each widget is wired to a container in the inflated layout, so this must run after
        // onCreateView. The ids are used as spelled in the resources.
        filterPanel = new FilterPanel(this, getContext(), (ViewGroup) view.findViewById(R.id.list_filter_container));
        filterPresenter = new TripFilterPresenter(this, getContext(), (ViewGroup) view.findViewById(R.id.list_extenal_container));
        cityCardBlock = new CityCardBlock((ViewGroup) view.findViewById(R.id.city_card_container), getContext());
        externalContainer = view.findViewById(R.id.list_extenal_container);
        stickContainer = view.findViewById(R.id.top_stick_container);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.search_list_appbar);
        TravelScenicFilterListFragment selectionListFragment = new TravelScenicFilterListFragment();
        // replace, rather than add, removes any fragment already in list_content, so a recreated
        // view never holds two list fragments at once.
        getChildFragmentManager().beginTransaction().replace(R.id.list_content, selectionListFragment).commit();
        // savedInstanceState is null on a first creation, so handlers of this signal must accept a
        // null payload.
        TaskSignal viewCreatedSignal = new TaskSignal("/lifecycle/onviewcreated", savedInstanceState);
        model.setData(viewCreatedSignal.key, viewCreatedSignal);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e5bddd23ae10e028d13fdc49c9569b1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e5bddd23ae10e028d13fdc49c9569b1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        TaskSignal viewCreatedSignal = new TaskSignal("/lifecycle/onactivitycreated", savedInstanceState);
        model.setData(viewCreatedSignal.key, viewCreatedSignal);
        // The host's data center is read once, after the activity exists. If the host is missing,
        // or the data arrives later, the card is not updated here.
        if (scenicSearchHost != null && scenicSearchHost.getDataCenter() != null) {
            ScenicSearchResponse scenicSearchResponse = (ScenicSearchResponse) scenicSearchHost.getDataCenter().getData("scenic_search_result", ScenicSearchResponse.class);
            if (scenicSearchResponse != null && !CollectionUtils2.isEmpty(scenicSearchResponse.units)) {
                // Only the first unit is used. The card stays empty when the response is null, has
                // no units, or its first unit is null or has no districtResult.
                ScenicSearchUnit unit = scenicSearchResponse.units.get(0);
                if (unit != null && unit.districtResult != null) {
                    // Fill the city card with the first unit's district
                    CityCardBlock block = cityCardBlock;
                    ScenicSearchDistrict districtResult = unit.districtResult;
                    String message = scenicSearchResponse.message;
                    // Same guard pattern, but keyed to CityCardBlock's own hook. Otherwise the
                    // block keeps the district and the response message and shows the district in
                    // its card view.
                    if (PatchProxy.isSupport(new Object[]{districtResult, message}, block, CityCardBlock.changeQuickRedirect, false, "a58f8c9fb1e32d229d63c39e81d10ca5", 4611686018427387904L, new Class[]{ScenicSearchDistrict.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{districtResult, message}, block, CityCardBlock.changeQuickRedirect, false, "a58f8c9fb1e32d229d63c39e81d10ca5", new Class[]{ScenicSearchDistrict.class, String.class}, Void.TYPE);
                    } else {
                        block.district = districtResult;
                        block.message = message;
                        block.cardView.setData(districtResult);
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "6e8b5df46dfc667261ea6b7bc0e1a10f", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "6e8b5df46dfc667261ea6b7bc0e1a10f", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a picked location as "lat" and "lng" extras.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                // All four conditions must hold for the location to be used. Any other outcome for
                // code 1, such as a cancel, no data, missing extras or no data center, falls
                // through to the sort reset below.
                if (dataCenter != null && bundle != null && bundle.containsKey("lat") && bundle.containsKey("lng")) {
                    Double lat = bundle.getDouble("lat");
                    Double lng = bundle.getDouble("lng");
                    if (lat != null && lng != null) {
                        // The location is stored as "lat,lng" text. For example, lat 31.2 and lng
                        // 121.5 give "31.2,121.5", the same format the location loader writes.
                        dataCenter.setExtraData("current_location", lat + "," + lng);
                        // This refresh goes out through the fragment's model via sendSignal, while
                        // refreshList dispatches on the page model instead.
                        model.sendSignal(new TaskSignal("/list/refresh"));
                        // Returning here keeps the sort reset below from undoing a successful
                        // pick.
                        return;
                    }
                }
            }
            // 重置排序选项到默认值
            if (getPageModel() != null)
                getPageModel().dispatch(new TaskSignal("/filter/sort_reset"));
        }
    }

    @Override
    public final Map<String, DataParser> buildDataCenterMap() {
        Map<String, DataParser> dataParserMap;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c51d97eebf636277887b5b5bd47415b", 4611686018427387904L, new Class[0], Map.class)) {
            dataParserMap = (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c51d97eebf636277887b5b5bd47415b", new Class[0], Map.class);
        } else {
            dataParserMap = new HashMap<>();
            dataParserMap.put("category_data", new CategoryParser());
            dataParserMap.put("area_data", new AreaParser());
            dataParserMap.put("sort_data", new SortParser());
            dataParserMap.put("poi_ad_data", new PoiAdParser());
            dataParserMap.put("external_filter_data", new ExternalParser());
            dataParserMap.put("scenic_search_list_data", new DestinationLoadChecker());
        }
        return dataParserMap;
    }

    @Override
    public final void initTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "943e442348ce294a8df341ca54cf29da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "943e442348ce294a8df341ca54cf29da", new Class[0], Void.TYPE);
            return;
        }
        router.registerTask(LifecycleTask.class);
        router.registerTask(ScenicFilterTask.class);
        router.registerTask(SearchListTask.class);
        router.registerTask(ExternalFilterTask.class);
        router.registerTask(PoiItemClickTask.class);
    }

    @Override
    public final void initActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de2878bfa978cf83b4a078bee632bfc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de2878bfa978cf83b4a078bee632bfc6", new Class[0], Void.TYPE);
            return;
        }
        taskManager.bindSignal("category_data", List.class, new TaskSignal("/filter/category_loaded"));
        taskManager.bindSignal("area_data", List.class, new TaskSignal("/filter/area_loaded"));
        taskManager.bindSignal("sort_data", List.class, new TaskSignal("/filter/sort_loaded"));
        taskManager.bindSignal("poi_ad_data", PoiFilterData.class, new TaskSignal("/filter/poiad_loaded"));
        taskManager.bindSignal("external_filter_data", List.class, new TaskSignal("/external_filter/load_finish"));
        taskManager.bindSignal("scenic_search_list_data", ListOriginData.class, new TaskSignal("/list/parse_result"));
    }

    @Override
    public final void initServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e86fad2cb8f084f370bf2f651d1e00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e86fad2cb8f084f370bf2f651d1e00", new Class[0], Void.TYPE);
            return;
        }
        model.addModel(new CategoryListModel(this));
        model.addModel(new AreaDataModel(this));
        model.addModel(new SortDataModel(getContext(), this));
        model.addModel(new PoiAdDataModel(this));
        model.addModel(new ExternalFilterModel(this));
        model.addModel(new DestinationListModel(this));
    }


    @Override
    public final void onLateInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad03ecd71f29920e02144b88524bfcf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad03ecd71f29920e02144b88524bfcf3", new Class[0], Void.TYPE);
            return;
        }
        model.observe("loader_locate", Object.class, new DataObserver<Object>() {
            @Override
            public final void onChanged(Object data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dc3a8fe8fbb735b5d8960b5139069ecd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dc3a8fe8fbb735b5d8960b5139069ecd", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Inside this anonymous observer, this is the observer itself, so the fragment has
                // to be named as TravelScenicSearchResultListFragment.this. The loaded result
                // arrives in the listener registered in initLocationLoader.
                if (getLocationLoader(TravelScenicSearchResultListFragment.this) != null) {
                    getLocationLoader(TravelScenicSearchResultListFragment.this).startLoading();
                }
            }
        });
        // Inside a lambda, this is the fragment itself, so it can be passed to the static helper
        // directly.
        model.subscribe("showExternal", Boolean.class, visible -> updateExternalVisibility(this, visible));
        getPageModel().subscribe("scroll_to_top", TaskSignal.class, new ScrollToTopListener(this));
    }

    /**
     * Static accessor for the app bar. It returns null until onViewCreated has run.
     */
    public static AppBarLayout getAppBarLayout(TravelScenicSearchResultListFragment controller) {
        return controller.appBarLayout;
    }

    /**
     * A null value is ignored, and so is any call before onViewCreated has set externalContainer.
     * stickContainer is assigned in the same pass, just after externalContainer.
     */
    public static void updateExternalVisibility(TravelScenicSearchResultListFragment controller, Boolean visible) {
        if (PatchProxy.isSupport(new Object[]{controller, visible}, null, changeQuickRedirect, true, "f2a9daa1a17a01f09cfd2f81e700494e", 4611686018427387904L, new Class[]{TravelScenicSearchResultListFragment.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{controller, visible}, null, changeQuickRedirect, true, "f2a9daa1a17a01f09cfd2f81e700494e", new Class[]{TravelScenicSearchResultListFragment.class, Boolean.class}, Void.TYPE);
            return;
        }
        if (visible != null && controller.externalContainer != null) {
            controller.externalContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            // true shows the row and raises the sticky area's minimum height to 90dp. false hides
            // the row and drops the minimum height to 44dp.
            controller.stickContainer.setMinimumHeight(com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(controller.getContext(), visible ? 90.0f : 44.0f));
        }
    }

    /**
     * Static wrapper whose guard uses the given controller as the instance. It does nothing when
     * the page model is not available.
     */
    public static void refreshList(TravelScenicSearchResultListFragment controller) {
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "03e5784eb0025ad5828c50139efe0af7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "03e5784eb0025ad5828c50139efe0af7", new Class[0], Void.TYPE);
        } else {
            if (controller.getPageModel() != null)
                controller.getPageModel().dispatch(new TaskSignal("/list/refresh"));
        }
    }

    /**
     * Returns the raw Loader type, so callers get no Location typing from it.
     */
    public static Loader getLocationLoader(
          TravelScenicSearchResultListFragment controller) {
        return controller.locationLoader;
    }

    /**
     * The loader uses the application context with the normal load strategy, and its listener is
     * registered with id 0.
     */
    private void initLocationLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60396a30a94ae8fdaf7ddfe6e30cf3e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60396a30a94ae8fdaf7ddfe6e30cf3e0", new Class[0], Void.TYPE);
            return;
        }
        locationLoader = locationLoaderFactory.createLocationLoader(getContext().getApplicationContext(), LocationLoaderFactory.LoadStrategy.normal);
        locationLoader.registerListener(0, new Loader.OnLoadCompleteListener<Location>() {
            @Override
            public void onLoadComplete(Loader<Location> loader, Location data) {
                if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "cc9ac21bb362172219339aa006751b6d", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "cc9ac21bb362172219339aa006751b6d", new Class[]{Loader.class, Location.class}, Void.TYPE);
                    return;
                }
                // Results that arrive after the fragment is detached are dropped, so neither a
                // dialog nor a refresh acts on a fragment that is no longer shown.
                if (!isAdded()) {
                    return;
                }
                if (data == null) {
                    //定位失败
                    showLocationErrorDialog();
                } else {
                    // Without a data center the location is not stored, but the list is still
                    // refreshed below.
                    if (dataCenter != null) {
                        // Doubles joined with a comma. For example, 31.23 and 121.47 give
                        // "31.23,121.47".
                        dataCenter.setExtraData("current_location", data.getLatitude() + "," + data.getLongitude());
                    }
                    // The refresh always runs on the main thread. When the callback already
                    // arrives there, it runs at once; otherwise it is posted to the main looper.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        TravelScenicSearchResultListFragment.refreshList(TravelScenicSearchResultListFragment.this);
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> refreshList(TravelScenicSearchResultListFragment.this));
                    }
                }
            }
        });
    }

    private void showLocationErrorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f74a80575d6de0ce11bf4bb57329ea9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f74a80575d6de0ce11bf4bb57329ea9", new Class[0], Void.TYPE);
            return;
        }
        // No dialog is shown when the fragment has no activity or the activity is finishing.
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.locate_error_title);
            builder.setMessage(R.string.locate_error_message);
            // The button labels are literal strings, not resources, while the title and message
            // come from resources.
            builder.setNegativeButton("\u53d6\u6d88", new LocateCancelListener(this));
            // Picking a location by hand needs the map
            if (BaseConfig.isMapValid) {
                builder.setNeutralButton("\u9009\u62e9\u4f4d\u7f6e", new ChooseLocationListener(this, activity));
            }
            // The retry listener is given the activity along with the fragment, as the
            // choose-location listener is.
            builder.setPositiveButton("\u518d\u8bd5\u4e00\u4e0b", new LocateRetryListener(this, activity));
            builder.show();
        }
    }

    @Override
    public final void onExtraInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "779a90a7dccca3bfd2d6b334601c116c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "779a90a7dccca3bfd2d6b334601c116c", new Class[0], Void.TYPE);
            return;
        }
        model.registerService("intent", new IntentRouterService());
        ((IntentRouterService) model.getService("intent", IntentRouterService.class)).setCallback(new IntentRouterService.IntentCallback() {
            @Override
            public final void startActivity(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "a960243e50ec25dd8929e8e95ab14eaf", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "a960243e50ec25dd8929e8e95ab14eaf", new Class[]{Intent.class}, Void.TYPE);
                } else {
                    TravelScenicSearchResultListFragment.this.startActivity(intent);
                }
            }

            @Override
            public final void startActivityForResult(Intent intent, int requestCode) {
                if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, "331c727aeded650e47130139ac026c96", 4611686018427387904L, new Class[]{Intent.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, "331c727aeded650e47130139ac026c96", new Class[]{Intent.class, int.class}, Void.TYPE);
                } else {
                    TravelScenicSearchResultListFragment.this.startActivityForResult(intent, requestCode);
                }
            }
        });
    }

}
