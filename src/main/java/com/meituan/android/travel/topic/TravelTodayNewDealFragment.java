/*
 * Shows a paged list of today's new travel deals for one city and opens a deal's detail screen
 * when a row is tapped. There is no factory method, so the "cityId" argument comes only from the
 * host, and onCreate falls back to the city controller's city when that argument is absent or not
 * positive. After onActivityCreated starts loader 100, the request, the location-aware load task,
 * the rows and the adapter come from the four list hooks that the PagedItemListFragment base works
 * with.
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

public class TravelTodayNewDealFragment extends PagedItemListFragment<List<TravelDealBean>, TravelDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved in onCreate and used only by createPageIterator, which passes it to
     * TravelTodayNewDealRequest.
     */
    private long cityId;
    private ICityController cityController;
    /**
     * Refreshed from the locator in createLoadTask. It is protected, so subclasses can read it.
     */
    protected Location location;
    private LocationService locator;

    public TravelTodayNewDealFragment() {
        // Robust hotfix: hand the call to an installed patch, if any.
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "3c2471f3245eaa8c8cffb39e4edceb1a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "3c2471f3245eaa8c8cffb39e4edceb1a", new Class[0], Void.TYPE);
            return;
        }
        // onCreate needs cityController and createLoadTask needs locator, so both are fetched
        // here, before either lifecycle call.
        this.locator = SingletonProvider.getLocationService();
        this.cityController = CityControllerProvider.getCityController();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] params = {bundle};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5d1fc93e97873fb59e0f320a81069150", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5d1fc93e97873fb59e0f320a81069150", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.cityId = getArguments().getLong("cityId");
        }
        // Example: TravelTopicDealListActivity passes -1 when it found no city, and a missing key
        // reads as 0. Both are ≤ 0, so the controller's current city is used instead.
        if (this.cityId <= 0) {
            this.cityId = this.cityController.getCityId();
        }
    }

    public final BaseListAdapter<TravelDealBean> createAdapter() {
        Object[] params = new Object[0];
        // onListItemClick casts the item adapter back to TravelDealListAdapter, so this must stay
        // that type.
        return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "bfed5ff33d3997b23d07ccd5ae8eba59", 4611686018427387904L, new Class[0], BaseListAdapter.class) ? (BaseListAdapter) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "bfed5ff33d3997b23d07ccd5ae8eba59", new Class[0], BaseListAdapter.class) : new TravelDealListAdapter(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] params = {bundle};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1b3e553ab29544516d37302b6413cffe", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1b3e553ab29544516d37302b6413cffe", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Loader id 100 with this fragment as callbacks. An existing loader with that id is reused
        // by initLoader instead of being started again.
        getLoaderManager().initLoader(100, null, this);
    }

    public final List buildItems(Object data) {
        // Pages arrive already as row lists, so the data is cast and returned as is.
        return (List) data;
    }

    public final PageIterator<List<TravelDealBean>> createPageIterator(boolean forceNetwork) {
        Object[] params = {Byte.valueOf(forceNetwork ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ff02f256ecf95cf6d1854d5f0023d781", 4611686018427387904L, new Class[]{Boolean.TYPE}, PageIterator.class)) {
            return (PageIterator) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ff02f256ecf95cf6d1854d5f0023d781", new Class[]{Boolean.TYPE}, PageIterator.class);
        }
        // Paging starts at offset 0 with 20 deals per request, the same 20 given to PageIterator
        // as its page size. forceNetwork selects Request.Origin.NET; otherwise the origin stays
        // UNSPECIFIED.
        TravelTodayNewDealRequest travelTodayNewDealRequest = new TravelTodayNewDealRequest(getActivity(), this.cityId);
        travelTodayNewDealRequest.setLimit(20);
        travelTodayNewDealRequest.setOffset(0);
        return new PageIterator<>(new TravelDealDataSource(travelTodayNewDealRequest, null, getResources()), forceNetwork ? Request.Origin.NET : Request.Origin.UNSPECIFIED, 20);
    }

    public final com.sankuai.android.spawn.task.PageLoadTask<List<TravelDealBean>> createLoadTask(PageIterator<List<TravelDealBean>> pageIterator) {
        Object[] params = {pageIterator};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1dac026d5234585e1630fc9cd3c18b0a", 4611686018427387904L, new Class[]{PageIterator.class}, com.sankuai.android.spawn.task.PageLoadTask.class)) {
            return (com.sankuai.android.spawn.task.PageLoadTask) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1dac026d5234585e1630fc9cd3c18b0a", new Class[]{PageIterator.class}, com.sankuai.android.spawn.task.PageLoadTask.class);
        }
        // Taking the location at task creation means every load, including a refresh, uses the
        // locator's current value.
        this.location = this.locator.getLocation();
        return new com.sankuai.android.spawn.task.PageLoadTask<>(getActivity(), TravelDealDataSource.LOAD_KEY, this.location, true, pageIterator);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        Object[] params = {listView, view, Integer.valueOf(position), new Long(id)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "56f7f0b07a66c1ddbc3f7bcc8ac28584", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "56f7f0b07a66c1ddbc3f7bcc8ac28584", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onListItemClick(listView, view, position, id);
        // Rows at negative positions are skipped. For the rest, the deal's id, channel and stid go
        // to TravelRouter.openDealDetail.
        if (position >= 0) {
            TravelListDeal travelListDeal = ((TravelDealListAdapter) getItemAdapter()).getItem(position).deal;
            TravelRouter.openDealDetail(getActivity(), travelListDeal.id.longValue(), travelListDeal.channel, travelListDeal.stid);
        }
    }
}
