/*
 * Loads route list cells from the destination homepage service and shows them in a vertical
 * RecyclerView through a PicassoRouteAdapter, reporting progress with setState.
 * TravelRouteListActivity fills config, param and destinationCityId before committing the
 * fragment. onViewCreated sets state 0 and starts loadRouteList, and onRetry starts it again. The
 * request runs on the io scheduler and delivers on the main thread. The success callback stores
 * the cells, picks state 1 or 2 and fills the adapter, while the error callback sets state 3.
 */
package com.meituan.android.travel.route;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonArray;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.data.TravelDestinationPicassoModuleData;
import com.meituan.android.travel.destinationhomepage.retrofit.DestinationHomepageApi;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.picasso.PicassoRouteAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TravelRouteListFragment extends TravelBaseRxDetailFragment implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * config, destinationCityId and param are written by the activity; destinationCityId and param
     * go into the request, and config only goes to the adapter.
     */
    String config;
    /**
     * Built on the first non-empty result and reused for every later one, including results after
     * onRetry.
     */
    PicassoRouteAdapter adapter;
    /**
     * Cells from the last non-null response, written even when the list is empty.
     */
    JsonArray cells;
    String destinationCityId;
    String param;
    RecyclerView recyclerView;

    public TravelRouteListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "449534a9c0ff47cb376edaa445f18437", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "449534a9c0ff47cb376edaa445f18437", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessors that the anonymous success callback uses to read and write cells; setCells
     * returns the value it stored.
     */
    public static JsonArray getCells(TravelRouteListFragment fragment) {
        return fragment.cells;
    }

    public static JsonArray setCells(TravelRouteListFragment fragment, JsonArray cells) {
        fragment.cells = cells;
        return cells;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "54f1a4b2140fc7d5e3a561fc3b5404ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "54f1a4b2140fc7d5e3a561fc3b5404ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    /**
     * Inflates the list layout without attaching it to a parent and gives its RecyclerView a
     * vertical, non-reversed LinearLayoutManager. recyclerView must be set before a non-empty
     * result arrives, because the success path attaches the adapter to it.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25bde9ed531a51f28b6cddaff3c23249", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25bde9ed531a51f28b6cddaff3c23249", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__route_list_view, null, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.route_content_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return inflate;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2c741b84617c726c5d839dc91d2fcff7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2c741b84617c726c5d839dc91d2fcff7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // State 0 is set before the request starts; the callbacks later move it to 1, 2 or 3.
        setState(0);
        loadRouteList();
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b27230132518795546ce37c0fea5b6e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b27230132518795546ce37c0fea5b6e6", new Class[0], Void.TYPE);
        } else {
            loadRouteList();
        }
    }

    private void loadRouteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84e82b8041232a056cdcf721dc90e33b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84e82b8041232a056cdcf721dc90e33b", new Class[0], Void.TYPE);
            return;
        }
        // The request sends the destination city id, the current city id as text, the fixed page
        // name "DestinationListPage", the route param and "mt". Only the unpatched request is
        // subscribed on the io scheduler. Results from either source are observed on the main
        // thread, since both callbacks change views, and avoidStateLoss() is composed in before
        // subscribing.
        Context context = getContext();
        String cityId = this.destinationCityId;
        String routeParam = this.param;
        // Builds the route list request, unless a hotfix patch supplies it.
        (PatchProxy.isSupport(new Object[]{context, cityId, "DestinationListPage", routeParam}, null, DestinationHomepageApi.changeQuickRedirect, true, "9adc4b3b1e4d0c8a779fcdc5dba20b12", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, Observable.class)
                ? (Observable) PatchProxy.accessDispatch(new Object[]{context, cityId, "DestinationListPage", routeParam}, null, DestinationHomepageApi.changeQuickRedirect, true, "9adc4b3b1e4d0c8a779fcdc5dba20b12", new Class[]{Context.class, String.class, String.class, String.class}, Observable.class)
                : DestinationHomepageApi.getBaseService().getPicassoRouteListData(cityId, String.valueOf(CollectionUtils2.getCurrentCityId(context)), "DestinationListPage", routeParam, "mt").subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<TravelDestinationPicassoModuleData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Null data sets state 2. Data whose cells are null or empty (size 0) stores them and
            // sets state 2 without touching the adapter. Any other result, such as three cells,
            // sets state 1 and shows the cells.
            public final void call(TravelDestinationPicassoModuleData travelDestinationPicassoModuleData) {
                if (PatchProxy.isSupport(new Object[]{travelDestinationPicassoModuleData}, this, changeQuickRedirect, false, "531fbd203b89aecdca89d5ccb0e80bdb", 4611686018427387904L, new Class[]{TravelDestinationPicassoModuleData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationPicassoModuleData}, this, changeQuickRedirect, false, "531fbd203b89aecdca89d5ccb0e80bdb", new Class[]{TravelDestinationPicassoModuleData.class}, Void.TYPE);
                } else if (travelDestinationPicassoModuleData != null) {
                    TravelRouteListFragment.setCells(TravelRouteListFragment.this, travelDestinationPicassoModuleData.cells);
                    if (TravelRouteListFragment.getCells(TravelRouteListFragment.this) == null || TravelRouteListFragment.getCells(TravelRouteListFragment.this).size() <= 0) {
                        TravelRouteListFragment.this.setState(2);
                        return;
                    }
                    TravelRouteListFragment.this.setState(1);
                    TravelRouteListFragment travelRouteListFragment = TravelRouteListFragment.this;
                    // Shows the loaded cells, creating the adapter on first use.
                    if (PatchProxy.isSupport(new Object[0], travelRouteListFragment, TravelRouteListFragment.changeQuickRedirect, false, "c302c4d2401fdf4894c4e01194c0ddb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], travelRouteListFragment, TravelRouteListFragment.changeQuickRedirect, false, "c302c4d2401fdf4894c4e01194c0ddb5", new Class[0], Void.TYPE);
                        return;
                    }
                    // The adapter is built once from the cells, config and true, then attached.
                    // setData runs on every non-empty result, so the first result fills the new
                    // adapter and a retry refreshes the same one.
                    if (travelRouteListFragment.adapter == null) {
                        travelRouteListFragment.adapter = new PicassoRouteAdapter(travelRouteListFragment.getContext(), travelRouteListFragment.cells, travelRouteListFragment.config, true);
                        travelRouteListFragment.recyclerView.setAdapter(travelRouteListFragment.adapter);
                    }
                    travelRouteListFragment.adapter.setData(travelRouteListFragment.cells);
                } else {
                    TravelRouteListFragment.this.setState(2);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Any error from the request sets state 3 and leaves cells and the adapter as they
            // were.
            public final void call(Throwable error) {
                if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "e55b1c2a7ecf41a9ae47a42442f007d2", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    TravelRouteListFragment.this.setState(3);
                } else {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "e55b1c2a7ecf41a9ae47a42442f007d2", new Class[]{Throwable.class}, Void.TYPE);
                }
            }
        });
    }
}
