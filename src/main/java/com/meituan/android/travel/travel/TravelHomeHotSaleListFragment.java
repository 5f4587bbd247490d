/*
 * Shows a pull-to-refresh list of hot-sale travel deals for one city and opens a deal's detail
 * page when a row is tapped. newInstance stores the city id and name as fragment arguments, and
 * onCreate copies them into fields. Those fields must be set before onActivityCreated starts
 * loader 1, because onCreateLoader builds the HotSaleDealRequest from cityId. Results come back
 * through onLoadFinished, which turns them into TravelDealItem rows with convertData and then
 * creates or refills a TravelDealAdapter2. onRefresh restarts the same loader with a flag that
 * forces a network fetch.
 */
package com.meituan.android.travel.travel;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.singleton.SingletonProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealItem;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.model.request.HotSaleDealRequest;
import com.meituan.android.travel.ui.adapter.TravelDealAdapter2;
import com.meituan.android.travel.utils.DealConverter;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.PullToRefreshListFragment;
import com.sankuai.android.spawn.locate.LocationService;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.List;

public class TravelHomeHotSaleListFragment extends PullToRefreshListFragment<List<TravelListDeal>, TravelDealItem> {
    /**
     * When set, each method here first asks PatchProxy.isSupport whether a replacement is
     * registered; if so, the call is forwarded through accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 unless the "cityId" argument is present; it is used both in the request and in the
     * adapter.
     */
    private long cityId;
    /**
     * Stays null unless the "cityName" argument is present.
     */
    private String cityName;
    private LocationService locator;

    public TravelHomeHotSaleListFragment() {
        // If the constructor is redirected, the return below skips the locator assignment.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4ed81334ca5079e81f4217aee1d5204", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4ed81334ca5079e81f4217aee1d5204", new Class[0], Void.TYPE);
            return;
        }
        this.locator = SingletonProvider.getLocationService();
    }

    @Override
    public final void onLoadFinished(Loader<List<TravelListDeal>> loader, List<TravelListDeal> liveData, Exception e) {
        if (PatchProxy.isSupport(new Object[]{loader, liveData, e}, this, changeQuickRedirect, false, "551d32ef97df81db862fadfc0bd3d89c", 4611686018427387904L, new Class[]{Loader.class, List.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, liveData, e}, this, changeQuickRedirect, false, "551d32ef97df81db862fadfc0bd3d89c", new Class[]{Loader.class, List.class, Exception.class}, Void.TYPE);
            return;
        }
        super.onLoadFinished(loader, liveData, e);
        // Only results from a RequestLoader are turned into rows; any other loader type reaches
        // super only.
        if (loader instanceof RequestLoader) {
            if (e != null) {
                // The error path passes on the raw result, which may be null.
                onLoadFailed(e, liveData);
            } else if (!CollectionUtils.isEmpty(liveData)) {
                // The first non-empty result creates the adapter with the city id and name. Later
                // results reuse it and replace its data, so a refresh does not build a new
                // adapter.
                if (getListAdapter() == null) {
                    TravelDealAdapter2 adapter = new TravelDealAdapter2(getActivity(), this.cityId, this.cityName);
                    adapter.setData(convertData(liveData));
                    setListAdapter(adapter);
                    // Returning here keeps the new adapter's data from being set a second time
                    // below.
                    return;
                }
                ((TravelDealAdapter2) getListAdapter()).setData(convertData(liveData));
            } else {
                // A null or empty result with no error shows the list but leaves the adapter as it
                // was, so any earlier items are kept.
                setListShown(true);
            }
        }
    }

    public static TravelHomeHotSaleListFragment newInstance(long cityId, String cityName) {
        // This is a static method, so the patch check passes a null target and true, and the long
        // id is boxed to fit the Object array.
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), cityName}, null, changeQuickRedirect, true, "7cb580359c0b1e0dd79bc13237bc78d7", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, TravelHomeHotSaleListFragment.class)) {
            return (TravelHomeHotSaleListFragment) PatchProxy.accessDispatch(new Object[]{new Long(cityId), cityName}, null, changeQuickRedirect, true, "7cb580359c0b1e0dd79bc13237bc78d7", new Class[]{Long.TYPE, String.class}, TravelHomeHotSaleListFragment.class);
        }
        TravelHomeHotSaleListFragment fragment = new TravelHomeHotSaleListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads.
        bundle.putLong("cityId", cityId);
        bundle.putString("cityName", cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "21b2984eafcf9a7181000d86f5e0e62f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "21b2984eafcf9a7181000d86f5e0e62f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Each key is checked on its own, so a missing key leaves its field at the default (0 or
        // null) instead of overwriting it.
        if (getArguments() != null) {
            if (getArguments().containsKey("cityId")) {
                this.cityId = getArguments().getLong("cityId");
            }
            if (getArguments().containsKey("cityName")) {
                this.cityName = getArguments().getString("cityName");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "424202493b4a3adbc4953c2a7939114d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "424202493b4a3adbc4953c2a7939114d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Loader id 1 must match the id used in onRefresh. initLoader reuses an existing loader
        // with this id, for example after a configuration change, and passes null args, so the
        // first load is not a forced refresh.
        getLoaderManager().initLoader(1, null, this);
    }

    public Loader<List<TravelListDeal>> onCreateLoader(int id, Bundle args) {
        // The flag starts true and is cleared unless args carry "refresh" set to true. With null
        // args from initLoader it ends up false; with onRefresh's bundle it stays true.
        boolean refresh = true;
        Object[] patchArgs = {new Integer(id), args};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "075cbbd973fcef70a86b897cb69d4f02", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "075cbbd973fcef70a86b897cb69d4f02", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        if (args == null || !args.getBoolean("refresh")) {
            refresh = false;
        }
        HotSaleDealRequest request = new HotSaleDealRequest(getActivity(), this.cityId);
        request.sourceTag = "_btrp2more";
        // a refresh forces a network load, otherwise the cache may be used
        return new RequestLoader(getActivity(), request, refresh ? Request.Origin.NET : Request.Origin.UNSPECIFIED);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "d7f32227bf50fddb4ff7664234f40a74", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "d7f32227bf50fddb4ff7664234f40a74", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onListItemClick(l, v, position, id);
        // Negative positions are ignored. The cast assumes the adapter is the TravelDealAdapter2
        // set in onLoadFinished.
        if (position >= 0) {
            TravelListDeal deal = ((TravelDealAdapter2) getListAdapter()).getItem(position).deal;
            // The analytics event takes the list label, the item-action label, an empty field and
            // the deal id as text.
            AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__list), getString(R.string.trip_travel__list_act_deal_item), "", String.valueOf(deal.id)});
            // The deal's id, channel and stid are passed to the detail screen.
            TravelRouter.startDealDetail(getActivity(), deal.id.longValue(), deal.channel, deal.stid);
        }
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fe8072ffa9d4145b0d9e4f7d527d520", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fe8072ffa9d4145b0d9e4f7d527d520", new Class[0], Void.TYPE);
            return;
        }
        super.onRefresh();
        // onCreateLoader reads this flag to choose Request.Origin.NET over UNSPECIFIED.
        Bundle params = new Bundle();
        params.putBoolean("refresh", true);
        // restartLoader drops the current loader for id 1 and calls onCreateLoader again with
        // these params.
        getLoaderManager().restartLoader(1, params, this);
    }

    @Override
    public final List<TravelDealItem> convertData(List<TravelListDeal> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f84db54bac5e80e0b477e487f80a4ffe", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f84db54bac5e80e0b477e487f80a4ffe", new Class[]{List.class}, List.class);
        }
        // Each deal yields one item, in input order, so an empty input gives an empty list.
        List<TravelDealItem> dealRealItems = new ArrayList<>();
        for (TravelListDeal deal : data) {
            TravelDealItem item = DealConverter.convert(deal, getResources(), null);
            // poiInfo is copied from each deal onto its converted item, so the adapter rows carry
            // it.
            item.poiInfo = deal.poiInfo;
            dealRealItems.add(item);
        }
        return dealRealItems;
    }
}
