/*
 * Shows a pull-to-refresh screen that loads a seating-area map for one deal, date and level list
 * and lets the user pick an area to choose seats. onCreate copies the three argument strings into
 * fields. createDataSource builds an Rx request that sends those fields, with headers from
 * HeaderMapUtils, through TravelTicketRetrofit, and registers it under loader id 1 with a child
 * RxLoaderFragment tagged "data". A result arrives in onDataLoaded, which stores it, hands it to
 * the map view and sets the activity title; a failure or a reload request switches to state 2 only
 * while nothing is loaded. Tapping an area with a non-empty URI opens SeatActivity for a result,
 * and RESULT_OK from it closes the host activity.
 */
package com.meituan.android.travel.buy.lion.stageseating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.lion.SeatActivity;
import com.meituan.android.travel.buy.lion.stageseating.data.StageSeatingMapData;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.widgets.StageSeatingMapView;
import com.meituan.hotel.android.compat.template.base.DataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshFragment;
import com.meituan.hotel.android.compat.template.rx.RxDataSource;
import com.meituan.hotel.android.compat.template.rx.RxLoaderFragment;
import com.meituan.hotel.android.compat.template.rx.RxRequest;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class StageSeatingMapFragment extends PullToRefreshFragment<StageSeatingMapData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request parameters copied from the arguments in onCreate; the data request reads them
     * through the static getters below.
     */
    private String dealId;
    private String travelDate;
    private String levelIds;
    private RxLoaderFragment loaderFragment;
    /**
     * Latest loaded result, or null before the first load and after clearData; isDataEmpty treats
     * null as empty.
     */
    private StageSeatingMapData data;
    /**
     * Created in createContentView and dereferenced in onDataLoaded, so a non-null result must not
     * arrive before the content view exists.
     */
    private StageSeatingMapView mapView;

    /**
     * result is cast to StageSeatingMapData, so a result of any other type throws
     * ClassCastException. A null result still clears data and sets a null title, but the map view
     * keeps whatever it showed before.
     */
    public final void onDataLoaded(Object result, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{(StageSeatingMapData) result, error}, this, changeQuickRedirect, false, "59db0e536a44a918cf33f1534f4697d5", 4611686018427387904L, new Class[]{StageSeatingMapData.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(StageSeatingMapData) result, error}, this, changeQuickRedirect, false, "59db0e536a44a918cf33f1534f4697d5", new Class[]{StageSeatingMapData.class, Throwable.class}, Void.TYPE);
            return;
        }
        StageSeatingMapData stageSeatingMapData = (StageSeatingMapData) result;
        this.data = stageSeatingMapData;
        String title = stageSeatingMapData != null ? stageSeatingMapData.title : null;
        if (stageSeatingMapData != null) {
            this.mapView.setData(stageSeatingMapData);
        }
        getActivity().setTitle(title);
    }

    /**
     * Switches to state 2 only when isDataEmpty is true, meaning data is null or reports itself
     * empty; otherwise the map currently shown stays as it is.
     */
    public final void onDataFailed(Throwable error, Object result) {
        if (PatchProxy.isSupport(new Object[]{error, (StageSeatingMapData) result}, this, changeQuickRedirect, false, "55b95975ff1f8d8df7d850a633cfe898", 4611686018427387904L, new Class[]{Throwable.class, StageSeatingMapData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error, (StageSeatingMapData) result}, this, changeQuickRedirect, false, "55b95975ff1f8d8df7d850a633cfe898", new Class[]{Throwable.class, StageSeatingMapData.class}, Void.TYPE);
        } else if (isDataEmpty()) {
            setState(2);
        }
    }

    public StageSeatingMapFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b46aff010d23194a7fe3547ced6dcb6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b46aff010d23194a7fe3547ced6dcb6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessors that let the anonymous classes below read private fields of a given
     * fragment.
     */
    public static StageSeatingMapView getMapView(StageSeatingMapFragment stageSeatingMapFragment) {
        return stageSeatingMapFragment.mapView;
    }

    public static String getDealId(StageSeatingMapFragment stageSeatingMapFragment) {
        return stageSeatingMapFragment.dealId;
    }

    public static String getTravelDate(StageSeatingMapFragment stageSeatingMapFragment) {
        return stageSeatingMapFragment.travelDate;
    }

    public static String getLevelIds(StageSeatingMapFragment stageSeatingMapFragment) {
        return stageSeatingMapFragment.levelIds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "26f5ae52a89102c75e7e32bb9d17612f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "26f5ae52a89102c75e7e32bb9d17612f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments Bundle, as the activity does.
        Bundle arguments = getArguments();
        this.dealId = arguments.getString("dealId");
        this.travelDate = arguments.getString("travelDate");
        this.levelIds = arguments.getString("levelIds");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c8ed1d17390fe49bcb5c3f1379f20007", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c8ed1d17390fe49bcb5c3f1379f20007", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef9970589fb2b6d32f126c3ebead6002", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef9970589fb2b6d32f126c3ebead6002", new Class[0], View.class);
        }
        // pullToRefreshView is inherited; setFillViewport stretches the scroll content to the
        // viewport height so the MATCH_PARENT map fills the screen.
        pullToRefreshView.getScrollView().setFillViewport(true);
        Context context = getContext();
        this.mapView = new StageSeatingMapView(context);
        this.mapView.setBackgroundColor(-11447454);
        // Clicks on the whole view go to the shared handler, which forwards them to onViewClicked;
        // area taps are delivered separately through the area listener set below.
        this.mapView.setOnClickListener(StageSeatingClickHandler.getInstance());
        // Registers the view with IcebergTracker here; the area listener later passes the same
        // view to reportClick.
        IcebergTracker.bindTag(this.mapView, "stage_seating_map_view");
        IcebergTracker.clickEvent(this.mapView).bid("b_IczDe").channel("travel");
        this.mapView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mapView.setOnAreaClickListener(new StageSeatingMapView.AreaClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(StageSeatingMapView.SeatingArea area) {
                if (PatchProxy.isSupport(new Object[]{area}, this, changeQuickRedirect, false, "84bede2335d063d7953e39d845dd6d34", 4611686018427387904L, new Class[]{StageSeatingMapView.SeatingArea.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{area}, this, changeQuickRedirect, false, "84bede2335d063d7953e39d845dd6d34", new Class[]{StageSeatingMapView.SeatingArea.class}, Void.TYPE);
                    return;
                }
                // The click is reported before the URI is checked, so taps on areas without a URI
                // are still reported.
                IcebergTracker.reportClick(StageSeatingMapFragment.getMapView(StageSeatingMapFragment.this));
                String uri = area.getUri();
                // An area with a null or empty URI does nothing beyond the report.
                if (!TextUtils.isEmpty(uri)) {
                    Intent intent = new Intent(StageSeatingMapFragment.this.getActivity(), SeatActivity.class);
                    Uri.Builder builder = new Uri.Builder();
                    // The area URI travels as the url query parameter of a URI that has only a
                    // query part, together with the localized select-seat string as title.
                    builder.appendQueryParameter("url", uri).appendQueryParameter("title", StageSeatingMapFragment.this.getString(R.string.trip_travel__select_seat));
                    intent.setData(builder.build());
                    // Request code 1 is the one matched in onActivityResult.
                    StageSeatingMapFragment.this.startActivityForResult(intent, 1);
                }
            }
        });
        return this.mapView;
    }

    // Clicks on the map view itself are consumed without further action.
    public static void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "6fdd6dda47ec46f1937b7e21eeeeef35", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "6fdd6dda47ec46f1937b7e21eeeeef35", new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "b82e777e13711eacbcfb486f823bf3cd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "b82e777e13711eacbcfb486f823bf3cd", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK (-1) closes the host. For example, backing out of
        // SeatActivity gives RESULT_CANCELED (0) and keeps the map open. The getActivity check
        // skips the finish when the fragment is detached.
        if (1 == requestCode && -1 == resultCode && getActivity() != null) {
            getActivity().finish();
        }
    }

    public final boolean isDataEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86df84920d650ecece59e14baa5eac4c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86df84920d650ecece59e14baa5eac4c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Null data counts as empty, so this returns true before the first load and after
        // clearData.
        return this.data != null ? this.data.isEmpty() : true;
    }

    public final void onReloadRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4da82c9a372fbb5943475c33e7b2919", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4da82c9a372fbb5943475c33e7b2919", new Class[0], Void.TYPE);
        } else if (isDataEmpty()) {
            setState(2);
        }
    }

    public final DataSource<StageSeatingMapData> createDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "875a2be2eced1a0230204a2bc3c14b82", 4611686018427387904L, new Class[0], DataSource.class)) {
            return (DataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "875a2be2eced1a0230204a2bc3c14b82", new Class[0], DataSource.class);
        }
        // Reuses a loader fragment that the child FragmentManager restored under the tag data, so
        // a recreated fragment keeps its existing loader instead of building a second one.
        if (this.loaderFragment == null) {
            RxLoaderFragment restored = (RxLoaderFragment) getChildFragmentManager().findFragmentByTag("data");
            this.loaderFragment = restored != null ? restored : new RxLoaderFragment();
        }
        // Adds the loader only when nothing is registered under the tag. On the first call the
        // lookup is null and the new loader is added; a restored loader is already present, so
        // this step is skipped.
        if (getChildFragmentManager().findFragmentByTag("data") == null) {
            getChildFragmentManager().beginTransaction().add(this.loaderFragment, "data").commit();
        }
        // The header map is computed once, when the data source is created, and every observable
        // built by the request reuses it.
        Map<String, String> fetchHeaders = HeaderMapUtils.fetchHeaders("GET", ((TravelUrlUtils) null).toLvyouPath("trade/ticket/deal/book_extend/area/get/v4"));
        RxDataSource dataSource = new RxDataSource();
        dataSource.setRequest(new RxRequest<StageSeatingMapData, Void, Bundle>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final /* synthetic */ Object transform(Object value) {
                // Passes the value through unchanged apart from the cast.
                return (StageSeatingMapData) value;
            }

            @Override
            public final /* synthetic */ Object getDefaultData() {
                // Returns null as the default value.
                return null;
            }

            @Override
            public final rx.Observable<StageSeatingMapData> createObservable(Bundle bundle) {
                // The bundle argument is not used; dealId, travelDate and levelIds are read from
                // the enclosing fragment at the moment the observable is built.
                return PatchProxy.isSupport(new Object[]{(Void) null}, this, changeQuickRedirect, false, "1b1a136125885e4b6358dcb78f98163d", 4611686018427387904L, new Class[]{Bundle.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{(Void) null}, this, changeQuickRedirect, false, "1b1a136125885e4b6358dcb78f98163d", new Class[]{Bundle.class}, rx.Observable.class) : TravelTicketRetrofit.getStageSeatingMapData(fetchHeaders, StageSeatingMapFragment.getDealId(StageSeatingMapFragment.this), StageSeatingMapFragment.getTravelDate(StageSeatingMapFragment.this), StageSeatingMapFragment.getLevelIds(StageSeatingMapFragment.this));
            }

            @Override
            public final void onObservableReady(rx.Observable observable) {
            }
        });
        // Loader id 1 is set on the source and then read back as the key for registering it with
        // the loader fragment.
        dataSource.setLoaderId(1);
        this.loaderFragment.addDataSource(dataSource, dataSource.getLoaderId());
        return dataSource;
    }

    @Override
    public final void onRefreshStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b02e9490b1d03c58a3096cb1387bd314", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b02e9490b1d03c58a3096cb1387bd314", new Class[0], Void.TYPE);
            return;
        }
        super.onRefreshStart();
        // Resets to state 0 and drops the old data before reloading, so a failure during this
        // refresh finds isDataEmpty true and shows state 2.
        setState(0);
        clearData();
    }

    @Override
    public final void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fc1a6588457f8cd8ee666ca59dda73f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fc1a6588457f8cd8ee666ca59dda73f", new Class[0], Void.TYPE);
            return;
        }
        // Clears the local copy first, so isDataEmpty already reports true while the base class
        // clears its own state.
        this.data = null;
        super.clearData();
    }
}
