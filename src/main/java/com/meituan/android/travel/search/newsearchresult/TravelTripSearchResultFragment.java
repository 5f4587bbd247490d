/*
 * Builds a pull-to-refresh search result list from a single network load. onActivityCreated
 * registers a SearchResultLoadBlock with the query, chosen city id and located city id, subscribes
 * to the ripperPresenter stream for dataKey, and then requests data. Each emission calls
 * completeRefresh and sets the page state. A non-empty result is put into the shared whiteboard
 * under the POI, city and tab keys, and the load is logged through TravelTripStatistics.
 * createBlockList builds the blocks that read that whiteboard. Refresh and retry reissue the
 * request under the same dataKey.
 */
package com.meituan.android.travel.search.newsearchresult;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.recycler.DividerDecoration;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationBase;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshRecyclerViewRipperFragment;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;
import com.meituan.android.travel.search.newsearchresult.block.CityHeadBlock;
import com.meituan.android.travel.search.newsearchresult.block.CityHeadPresenter;
import com.meituan.android.travel.search.newsearchresult.block.PoiHeadBlock;
import com.meituan.android.travel.search.newsearchresult.block.SearchResultPresenter;
import com.meituan.android.travel.search.newsearchresult.block.SpacerPresenter;
import com.meituan.android.travel.search.newsearchresult.block.SpacerView;
import com.meituan.android.travel.search.newsearchresult.tabblock.SearchResultTabBlock;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * ripperPresenter, setState, completeRefresh, getRecyclerView and addOnRecyclerScrollListener are
 * inherited from TravelPullToRefreshRecyclerViewRipperFragment, and every block in createBlockList
 * shares that one ripperPresenter.
 */
public class TravelTripSearchResultFragment extends TravelPullToRefreshRecyclerViewRipperFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Event.getKey of TravelTripSearchResultData names the load model, the observable subscribed
     * to and every requestData call, so these three must use the same key to meet.
     */
    public static final String dataKey;
    /**
     * cityId and query are read from the arguments in onCreate and copied into the load block in
     * onActivityCreated.
     */
    private String cityId;
    private String query;

    static {
        String key = null;
        // When PatchProxy reports a patch, the patched code runs instead and key stays null, so
        // dataKey ends up null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "397dd8b2c9f1de7e1f2658f719979319", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "397dd8b2c9f1de7e1f2658f719979319", new Class[0], Void.TYPE);
        } else {
            key = Event.getKey(TravelTripSearchResultData.class);
        }
        dataKey = key;
    }

    public TravelTripSearchResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cd72e69a93cf596d8907d522b0e4a9f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cd72e69a93cf596d8907d522b0e4a9f", new Class[0], Void.TYPE);
        }
    }

    /**
     * A static wrapper around completeRefresh, called first on every emission whatever its type.
     */
    public static void finishRefresh(TravelTripSearchResultFragment travelTripSearchResultFragment) {
        travelTripSearchResultFragment.completeRefresh();
    }

    /**
     * All three accessors return the same ripperPresenter. Only the data keys passed to putValue
     * keep the POI, city and tab data apart.
     */
    public static TravelWhiteBoard getPoiPresenter(TravelTripSearchResultFragment travelTripSearchResultFragment) {
        return travelTripSearchResultFragment.ripperPresenter;
    }

    public static TravelWhiteBoard getCityPresenter(TravelTripSearchResultFragment travelTripSearchResultFragment) {
        return travelTripSearchResultFragment.ripperPresenter;
    }

    public static TravelWhiteBoard getTabPresenter(TravelTripSearchResultFragment travelTripSearchResultFragment) {
        return travelTripSearchResultFragment.ripperPresenter;
    }

    /**
     * str is the search text and str2 the city id, stored under "query" and "cityid"; onCreate
     * reads those same two keys back, so they must stay in step.
     */
    public static TravelTripSearchResultFragment newInstance(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "93f7c453476bb10557a17cf275fda6d4", 4611686018427387904L, new Class[]{String.class, String.class}, TravelTripSearchResultFragment.class)) {
            return (TravelTripSearchResultFragment) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "93f7c453476bb10557a17cf275fda6d4", new Class[]{String.class, String.class}, TravelTripSearchResultFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("query", str);
        bundle.putString("cityid", str2);
        TravelTripSearchResultFragment travelTripSearchResultFragment = new TravelTripSearchResultFragment();
        travelTripSearchResultFragment.setArguments(bundle);
        return travelTripSearchResultFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // As in every method here, a registered patch runs through accessDispatch in place of the
        // body, and the method then returns.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "07cc84e867030a04e808c8bf3fb24ad1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "07cc84e867030a04e808c8bf3fb24ad1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The arguments are expected to be set through newInstance; if getArguments returns null,
        // the next line throws.
        Bundle arguments = getArguments();
        this.query = arguments.getString("query");
        this.cityId = arguments.getString("cityid");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5146e29d2564b0b8437cd79a4f11912f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5146e29d2564b0b8437cd79a4f11912f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // The block's fields are filled before putModel registers it, and requestData runs last,
        // so the subscriber is attached before the first request goes out.
        SearchResultLoadBlock loadBlock = new SearchResultLoadBlock(this.dataKey, this);
        String locateCityId = String.valueOf(CollectionUtils2.getLocateCityId(getContext()));
        loadBlock.cityId = this.cityId;
        loadBlock.locateCityId = locateCityId;
        loadBlock.keyword = this.query;
        this.ripperPresenter.putModel(loadBlock);
        // Dispatches on the emission's runtime type: a Throwable sets state 3 with no tracking,
        // non-empty data sets state 1 and is tracked true, and empty data or any other object sets
        // state 2 and is tracked false.
        this.ripperPresenter.getObservable(this.dataKey, Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e4cc143414303e7eaac01168a44801cd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e4cc143414303e7eaac01168a44801cd", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                TravelTripSearchResultFragment.finishRefresh(TravelTripSearchResultFragment.this);
                if (obj instanceof Throwable) {
                    TravelTripSearchResultFragment.this.setState(3);
                } else if (obj instanceof TravelTripSearchResultData) {
                    TravelTripSearchResultData travelTripSearchResultData = (TravelTripSearchResultData) obj;
                    // An empty result skips every putValue call, so the blocks receive no new data
                    // for it.
                    if (travelTripSearchResultData.isEmpty()) {
                        TravelTripSearchResultFragment.this.setState(2);
                        TravelTripStatistics.trackSearchResult(false);
                        return;
                    }
                    // The POI and city keys both receive the whole result object, while the tab
                    // key under "search_result_tab_data" receives only
                    // getTripSearchResultTabData().
                    TravelTripSearchResultFragment.this.setState(1);
                    TravelTripSearchResultFragment.getPoiPresenter(TravelTripSearchResultFragment.this).putValue(Event.getKey(TravelTripSearchResultData.Poi.class), travelTripSearchResultData);
                    TravelTripSearchResultFragment.getCityPresenter(TravelTripSearchResultFragment.this).putValue(Event.getKey(TravelTripSearchResultData.City.class), travelTripSearchResultData);
                    TravelTripSearchResultFragment.getTabPresenter(TravelTripSearchResultFragment.this).putValue("search_result_tab_data", travelTripSearchResultData.getTripSearchResultTabData());
                    TravelTripStatistics.trackSearchResult(true);
                } else {
                    // An object that is neither a Throwable nor result data is handled like an
                    // empty result.
                    TravelTripSearchResultFragment.this.setState(2);
                    TravelTripStatistics.trackSearchResult(false);
                }
            }
        });
        requestData();
    }

    @Override
    public final List<RipperBlock2> createBlockList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddf694bf4e1104a99ad93289a64958a7", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddf694bf4e1104a99ad93289a64958a7", new Class[0], List.class);
        }
        Context context = getContext();
        List createBlockList = super.createBlockList();
        createBlockList.add(new WeaverBlock(new SearchResultPresenter(context, new CityHeadBlock(context)), this.ripperPresenter));
        createBlockList.add(new WeaverBlock(new CityHeadPresenter(context, new PoiHeadBlock(context)), this.ripperPresenter));
        // The tab block gets the shared whiteboard and the RecyclerView itself.
        SearchResultTabBlock searchResultTabBlock = new SearchResultTabBlock(context, this.ripperPresenter, getRecyclerView());
        // The tab block's scroll listener is registered so it receives the list's scroll events;
        // getScrollListener must return an OnRecyclerScrollListener, or this cast throws.
        addOnRecyclerScrollListener((OnRecyclerScrollListener) searchResultTabBlock.getScrollListener());
        createBlockList.add(searchResultTabBlock);
        // A spacer block is appended last, after the tab block.
        createBlockList.add(new WeaverBlock(new SpacerPresenter(getContext(), new SpacerView(getContext(), -1, 40)), this.ripperPresenter));
        return createBlockList;
    }

    @Override
    public final RecyclerDecorationProvider createRecyclerLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c743b6cfb8dd18e467b383c6b0a298d", 4611686018427387904L, new Class[0], RecyclerDecorationProvider.class)) {
            return (RecyclerDecorationProvider) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c743b6cfb8dd18e467b383c6b0a298d", new Class[0], RecyclerDecorationProvider.class);
        }
        return new RecyclerDecorationProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Picks decorations per block by its view layer: CityHeadBlock and PoiHeadBlock views
            // get one divider 10 high, and every other block gets null, meaning no decoration.
            public final List<RecyclerDecorationBase> createDecorations(Bundle bundle, RecyclerView recyclerView, RipperBlock2 ripperBlock2) {
                if (PatchProxy.isSupport(new Object[]{bundle, recyclerView, ripperBlock2}, this, changeQuickRedirect, false, "7d0d03a43afdc56f587a048346e523ec", 4611686018427387904L, new Class[]{Bundle.class, RecyclerView.class, RipperBlock2.class}, List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[]{bundle, recyclerView, ripperBlock2}, this, changeQuickRedirect, false, "7d0d03a43afdc56f587a048346e523ec", new Class[]{Bundle.class, RecyclerView.class, RipperBlock2.class}, List.class);
                } else if ((ripperBlock2.getViewLayer() instanceof CityHeadBlock) || (ripperBlock2.getViewLayer() instanceof PoiHeadBlock)) {
                    DividerDecoration decoration = new DividerDecoration(TravelTripSearchResultFragment.this.getContext());
                    decoration.setHeight(10);
                    decoration.setColor(-657927);
                    return Collections.singletonList(decoration);
                } else {
                    return null;
                }
            }
        };
    }

    /**
     * Used for the first load and for retry; after issuing the request it resets the state to 0
     * until the subscriber sets 1, 2 or 3.
     */
    private void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec2ab506d5539747f5487dfd4b772a5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec2ab506d5539747f5487dfd4b772a5d", new Class[0], Void.TYPE);
            return;
        }
        this.ripperPresenter.requestData(this.dataKey);
        setState(0);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> dVar) {
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect, false, "89335f2a2bded279cb4982250d86e2f1", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect, false, "89335f2a2bded279cb4982250d86e2f1", new Class[]{PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        super.onRefresh(dVar);
        this.ripperPresenter.requestData(this.dataKey);
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb96d4d0a772eac5d2b466af25c52b3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb96d4d0a772eac5d2b466af25c52b3a", new Class[0], Void.TYPE);
            return;
        }
        super.onRetry();
        requestData();
    }
}
