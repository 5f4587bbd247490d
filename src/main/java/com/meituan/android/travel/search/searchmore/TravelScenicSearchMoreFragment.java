/*
 * Shows paged scenic search-more results. A PagedDataSource built in the constructor pages in
 * steps of 20 and routes first and later loads to loadPage, which calls searchAll on the io
 * scheduler and delivers results on the main thread. Each emitted unit is wrapped in a new
 * SearchMoreBean and passed to the data source via onDataLoaded; buildItems reads rows from a
 * bean's view model list. City, type and keyword travel from newInstance's arguments into fields
 * in onCreate, which also stores the lifecycle transformer loadPage composes. Most methods first
 * let PatchProxy run a Robust patch instead.
 */
package com.meituan.android.travel.search.searchmore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchResultApi;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;
import com.meituan.android.travel.search.searchmore.bean.PageableSearchMoreDisruptor;
import com.meituan.android.travel.search.searchmore.bean.SearchMoreBean;
import com.meituan.android.travel.search.searchmore.bean.SearchMorePageListItem;
import com.meituan.android.travel.search.searchmore.bean.TravelSearchMorePageableViewModel;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;

public class TravelScenicSearchMoreFragment extends PullToRefreshPagedListFragment<SearchMoreBean, SearchMorePageListItem, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createAdapter; resetAndReload calls notifyDataSetChanged on it, so it must exist
     * before any reset.
     */
    private SearchMoreAdapter adapter;
    private long cityId;
    /**
     * Returned by createDataSource and the receiver of every onDataLoaded call made from the
     * loadPage callbacks.
     */
    private PagedDataSource<SearchMoreBean> pageHelper;
    private String searchType;
    private String keyword;
    /**
     * Seed bean handed to the data source and to the disruptor for the start index; resetAndReload
     * clears its view model.
     */
    private SearchMoreBean bean;
    private PageableSearchMoreDisruptor disruptor;

    /**
     * Lifecycle transformer from the host activity, set in onCreate and composed into every
     * request; loadPage must not run before it is set.
     */
    private Observable.Transformer requestSubscriber;

    public TravelScenicSearchMoreFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43fee2b3daef1f98c5d1d04b4824ae57", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43fee2b3daef1f98c5d1d04b4824ae57", new Class[0], Void.TYPE);
            return;
        }
        this.bean = new SearchMoreBean();
        this.disruptor = new PageableSearchMoreDisruptor();
        // The start index comes from the disruptor for the seed bean and the page size is 20, the
        // same count resetAndReload requests.
        this.pageHelper = new PagedDataSource<SearchMoreBean>(this.bean, this.disruptor.getStartIndex(this.bean), 20) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Reports Integer.MAX_VALUE for any data, so the total count sets no upper bound on
            // how far paging goes.
            public final int getTotalCount(SearchMoreBean data) {
                return Integer.MAX_VALUE;
            }

            // First loads and load-more take the same path; the two ints reach loadPage as start
            // and count, e.g. (0, 20) for a first page.
            public final void loadData(int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "326cc3f89b912178e8fb3661d664fdec", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "326cc3f89b912178e8fb3661d664fdec", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                TravelScenicSearchMoreFragment.this.loadPage(i, i2);
            }

            public final void loadMoreData(int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "7feb435d8d618644b217c0d1e5331bc9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "7feb435d8d618644b217c0d1e5331bc9", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                TravelScenicSearchMoreFragment.this.loadPage(i, i2);
            }
        };
    }

    /**
     * Casts the untyped argument to SearchMoreBean, so any other type throws ClassCastException,
     * then returns the list held by the bean's view model as the rows to show.
     */
    public final List buildItems(Object beanObject) {
        SearchMoreBean bean = (SearchMoreBean) beanObject;
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "40d56a58b5be5942988b2abd94fcaa21", 4611686018427387904L, new Class[]{SearchMoreBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "40d56a58b5be5942988b2abd94fcaa21", new Class[]{SearchMoreBean.class}, List.class);
        }
        return bean.getViewModel().list;
    }

    /**
     * Stores cityId, pkw and type in the arguments Bundle that onCreate reads back; cityId must be
     * non-null because it is unboxed with longValue.
     */
    public static TravelScenicSearchMoreFragment newInstance(Long cityId, String type, String keyword) {
        if (PatchProxy.isSupport(new Object[]{cityId, type, keyword}, null, changeQuickRedirect, true, "8854ee9d11690fba84a93c00774a0c96", 4611686018427387904L, new Class[]{Long.class, String.class, String.class}, TravelScenicSearchMoreFragment.class)) {
            return (TravelScenicSearchMoreFragment) PatchProxy.accessDispatch(new Object[]{cityId, type, keyword}, null, changeQuickRedirect, true, "8854ee9d11690fba84a93c00774a0c96", new Class[]{Long.class, String.class, String.class}, TravelScenicSearchMoreFragment.class);
        }
        TravelScenicSearchMoreFragment fragment = new TravelScenicSearchMoreFragment();
        Bundle args = new Bundle();
        args.putLong("cityId", cityId.longValue());
        args.putString("pkw", keyword);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a087cce5325110d8e7597cdf19773a28", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a087cce5325110d8e7597cdf19773a28", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The host must be an RxLifecycleActivity or this cast throws ClassCastException; its
        // bindLifecycle transformer is applied to each request in loadPage.
        this.requestSubscriber = ((RxLifecycleActivity) getActivity()).bindLifecycle();
        // Attaches to the data source the same disruptor whose getStartIndex supplied its initial
        // start index in the constructor.
        this.pageHelper.setDisruptor(this.disruptor);
        // getArguments must be non-null, so the fragment has to be built through newInstance; a
        // missing cityId reads as 0 and missing strings as null.
        this.cityId = getArguments().getLong("cityId");
        this.searchType = getArguments().getString("type");
        this.keyword = getArguments().getString("pkw");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b6e2974ec1c95839f839248f5cc1c398", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b6e2974ec1c95839f839248f5cc1c398", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Clearing the divider leaves the PoiCellView rows with no separator lines between them.
        getListView().setDivider(null);
    }

    public final ListAdapter2<SearchMorePageListItem> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc7960abd5e623f413a7b527dae7440f", 4611686018427387904L, new Class[0], ListAdapter2.class)) {
            return (ListAdapter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc7960abd5e623f413a7b527dae7440f", new Class[0], ListAdapter2.class);
        }
        this.adapter = new SearchMoreAdapter(getContext());
        SearchMoreAdapter searchMoreAdapter = this.adapter;
        long cityId = this.cityId;
        // Copies the city from the arguments into the adapter; this.cityId is only filled in
        // onCreate, so an adapter created before that would carry 0.
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, searchMoreAdapter, SearchMoreAdapter.changeQuickRedirect, false, "b7b2d4c221302286469feb079a96f697", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, searchMoreAdapter, SearchMoreAdapter.changeQuickRedirect, false, "b7b2d4c221302286469feb079a96f697", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            searchMoreAdapter.cityId = cityId;
        }
        return this.adapter;
    }

    public final PagedDataSource<SearchMoreBean> createDataSource() {
        return this.pageHelper;
    }

    public final void resetAndReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31f1318df3694ab7cb6ceb8313b633a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31f1318df3694ab7cb6ceb8313b633a4", new Class[0], Void.TYPE);
            return;
        }
        // Returns the seed bean's view model to its first-page state: not ended, next start 0, no
        // rows. The patch check guards the view model's own reset.
        TravelSearchMorePageableViewModel viewModel = this.bean.getViewModel();
        if (PatchProxy.isSupport(new Object[0], viewModel, TravelSearchMorePageableViewModel.changeQuickRedirect, false, "553875be08bbcee144b30128ff98ef75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], viewModel, TravelSearchMorePageableViewModel.changeQuickRedirect, false, "553875be08bbcee144b30128ff98ef75", new Class[0], Void.TYPE);
        } else {
            viewModel.isEnd = false;
            viewModel.nextStartIndex = 0;
            viewModel.list.clear();
        }
        // The request is asynchronous, so notifyDataSetChanged runs first and the list shows empty
        // until the new first page arrives.
        loadPage(0, 20);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf995088c9003054596892019fca2796", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf995088c9003054596892019fca2796", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // A page view is reported on every resume, so returning from an opened result reports it
        // again.
        ScenicSearchTracker.trackScenicListPageView();
    }

    private void loadPage(final int start, final int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(count)}, this, changeQuickRedirect, false, "00c8fe10d2a8d9cd78fb25718de3cfcf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(count)}, this, changeQuickRedirect, false, "00c8fe10d2a8d9cd78fb25718de3cfcf", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // searchAll runs on the io scheduler and its results are observed on the main thread;
        // compose applies the transformer stored in onCreate. Each emitted unit leads to one
        // onDataLoaded call via appendCell.
        ScenicSearchResultApi.searchAll(this.cityId, this.keyword, this.searchType, start, count).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.requestSubscriber).subscribe(new rx.functions.Action1<ScenicSearchCellUnit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(ScenicSearchCellUnit scenicSearchCellUnit) {
                if (PatchProxy.isSupport(new Object[]{scenicSearchCellUnit}, this, changeQuickRedirect, false, "fb43fd520a76bf13bae67d76bcaf9139", 4611686018427387904L, new Class[]{ScenicSearchCellUnit.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scenicSearchCellUnit}, this, changeQuickRedirect, false, "fb43fd520a76bf13bae67d76bcaf9139", new Class[]{ScenicSearchCellUnit.class}, Void.TYPE);
                } else if (TravelScenicSearchMoreFragment.this.getActivity() != null) {
                    // Results that arrive after the fragment has lost its activity are dropped, so
                    // the data source is not fed while the fragment has no host.
                    TravelScenicSearchMoreFragment.appendCell(TravelScenicSearchMoreFragment.this, scenicSearchCellUnit);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "eaf246aca7fa159a024db7c7f5dfc209", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "eaf246aca7fa159a024db7c7f5dfc209", new Class[]{Throwable.class}, Void.TYPE);
                } else if (TravelScenicSearchMoreFragment.getPageHelperOf(TravelScenicSearchMoreFragment.this) != null) {
                    // A failed request reaches the data source as null data plus the throwable, so
                    // the data source receives the failure itself.
                    TravelScenicSearchMoreFragment.getPageHelperOf(TravelScenicSearchMoreFragment.this).onDataLoaded(null, throwable);
                }
            }
        });
    }

    /**
     * Static accessor through which the anonymous error callback in loadPage reaches pageHelper.
     */
    public static PagedDataSource getPageHelperOf(TravelScenicSearchMoreFragment fragment) {
        return fragment.pageHelper;
    }

    /**
     * A non-null unit is wrapped in a new SearchMoreBean, not the seed bean, before reaching the
     * data source. A null unit is reported as a load with neither data nor error.
     */
    public static void appendCell(TravelScenicSearchMoreFragment fragment, ScenicSearchCellUnit scenicSearchCellUnit) {
        if (PatchProxy.isSupport(new Object[]{scenicSearchCellUnit}, fragment, changeQuickRedirect, false, "73918ce008e32def6ae1d615f3f99f55", 4611686018427387904L, new Class[]{ScenicSearchCellUnit.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicSearchCellUnit}, fragment, changeQuickRedirect, false, "73918ce008e32def6ae1d615f3f99f55", new Class[]{ScenicSearchCellUnit.class}, Void.TYPE);
        } else if (scenicSearchCellUnit != null) {
            SearchMoreBean bean = new SearchMoreBean();
            bean.scenicSearchCellUnit = scenicSearchCellUnit;
            fragment.pageHelper.onDataLoaded(bean, null);
        } else {
            fragment.pageHelper.onDataLoaded(null, null);
        }
    }
}
