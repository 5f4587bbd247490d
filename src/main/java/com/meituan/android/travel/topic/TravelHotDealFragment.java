/*
 * Shows a paged list of travel deals for one city and opens a deal's detail screen when a row is
 * tapped. The city id comes from the "cityId" argument, or from the city controller's current city
 * when that argument is missing or not positive, and it is fixed in onCreate. onActivityCreated
 * starts loader 100 with this fragment as its callbacks. createPageIterator, createLoadTask,
 * buildItems and createAdapter supply the request and paging, the location-aware load task, the
 * row list and the adapter that the PagedItemListFragment base works with.
 */
package com.meituan.android.travel.topic;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.trip.TravelDealDataSource;
import com.meituan.android.travel.ui.adapter.TravelDealListAdapter;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.android.spawn.base.PagedItemListFragment;
import com.sankuai.android.spawn.locate.LocationService;
import com.sankuai.model.Request;
import com.sankuai.model.pager.PageIterator;

import java.util.List;

public class TravelHotDealFragment extends PagedItemListFragment<List<TravelDealBean>, TravelDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City whose deals are requested. It is set in onCreate and read in createPageIterator, so an
     * iterator built before onCreate has run would request city 0.
     */
    private long cityId;
    private ICityController cityController;
    /**
     * Last location read from the locator. It is refreshed each time createLoadTask builds a task,
     * and it is protected, so subclasses can read it.
     */
    protected Location location;
    private LocationService locator;

    public TravelHotDealFragment() {
        // Robust hotfix: hand the call to an installed patch, if any.
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4bc76382b15b3fc68de9599de0386099", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "4bc76382b15b3fc68de9599de0386099", new Class[0], Void.TYPE);
            return;
        }
        // Both services come from shared providers at construction. onCreate relies on
        // cityController and createLoadTask relies on locator.
        this.locator = SingletonProvider.getLocationService();
        this.cityController = CityControllerProvider.getCityController();
    }

    /**
     * Stores the city id under the "cityId" argument key, the same key onCreate reads. A host that
     * calls setArguments again afterwards replaces this bundle; TravelTopicDealListActivity does
     * this.
     */
    public static TravelHotDealFragment newInstance(long cityId) {
        Object[] params = {Long.valueOf(cityId)};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "58cdaa4def42b38ef08096e9c4c6c087", 4611686018427387904L, new Class[]{Long.TYPE}, TravelHotDealFragment.class)) {
            return (TravelHotDealFragment) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "58cdaa4def42b38ef08096e9c4c6c087", new Class[]{Long.TYPE}, TravelHotDealFragment.class);
        }
        TravelHotDealFragment travelHotDealFragment = new TravelHotDealFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("cityId", cityId);
        travelHotDealFragment.setArguments(bundle);
        return travelHotDealFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] params = {bundle};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "fdd45266e9d868e6868c140aeb5b0cce", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "fdd45266e9d868e6868c140aeb5b0cce", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.cityId = getArguments().getLong("cityId");
        }
        // A value ≤ 0 means no usable city: getLong reads a missing key as 0, and the hosting
        // activity passes -1 when it found no id. Example: an argument of -1 is replaced by
        // cityController.getCityId().
        if (this.cityId <= 0) {
            this.cityId = this.cityController.getCityId();
        }
    }

    public final BaseListAdapter<TravelDealBean> createAdapter() {
        Object[] params = new Object[0];
        // Builds a new TravelDealListAdapter on the activity. onListItemClick casts
        // getItemAdapter() to this type, so returning another adapter type here would break that
        // cast.
        return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "99fe5f5f82e27430e188e5a5621ae882", 4611686018427387904L, new Class[0], BaseListAdapter.class) ? (BaseListAdapter) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "99fe5f5f82e27430e188e5a5621ae882", new Class[0], BaseListAdapter.class) : new TravelDealListAdapter(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] params = {bundle};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "87dd3ebbcdbca55f3440541e607342c2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "87dd3ebbcdbca55f3440541e607342c2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // initLoader reuses an existing loader that has the same id rather than starting a new
        // one, so a recreated fragment reconnects to loader 100 instead of loading twice.
        getLoaderManager().initLoader(100, null, this);
    }

    /**
     * Each loaded page already is the list of rows, so it is cast straight through with no copying
     * or filtering.
     */
    public final List buildItems(Object data) {
        return (List) data;
    }

    public final PageIterator<List<TravelDealBean>> createPageIterator(boolean forceNetwork) {
        // The boolean goes into the dispatch parameters as a Byte, 1 for true and 0 for false.
        Object[] params = {Byte.valueOf(forceNetwork ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "9e8cc18d3ab110e45f41f08633c98f6a", 4611686018427387904L, new Class[]{Boolean.TYPE}, PageIterator.class)) {
            return (PageIterator) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "9e8cc18d3ab110e45f41f08633c98f6a", new Class[]{Boolean.TYPE}, PageIterator.class);
        }
        // Every iterator starts a new request at offset 0 with a limit of 20, and the same 20 is
        // passed to PageIterator as its page size. Example: forceNetwork true gives
        // Request.Origin.NET; false leaves the origin UNSPECIFIED.
        TravelDealListRequest travelDealListRequest = new TravelDealListRequest(getActivity(), this.cityId);
        travelDealListRequest.setLimit(20);
        travelDealListRequest.setOffset(0);
        return new PageIterator<>(new TravelDealDataSource(travelDealListRequest, null, getResources()), forceNetwork ? Request.Origin.NET : Request.Origin.UNSPECIFIED, 20);
    }

    public final com.sankuai.android.spawn.task.PageLoadTask<List<TravelDealBean>> createLoadTask(PageIterator<List<TravelDealBean>> pageIterator) {
        Object[] params = {pageIterator};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "0824bd7a2ac4cbf1c5d4bffcb6c9d11f", 4611686018427387904L, new Class[]{PageIterator.class}, com.sankuai.android.spawn.task.PageLoadTask.class)) {
            return (com.sankuai.android.spawn.task.PageLoadTask) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "0824bd7a2ac4cbf1c5d4bffcb6c9d11f", new Class[]{PageIterator.class}, com.sankuai.android.spawn.task.PageLoadTask.class);
        }
        // The location is read when the task is created, not at construction, so each load gets
        // the locator's latest value. It is also kept in the location field and passed to the task
        // together with TravelDealDataSource.LOAD_KEY.
        this.location = this.locator.getLocation();
        return new com.sankuai.android.spawn.task.PageLoadTask<>(getActivity(), TravelDealDataSource.LOAD_KEY, this.location, true, pageIterator);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        Object[] params = {listView, view, Integer.valueOf(position), new Long(id)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "6dab4bacb16c3673228a6d5a41d396e4", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "6dab4bacb16c3673228a6d5a41d396e4", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onListItemClick(listView, view, position, id);
        // Negative positions are skipped. The adapter cast holds because createAdapter builds a
        // TravelDealListAdapter unless a patch replaces it.
        if (position >= 0) {
            // The tapped row's deal supplies the id, channel and stid that
            // TravelRouter.openDealDetail needs. The id is unboxed with longValue.
            TravelListDeal travelListDeal = ((TravelDealListAdapter) getItemAdapter()).getItem(position).deal;
            TravelRouter.openDealDetail(getActivity(), travelListDeal.id.longValue(), travelListDeal.channel, travelListDeal.stid);
        }
    }
}
