/*
 * Shows a pull-to-refresh, paged list of points of interest for one destination city, with a
 * filter bar that lives in the host activity. onCreate starts an asynchronous request for filter
 * options, and applyFilterData turns the returned region, category and sort lists into entries on
 * filterAdapter and reveals the bar. Each selection handler stores the chosen item and title on
 * its entry; resetAndReload then rebuilds filterParams from every entry's selection and restarts
 * the list from the top. The paged data source sends each page request through loadPoiPage, which
 * reads filterParams, so filterParams is the state shared by the filter side and the list side.
 * Page results and errors come back on the main thread through PoiListLoadedAction and
 * PoiListErrorAction into the inherited dataSource.
 */
package com.meituan.android.travel.hotscenepoilist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.data.TravelPoiListFilterData;
import com.meituan.android.travel.hotscenepoilist.adapter.HotScenePoiAdapter;
import com.meituan.android.travel.hotscenepoilist.data.HotSceneFilterData;
import com.meituan.android.travel.hotscenepoilist.data.HotScenePoiListData;
import com.meituan.android.travel.hotscenepoilist.retrofit.HotScenePoiListServiceFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.FilterBarAdapter;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.filterbar.DoubleDirectoryFilterView;
import com.meituan.android.travel.widgets.filterbar.DoubleDirectoryItemClickListener;
import com.meituan.android.travel.widgets.filterbar.FilterBar;
import com.meituan.android.travel.widgets.filterbar.GroupViewBinder;
import com.meituan.android.travel.widgets.filterbar.SingleDirectoryFilterView;
import com.meituan.android.travel.widgets.filterbar.SingleDirectoryItemClickListener;
import com.meituan.android.travel.widgets.filterbar.TabFilterView;
import com.meituan.android.travel.widgets.filterbar.TabItemClickListener;
import com.meituan.android.travel.widgets.filterbar.data.CompositeFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterLeftItemData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterRightItemData;
import com.meituan.android.travel.widgets.filterbar.data.FilterData;
import com.meituan.android.travel.widgets.filterbar.data.GroupFilterData;
import com.meituan.android.travel.widgets.filterbar.data.KeyValueData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterItemData;
import com.meituan.hotel.android.compat.template.base.PagedAdapter;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedRecyclerViewFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;

/**
 * The type arguments make HotScenePoiListData the page type and HotScenePoiAdapter.ListItem the
 * row type of the base list fragment; the third is Void. Create it through newInstance, because
 * onCreate reads the destination city from getArguments() and has no other source for it.
 */
public class TravelHotScenePoiListFragment extends PullToRefreshPagedRecyclerViewFragment<HotScenePoiListData, HotScenePoiAdapter.ListItem, Void> {
    /**
     * Passed as the redirect argument to this class's PatchProxy calls; no shown code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Destination city id from the "destinationcityid" argument. It is sent with the filter
     * request and with every page request, and as the destination_city label when the view is
     * destroyed.
     */
    private String cityId;

    /**
     * Page data object given to the data source in createDataSource; refreshData calls its init
     * before every reload.
     */
    private HotScenePoiListData poiListData;
    /**
     * Holds the filter entries shown by the host's FilterBar, and resetAndReload reads every
     * entry's selection from here to build filterParams. It is created in onCreateView, and
     * refreshData treats a null or empty adapter as filters not yet loaded.
     */
    private FilterBarAdapter filterAdapter;
    /**
     * Cached in onViewCreated; resetAndReload uses it to jump back to the first row.
     */
    private RecyclerView recyclerView;
    /**
     * Built once in onCreate with the destination city and handed out by createAdapter;
     * onDestroyView reads its shownPoiIds for the view event.
     */
    private HotScenePoiAdapter poiAdapter;
    /**
     * Query parameters for page requests, filled from the key/value pairs of the current filter
     * selections. resetAndReload clears and refills it on every filter change, and loadPoiPage
     * passes it to the service for the first page and for each further page.
     */
    private Map<String, String> filterParams;

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment; the city id
     * arrives through the arguments set in newInstance, not through constructor parameters.
     */
    public TravelHotScenePoiListFragment() {
        // Guard used by most methods here: when PatchProxy.isSupport returns true for the method's
        // key, PatchProxy.accessDispatch is called instead. Where the code returns or branches
        // with else after it, the rest of the body does not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f03a130208b4d94167ad158fc1ccb9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f03a130208b4d94167ad158fc1ccb9e", new Class[0], Void.TYPE);
        }
    }

    /**
     * The city id goes into the arguments bundle rather than a field, so it is still there when
     * Android re-creates the fragment from saved state.
     */
    public static TravelHotScenePoiListFragment newInstance(String cityId) {
        if (PatchProxy.isSupport(new Object[]{cityId}, null, changeQuickRedirect, true, "ab55bbaad8c93267541ee7d50b2ee9e0", 4611686018427387904L, new Class[]{String.class}, TravelHotScenePoiListFragment.class)) {
            return (TravelHotScenePoiListFragment) PatchProxy.accessDispatch(new Object[]{cityId}, null, changeQuickRedirect, true, "ab55bbaad8c93267541ee7d50b2ee9e0", new Class[]{String.class}, TravelHotScenePoiListFragment.class);
        }
        Bundle args = new Bundle();
        args.putString("destinationcityid", cityId);
        TravelHotScenePoiListFragment fragment = new TravelHotScenePoiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "135eb7a71571584b5aec773a59f0d01b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "135eb7a71571584b5aec773a59f0d01b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must be read before the adapter is built, because HotScenePoiAdapter takes the city id
        // in its constructor.
        this.cityId = getArguments().getString("destinationcityid");
        this.poiListData = new HotScenePoiListData();
        this.poiAdapter = new HotScenePoiAdapter(getContext(), this.cityId);
        this.filterParams = new HashMap<>();
        // Filter options are requested here, before the view exists; the response is handled on
        // the main thread by applyFilterData.
        loadFilterData();
    }

    /**
     * Fetches the filter options for the user's current city and the destination, and hands the
     * result to applyFilterData. The work runs on the io scheduler, the result is observed on the
     * Android main thread, and bindLifecycle ties the subscription to this fragment. refreshData
     * calls this again whenever the filter list is still empty, so a failed load is retried on the
     * next refresh.
     */
    private void loadFilterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a9158dab54f0d54be4c219edd2894dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a9158dab54f0d54be4c219edd2894dc", new Class[0], Void.TYPE);
        } else {
            Context context = getContext();
            // The request observable comes either from PatchProxy.accessDispatch or from the
            // service. The service is called with the current city from CollectionUtils2.getCityId
            // as a string, the destination id and the literal "mt".
            String destinationCityId = this.cityId;
            (PatchProxy.isSupport(new Object[]{context, destinationCityId}, null, HotScenePoiListServiceFactory.changeQuickRedirect, true, "4a7b3bb95fe9bbe9b3dfa2b760ebcd02", 4611686018427387904L, new Class[]{Context.class, String.class}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{context, destinationCityId}, null, HotScenePoiListServiceFactory.changeQuickRedirect, true, "4a7b3bb95fe9bbe9b3dfa2b760ebcd02", new Class[]{Context.class, String.class}, Observable.class)
                    : HotScenePoiListServiceFactory.getService().getTravelHotScenePoiListFilterData(String.valueOf(CollectionUtils2.getCityId(context)), destinationCityId, "mt").subscribeOn(rx.schedulers.Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread()).compose(CollectionUtils2.bindLifecycle(this))
                    .subscribe(new Action1<HotSceneFilterData>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(HotSceneFilterData hotSceneFilterData) {
                            if (PatchProxy.isSupport(new Object[]{hotSceneFilterData}, this, changeQuickRedirect, false, "0c702a0d99b18ac9ae7afde82eed6c06", 4611686018427387904L, new Class[]{HotSceneFilterData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{hotSceneFilterData}, this, changeQuickRedirect, false, "0c702a0d99b18ac9ae7afde82eed6c06", new Class[]{HotSceneFilterData.class}, Void.TYPE);
                            } else {
                                // Goes through the static helper with the fragment passed in.
                                // Because of observeOn above it runs on the main thread, so it can
                                // update the adapter and the bar.
                                TravelHotScenePoiListFragment.applyFilterData(TravelHotScenePoiListFragment.this, hotSceneFilterData);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable throwable) {
                            // Failures to load the filters are ignored.
                        }
                    });
        }
    }

    /**
     * Creates the filter adapter and attaches four listeners. Each listener casts the untyped data
     * argument to the filter type it handles and forwards to a static handler. The FilterBar comes
     * from the host activity; it gets the adapter and starts hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "83c9e5dec86348bf179a1799b4337839", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "83c9e5dec86348bf179a1799b4337839", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.filterAdapter = new FilterBarAdapter(getContext());
        // Single-level list: the clicked position becomes the selection through
        // onSingleDirectorySelected.
        this.filterAdapter.singleItemClickListener = new SingleDirectoryItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(SingleDirectoryFilterView sourceView, View itemView, Object data, int position) {
                SingleDirectoryFilterData filterData = (SingleDirectoryFilterData) data;
                if (PatchProxy.isSupport(new Object[]{sourceView, itemView, filterData, new Integer(position)}, this, changeQuickRedirect, false, "031eaddba982117edbaea2f78e6a4aea", 4611686018427387904L, new Class[]{SingleDirectoryFilterView.class, View.class, SingleDirectoryFilterData.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{sourceView, itemView, filterData, new Integer(position)}, this, changeQuickRedirect, false, "031eaddba982117edbaea2f78e6a4aea", new Class[]{SingleDirectoryFilterView.class, View.class, SingleDirectoryFilterData.class, Integer.TYPE}, Void.TYPE);
                } else {
                    TravelHotScenePoiListFragment.onSingleDirectorySelected(TravelHotScenePoiListFragment.this, filterData, position);
                }
            }
        };
        // Two-level list: both indices go to onDoubleDirectorySelected. There, a negative right
        // index selects the left item alone, and only when that item has no children.
        this.filterAdapter.doubleItemClickListener = new DoubleDirectoryItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(DoubleDirectoryFilterView sourceView, View itemView, Object data, int leftIndex, int rightIndex) {
                DoubleDirectoryFilterData filterData = (DoubleDirectoryFilterData) data;
                if (PatchProxy.isSupport(new Object[]{sourceView, itemView, filterData, new Integer(leftIndex), new Integer(rightIndex)}, this, changeQuickRedirect, false, "2a2cbcff121bded484f9222b22c48ffe", 4611686018427387904L, new Class[]{DoubleDirectoryFilterView.class, View.class, DoubleDirectoryFilterData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{sourceView, itemView, filterData, new Integer(leftIndex), new Integer(rightIndex)}, this, changeQuickRedirect, false, "2a2cbcff121bded484f9222b22c48ffe", new Class[]{DoubleDirectoryFilterView.class, View.class, DoubleDirectoryFilterData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    TravelHotScenePoiListFragment.onDoubleDirectorySelected(TravelHotScenePoiListFragment.this, filterData, leftIndex, rightIndex);
                }
            }
        };
        // Tabbed filter: the group index picks the sub-filter inside the CompositeFilterData
        // before onTabFilterSelected applies the left and right indices.
        this.filterAdapter.tabItemClickListener = new TabItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(TabFilterView sourceView, View itemView, Object data, int groupIndex, int leftIndex, int rightIndex) {
                CompositeFilterData filterData = (CompositeFilterData) data;
                if (PatchProxy.isSupport(new Object[]{sourceView, itemView, filterData, new Integer(groupIndex), new Integer(leftIndex), new Integer(rightIndex)}, this, changeQuickRedirect, false, "e7091f613445b58477e5c80159d433b6", 4611686018427387904L, new Class[]{TabFilterView.class, View.class, CompositeFilterData.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{sourceView, itemView, filterData, new Integer(groupIndex), new Integer(leftIndex), new Integer(rightIndex)}, this, changeQuickRedirect, false, "e7091f613445b58477e5c80159d433b6", new Class[]{TabFilterView.class, View.class, CompositeFilterData.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    TravelHotScenePoiListFragment.onTabFilterSelected(TravelHotScenePoiListFragment.this, filterData, groupIndex, leftIndex, rightIndex);
                }
            }
        };
        // Each bindGroup call ignores its view and data and runs resetAndReload, rebuilding
        // filterParams and reloading the list.
        this.filterAdapter.groupItemClickListener = new GroupViewBinder() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void bindGroup(View itemView, Object data) {
                GroupFilterData filterData = (GroupFilterData) data;
                if (PatchProxy.isSupport(new Object[]{itemView, filterData}, this, changeQuickRedirect, false, "686fe25f72ea58818b525e05e8541194", 4611686018427387904L, new Class[]{View.class, GroupFilterData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemView, filterData}, this, changeQuickRedirect, false, "686fe25f72ea58818b525e05e8541194", new Class[]{View.class, GroupFilterData.class}, Void.TYPE);
                } else {
                    TravelHotScenePoiListFragment.refreshPoiList(TravelHotScenePoiListFragment.this);
                }
            }
        };
        // getFilterBar returns null when the fragment is not attached; in that case the adapter is
        // built but not connected to a bar here.
        FilterBar filterBar = getFilterBar();
        if (filterBar != null) {
            filterBar.setFilterAdapter(this.filterAdapter);
            // Hidden until applyFilterData receives a non-null filter response; no other shown
            // code makes it visible.
            filterBar.setVisibility(View.GONE);
            filterBar.setOnFilterTitleClickListener(new FilterBar.OnFilterTitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v, Object o) {
                    if (PatchProxy.isSupport(new Object[]{v, o}, this, changeQuickRedirect, false, "7c2b9011277beef03fad6837feed5bfc", 4611686018427387904L, new Class[]{View.class, Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v, o}, this, changeQuickRedirect, false, "7c2b9011277beef03fad6837feed5bfc", new Class[]{View.class, Object.class}, Void.TYPE);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Caches the RecyclerView after the base class has set up the view, for resetAndReload's
     * scrollToPosition(0).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c005cdc894be7a17c9a406e17fb0d404", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c005cdc894be7a17c9a406e17fb0d404", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = getRecyclerView();
    }

    /**
     * Returns the FilterBar field of the hosting activity, or null when the fragment is not
     * attached. The cast means the fragment must be hosted by TravelHotScenePoiListActivity. Every
     * caller here checks for null before using the result.
     */
    private FilterBar getFilterBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2bf1d89bc5c088db288b8f790ad8308", 4611686018427387904L, new Class[0], FilterBar.class)) {
            return (FilterBar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2bf1d89bc5c088db288b8f790ad8308", new Class[0], FilterBar.class);
        }
        TravelHotScenePoiListActivity activity = (TravelHotScenePoiListActivity) getActivity();
        if (activity != null) {
            return activity.filterBar;
        }
        return null;
    }

    /**
     * Applies a filter change in a fixed order: redraw the bar's titles, close its popup, clear
     * and rebuild filterParams from the current selections, jump to the top of the list, then
     * reload. The rebuild has to come before refreshData, since the page requests it triggers read
     * filterParams.
     */
    private void resetAndReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1f819f6f42d2defbb016bff5dcc3997", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1f819f6f42d2defbb016bff5dcc3997", new Class[0], Void.TYPE);
            return;
        }
        // The selection handlers change entry titles before calling here, so the adapter is
        // notified to show the new titles.
        this.filterAdapter.notifyDataSetChanged();
        FilterBar filterBar = getFilterBar();
        if (filterBar != null) {
            if (PatchProxy.isSupport(new Object[0], filterBar, FilterBar.changeQuickRedirect, false, "4ba2e1cfe2f5e24cd50776be0490a1cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], filterBar, FilterBar.changeQuickRedirect, false, "4ba2e1cfe2f5e24cd50776be0490a1cf", new Class[0], Void.TYPE);
            } else {
                // Closes the open dropdown once a choice has been made.
                filterBar.popupWindow.dismiss();
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39617634be55735a470df322a757a42c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39617634be55735a470df322a757a42c", new Class[0], Void.TYPE);
        } else {
            // Cleared first, so a filter whose selection no longer yields a pair cannot leave its
            // old key behind.
            this.filterParams.clear();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eacdee0ccf51c576e9c029f047efd8c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eacdee0ccf51c576e9c029f047efd8c0", new Class[0], Void.TYPE);
            } else {
                // Collect the selected key/value pairs of every filter into the request parameters.
                FilterBarAdapter filterBarAdapter = this.filterAdapter;
                List list;
                if (PatchProxy.isSupport(new Object[0], filterBarAdapter, FilterBarAdapter.changeQuickRedirect, false, "3f5aaa0f324a15587f28fcebe80f6202", 4611686018427387904L, new Class[0], List.class)) {
                    list = (List) PatchProxy.accessDispatch(new Object[0], filterBarAdapter, FilterBarAdapter.changeQuickRedirect, false, "3f5aaa0f324a15587f28fcebe80f6202", new Class[0], List.class);
                } else {
                    List<KeyValueData<String, String>> result = new ArrayList<>();
                    for (int i = 0; i < filterBarAdapter.getCount(); i++) {
                        FilterData filterData = filterBarAdapter.getItem(i);
                        // Plain single-level and two-level filters add their own selection through
                        // the adapter's helpers.
                        if (filterData instanceof SingleDirectoryFilterData) {
                            filterBarAdapter.addSingleDirectoryParams(result, (SingleDirectoryFilterData) filterData);
                        } else if (filterData instanceof DoubleDirectoryFilterData) {
                            filterBarAdapter.addDoubleDirectoryParams(result, (DoubleDirectoryFilterData) filterData);
                        } else if (filterData instanceof CompositeFilterData) {
                            // A composite filter contributes only its currently selected
                            // sub-filter. When findSelectedFilter returns null or another type, it
                            // adds nothing.
                            FilterData selectedFilter = ((CompositeFilterData) filterData).findSelectedFilter();
                            if (selectedFilter instanceof SingleDirectoryFilterData) {
                                filterBarAdapter.addSingleDirectoryParams(result, (SingleDirectoryFilterData) selectedFilter);
                            } else if (selectedFilter instanceof DoubleDirectoryFilterData) {
                                filterBarAdapter.addDoubleDirectoryParams(result, (DoubleDirectoryFilterData) selectedFilter);
                            }
                        } else if (filterData instanceof GroupFilterData) {
                            // A group filter adds its pair only when it has one.
                            KeyValueData<String, String> keyValueData = ((GroupFilterData) filterData).getKeyValueData();
                            if (keyValueData != null) {
                                result.add(keyValueData);
                            }
                        }
                    }
                    list = result;
                }
                // Pairs are copied in filter order, so when two pairs share a key the later one
                // wins: (sort,1) followed by (sort,2) leaves sort=2.
                if (!CollectionUtils2.isEmpty(list)) {
                    for (KeyValueData<String, String> entry : (List<KeyValueData<String, String>>) list) {
                        this.filterParams.put(entry.key, entry.value);
                    }
                }
            }
            // The list restarts from its first page, so the view goes back to row 0.
            this.recyclerView.scrollToPosition(0);
            setRefreshing(false);
            // Runs the override below, which resets poiListData and reloads with the rebuilt
            // filterParams.
            refreshData();
        }
    }

    /**
     * Used for every reload, including the one at the end of resetAndReload. It first clears the
     * page data. It then requests the filter options again when filterAdapter is null or holds no
     * entries. Finally it lets the base class start loading pages.
     */
    @Override
    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54fa3c3c65349e9d84c0a62c81953432", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54fa3c3c65349e9d84c0a62c81953432", new Class[0], Void.TYPE);
            return;
        }
        this.poiListData.init();
        if (this.filterAdapter == null || this.filterAdapter.isEmpty()) {
            loadFilterData();
        }
        super.refreshData();
    }

    /**
     * Returns the same adapter instance, built in onCreate, on every call, so shownPoiIds keeps
     * collecting ids across view re-creations of this fragment.
     */
    public final PagedAdapter createAdapter() {
        return this.poiAdapter;
    }

    /**
     * After the base teardown, sends one view event listing the points of interest the adapter has
     * shown. The ids in shownPoiIds are copied into an ArrayList, joined with "," into the poi_id
     * label, and sent together with the destination city.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0de2746dcc6366c472bc088c0870d5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0de2746dcc6366c472bc088c0870d5e", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        String poiIdStr = TravelCompatUtils.joinItems(new ArrayList(this.poiAdapter.shownPoiIds), ",");
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        mgeEventBuilder.eventName = EventName.MODEL_VIEW;
        mgeEventBuilder.valBid = "b_C7cLX";
        mgeEventBuilder.elementId = "poilist_new";
        mgeEventBuilder.valAct = "poi_view";
        mgeEventBuilder.eventType = "view";
        mgeEventBuilder.addLabel("poi_id", poiIdStr).addLabel("destination_city", this.cityId).send();
    }

    /**
     * Builds the paged source over poiListData. The base class supplies offset and limit. The
     * first load and each further load both go to loadPoiPage, so every page uses whatever
     * filterParams holds at that moment.
     */
    public final PagedDataSource<HotScenePoiListData> createDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf5e7f160862fa14f5b4a15f1feaf4ed", 4611686018427387904L, new Class[0], PagedDataSource.class)) {
            return (PagedDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf5e7f160862fa14f5b4a15f1feaf4ed", new Class[0], PagedDataSource.class);
        }
        return new PagedDataSource<HotScenePoiListData>(this.poiListData, 0, 20) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final int getTotalCount(HotScenePoiListData pagedData) {
                HotScenePoiListData hotScenePoiListData = pagedData;
                if (PatchProxy.isSupport(new Object[]{hotScenePoiListData}, this, changeQuickRedirect, false, "aa56d09838e2ab30185a19f928536b26", 4611686018427387904L, new Class[]{HotScenePoiListData.class}, Integer.TYPE)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{hotScenePoiListData}, this, changeQuickRedirect, false, "aa56d09838e2ab30185a19f928536b26", new Class[]{HotScenePoiListData.class}, Integer.TYPE);
                }
                // A null page counts as zero total items.
                return hotScenePoiListData != null ? hotScenePoiListData.getTotal() : 0;
            }

            public final void loadData(int offset, int limit) {
                if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, "2f9a4ae2277e6bdae52ae77e9cdb9781", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, "2f9a4ae2277e6bdae52ae77e9cdb9781", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    TravelHotScenePoiListFragment.loadPoiPage(TravelHotScenePoiListFragment.this, offset, limit);
                }
            }

            public final void loadMoreData(int offset, int limit) {
                if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, "b37c732f739b7797b262a2f45ab09f0e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, "b37c732f739b7797b262a2f45ab09f0e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    TravelHotScenePoiListFragment.loadPoiPage(TravelHotScenePoiListFragment.this, offset, limit);
                }
            }
        };
    }

    /**
     * Turns one loaded page into list rows. A null page, or a page without points of interest,
     * gives an empty list; otherwise every ShopItem is added in the order getPoiDataList returns
     * them. A new list is built on each call.
     */
    public final List buildItems(Object obj) {
        HotScenePoiListData data = (HotScenePoiListData) obj;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "376ad95f4089bbebaaaeccfd5b808176", 4611686018427387904L, new Class[]{HotScenePoiListData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "376ad95f4089bbebaaaeccfd5b808176", new Class[]{HotScenePoiListData.class}, List.class);
        }
        List listItemList = new ArrayList<>();
        if (data != null) {
            List<HotScenePoiAdapter.ShopItem> poiItemList = data.getPoiDataList();
            if (!CollectionUtils2.isEmpty(poiItemList)) {
                listItemList.addAll(poiItemList);
            }
        }
        return listItemList;
    }

    /**
     * Static bridges like this one give the listeners and nested classes access to private
     * members; this one only delegates to resetAndReload.
     */
    public static void refreshPoiList(TravelHotScenePoiListFragment fragment) {
        fragment.resetAndReload();
    }

    /**
     * Both accessors return the same inherited dataSource; the success path uses this one.
     */
    public static PagedDataSource getDataSource(TravelHotScenePoiListFragment fragment) {
        return fragment.dataSource;
    }

    /**
     * Used by PoiListErrorAction to report a failed page to the data source.
     */
    public static PagedDataSource getDataSourceForError(TravelHotScenePoiListFragment fragment) {
        return fragment.dataSource;
    }

    /**
     * Requests one page with the current filterParams, the current city id as a string, the
     * destination, the literal "mt", and offset and limit as decimal strings; for offset 40 and
     * limit 20 those are "40" and "20". The request runs on the io scheduler, its result is
     * observed on the main thread, and bindLifecycle ties it to the fragment. Success goes to
     * PoiListLoadedAction and failure to PoiListErrorAction.
     */
    public static void loadPoiPage(final TravelHotScenePoiListFragment fragment, int offset, int limit) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(limit)}, fragment, changeQuickRedirect, false, "cfe21f2b67543a576d7161941bdb6814", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(limit)}, fragment, changeQuickRedirect, false, "cfe21f2b67543a576d7161941bdb6814", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            Context context = fragment.getContext();
            Map params = fragment.filterParams;
            String destinationCityId = fragment.cityId;
            String offsetText = String.valueOf(offset);
            String limitText = String.valueOf(limit);
            (PatchProxy.isSupport(new Object[]{context, params, destinationCityId, offsetText, limitText}, null, HotScenePoiListServiceFactory.changeQuickRedirect, true, "4912eda83262016c23d5dd0871566caa", 4611686018427387904L, new Class[]{Context.class, Map.class, String.class, String.class, String.class}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{context, params, destinationCityId, offsetText, limitText}, null, HotScenePoiListServiceFactory.changeQuickRedirect, true, "4912eda83262016c23d5dd0871566caa", new Class[]{Context.class, Map.class, String.class, String.class, String.class}, Observable.class)
                    : HotScenePoiListServiceFactory.getService().getTravelHotScenePoiListData(params, String.valueOf(CollectionUtils2.getCityId(context)), destinationCityId, "mt", offsetText, limitText).subscribeOn(rx.schedulers.Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread()).compose(CollectionUtils2.bindLifecycle(fragment)).subscribe(new PoiListLoadedAction(fragment), new PoiListErrorAction(fragment));
        }
    }

    /**
     * Builds the filter entries from the response, in the order region, category, sort. Each list
     * becomes one entry only when it is non-empty, and starts with its first item's id as the
     * selection. For example, an empty region list with two categories and three sort options
     * yields the entries category then sort. The entries replace the adapter's list and the bar is
     * shown; a null response changes nothing.
     */
    public static void applyFilterData(TravelHotScenePoiListFragment fragment, HotSceneFilterData data) {
        if (PatchProxy.isSupport(new Object[]{data}, fragment, changeQuickRedirect, false, "e0b7af0ce761cec3b8c8214364495917", 4611686018427387904L, new Class[]{HotSceneFilterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, fragment, changeQuickRedirect, false, "e0b7af0ce761cec3b8c8214364495917", new Class[]{HotSceneFilterData.class}, Void.TYPE);
        } else if (data != null) {
            TravelPoiListFilterData.SingleDirectoryEntity singleDirectoryEntity;
            TravelPoiListFilterData.DoubleDirectoryEntity doubleDirectoryEntity;
            List<FilterData> filters = new ArrayList<>();
            List<TravelPoiListFilterData.SingleDirectoryItemEntity> areaItems = data.region;
            List<TravelPoiListFilterData.DoubleDirectoryItemEntity> cateItems = data.category;
            List<TravelPoiListFilterData.SingleDirectoryItemEntity> sortItems = data.sort;
            if (!TravelCompatUtils.isCollectionEmpty((Collection) areaItems)) {
                singleDirectoryEntity = new TravelPoiListFilterData.SingleDirectoryEntity();
                singleDirectoryEntity.items = areaItems;
                singleDirectoryEntity.key = "areaId";
                // The default area is the first region item's id.
                singleDirectoryEntity.selectedId = areaItems.get(0).id;
                FilterData areaFilterData = singleDirectoryEntity.getFilterData();
                if (areaFilterData != null) {
                    areaFilterData.reset(true);
                    filters.add(areaFilterData);
                }
            }
            if (!TravelCompatUtils.isCollectionEmpty((Collection) cateItems)) {
                doubleDirectoryEntity = new TravelPoiListFilterData.DoubleDirectoryEntity();
                doubleDirectoryEntity.items = cateItems;
                doubleDirectoryEntity.key = "cateId";
                // The default category is the first parent. Its first child is also chosen when
                // that parent has children; otherwise selectedId stays unset.
                doubleDirectoryEntity.selectedParentId = cateItems.get(0).id;
                if (!TravelCompatUtils.isCollectionEmpty((Collection) cateItems.get(0).items)) {
                    doubleDirectoryEntity.selectedId = cateItems.get(0).items.get(0).id;
                }
                FilterData cateFilterData = doubleDirectoryEntity.getFilterData();
                if (cateFilterData != null) {
                    // Every left item of the category list gets the key cateId, the same key as
                    // the entry itself.
                    List<DoubleDirectoryFilterLeftItemData> leftList = ((DoubleDirectoryFilterData) cateFilterData).dataList;
                    if (!TravelCompatUtils.isCollectionEmpty((Collection) leftList)) {
                        for (int i = 0; i < leftList.size(); i++) {
                            leftList.get(i).key = "cateId";
                        }
                    }
                    cateFilterData.reset(true);
                    filters.add(cateFilterData);
                }
            }
            if (!TravelCompatUtils.isCollectionEmpty((Collection) sortItems)) {
                singleDirectoryEntity = new TravelPoiListFilterData.SingleDirectoryEntity();
                singleDirectoryEntity.items = sortItems;
                singleDirectoryEntity.key = "sort";
                singleDirectoryEntity.selectedId = sortItems.get(0).id;
                FilterData sortFilterData = singleDirectoryEntity.getFilterData();
                if (sortFilterData != null) {
                    sortFilterData.reset(true);
                    filters.add(sortFilterData);
                }
            }
            // The whole list is replaced, so entries from an earlier response do not remain.
            fragment.filterAdapter.setDataList(filters);
            FilterBar filterBar = fragment.getFilterBar();
            if (filterBar != null) {
                // The bar was hidden in onCreateView; it is revealed here once the entries are in
                // the adapter.
                filterBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The clicked item becomes selectedData even when getItemData returns null for that index,
     * while the title changes only for a found item. The list is reloaded in both cases.
     */
    public static void onSingleDirectorySelected(TravelHotScenePoiListFragment fragment, SingleDirectoryFilterData singleFilterData, int clickIndex) {
        if (PatchProxy.isSupport(new Object[]{singleFilterData, new Integer(clickIndex)}, fragment, changeQuickRedirect, false, "3881261ffa80bafdb6e72eb3641ad388", 4611686018427387904L, new Class[]{SingleDirectoryFilterData.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{singleFilterData, new Integer(clickIndex)}, fragment, changeQuickRedirect, false, "3881261ffa80bafdb6e72eb3641ad388", new Class[]{SingleDirectoryFilterData.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        SingleDirectoryFilterItemData itemData = singleFilterData.getItemData(clickIndex);
        singleFilterData.selectedData = itemData;
        if (itemData != null) {
            singleFilterData.title = itemData.getTitle();
        }
        fragment.resetAndReload();
    }

    /**
     * A right index of 0 or more selects that child of the left item and takes the child's title.
     * A negative right index selects the left item itself only when it has no children; a left
     * item with children does nothing and no reload runs. For leftIndex 1 and rightIndex -1, with
     * children under item 1, nothing changes.
     */
    public static void onDoubleDirectorySelected(TravelHotScenePoiListFragment fragment, DoubleDirectoryFilterData filterData, int leftIndex, int rightIndex) {
        if (PatchProxy.isSupport(new Object[]{filterData, new Integer(leftIndex), new Integer(rightIndex)}, fragment, changeQuickRedirect, false, "c131ead14a6321ab14974984dbcb6b38", 4611686018427387904L, new Class[]{DoubleDirectoryFilterData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterData, new Integer(leftIndex), new Integer(rightIndex)}, fragment, changeQuickRedirect, false, "c131ead14a6321ab14974984dbcb6b38", new Class[]{DoubleDirectoryFilterData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        DoubleDirectoryFilterLeftItemData itemData = filterData.getItemData(leftIndex);
        if (rightIndex >= 0) {
            DoubleDirectoryFilterRightItemData rightItemData = itemData.getItemData(rightIndex);
            filterData.title = rightItemData.getTitle();
            filterData.selectedData = rightItemData;
            fragment.resetAndReload();
        } else if (itemData != null && CollectionUtils2.isEmpty(itemData.dataList)) {
            // A left item without children is selectable on its own.
            filterData.title = itemData.getTitle();
            filterData.selectedData = itemData;
            fragment.resetAndReload();
        }
    }

    /**
     * groupIndex picks the sub-filter inside compositeData, and the chosen item is stored on the
     * composite through setSelectedData together with its title. With rightIndex 0 or more, only a
     * two-level sub-filter reacts. With a negative rightIndex, a one-level sub-filter takes item
     * leftIndex, and a two-level one takes the left item only when it has no children. A negative
     * leftIndex does nothing; for example, groupIndex 0, leftIndex 2 and rightIndex -1 on a
     * one-level sub-filter selects its third item.
     */
    public static void onTabFilterSelected(TravelHotScenePoiListFragment fragment, CompositeFilterData compositeData, int groupIndex, int leftIndex, int rightIndex) {
        if (PatchProxy.isSupport(new Object[]{compositeData, new Integer(groupIndex), new Integer(leftIndex), new Integer(rightIndex)}, fragment, changeQuickRedirect, false, "4c431446da71ed0844a550d3e45f84c7", 4611686018427387904L, new Class[]{CompositeFilterData.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compositeData, new Integer(groupIndex), new Integer(leftIndex), new Integer(rightIndex)}, fragment, changeQuickRedirect, false, "4c431446da71ed0844a550d3e45f84c7", new Class[]{CompositeFilterData.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        FilterData filterData = compositeData.dataList.get(groupIndex);
        if (leftIndex >= 0) {
            if (rightIndex >= 0) {
                if (filterData instanceof DoubleDirectoryFilterData) {
                    DoubleDirectoryFilterRightItemData rightItemData = ((DoubleDirectoryFilterData) filterData).dataList.get(leftIndex).dataList.get(rightIndex);
                    compositeData.setSelectedData(rightItemData);
                    compositeData.title = rightItemData.getTitle();
                    fragment.resetAndReload();
                }
            } else if (filterData instanceof SingleDirectoryFilterData) {
                SingleDirectoryFilterItemData itemData = ((SingleDirectoryFilterData) filterData).dataList.get(leftIndex);
                compositeData.setSelectedData(itemData);
                compositeData.title = itemData.getTitle();
                fragment.resetAndReload();
            } else if (filterData instanceof DoubleDirectoryFilterData) {
                DoubleDirectoryFilterLeftItemData leftItemData = ((DoubleDirectoryFilterData) filterData).getItemData(leftIndex);
                if (leftItemData != null && CollectionUtils2.isEmpty(leftItemData.dataList)) {
                    compositeData.setSelectedData(leftItemData);
                    compositeData.title = leftItemData.getTitle();
                    fragment.resetAndReload();
                }
            }
        }
    }

    /**
     * Success handler for loadPoiPage; it keeps the fragment so the callback can reach its
     * activity and data source.
     */
    public static final class PoiListLoadedAction implements Action1<HotScenePoiListData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelHotScenePoiListFragment fragment;

        public PoiListLoadedAction(TravelHotScenePoiListFragment fragment) {
            this.fragment = fragment;
        }

        @Override // rx.functions.Action1
        public final void call(HotScenePoiListData data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "060540222c1862f588a14059a96bb800", 4611686018427387904L, new Class[]{HotScenePoiListData.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "060540222c1862f588a14059a96bb800", new Class[]{HotScenePoiListData.class}, void.class);
                return;
            }
            if (data != null) {
                // The host activity's title is set from the titlebar of each non-null page.
                this.fragment.getActivity().setTitle(data.titlebar);
            }
            // The page, even a null one, is passed to the data source with no error.
            TravelHotScenePoiListFragment.getDataSource(this.fragment).onDataLoaded(data, null);
        }
    }

    /**
     * Failure handler for loadPoiPage: it reports no data together with the throwable to the same
     * data source.
     */
    public static final class PoiListErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelHotScenePoiListFragment fragment;

        public PoiListErrorAction(TravelHotScenePoiListFragment fragment) {
            this.fragment = fragment;
        }

        @Override // rx.functions.Action1
        public final void call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "00a3a3ffd3edd829a9663c4851862eab", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "00a3a3ffd3edd829a9663c4851862eab", new Class[]{Throwable.class}, void.class);
            } else {
                TravelHotScenePoiListFragment.getDataSourceForError(this.fragment).onDataLoaded(null, throwable);
            }
        }
    }
}
