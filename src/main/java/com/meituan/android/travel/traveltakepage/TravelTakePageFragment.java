/*
 * Shows a pull-to-refresh paged list of take-page items for one destination city and location,
 * with the data fetched through TripHomepageClient. The constructor builds one
 * TravelTakePageDataBean and a PagedDataSource around it, and both first loads and load-more go to
 * loadPage. loadPage fetches on an io thread, delivers on the main thread and hands each result to
 * onDataLoaded. onDataLoaded adds a tab header item on the first page and passes the result to the
 * data source, and buildItems turns the bean's poiList into rows for TravelTakePageAdapter.
 * onCreate must run before any load because it reads the arguments and the lifecycle transformer
 * that loadPage uses, and an optional Listener hears every result, or null on failure.
 */
package com.meituan.android.travel.traveltakepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.traveltakepage.bean.DistrictPageListItem;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePagePageableViewModel;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TravelTakePageFragment extends PullToRefreshPagedListFragment<TravelTakePageDataBean, DistrictPageListItem, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by newInstance and kept outside the arguments Bundle; each use checks it for null.
     */
    private Listener listener;

    /**
     * Raw argument strings read in onCreate; loadPage parses them as ints, falling back to 1.
     */
    private String destinationCityId;
    private String locationId;

    /**
     * Obtained from the host activity in onCreate and composed into every request, so delivery
     * follows that activity's lifecycle.
     */
    private Observable.Transformer lifecycleTransformer;

    private TravelTakePageAdapter adapter;
    private PagingStrategy pagingStrategy;

    /**
     * Shared paged state whose view model holds poiList, isEnd and nextStartIndex, read by
     * pagingStrategy, onDataLoaded and reload.
     */
    private TravelTakePageDataBean dataBean;
    /**
     * Created once in the constructor and returned by createDataSource, so the base fragment and
     * the load callbacks work with the same object.
     */
    private PagedDataSource<TravelTakePageDataBean> pageHelper;

    /**
     * Receives each fetched bean on success, or null after an error.
     */
    public interface Listener {
        void onResult(TravelTakePageDataBean dataBean);
    }

    public TravelTakePageFragment(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9bdf46f9042f554478ea1e14e2a6889a", 6917529027641081856L, new Class[]{}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9bdf46f9042f554478ea1e14e2a6889a", new Class[]{}, Void.TYPE);
        }else {
        dataBean = new TravelTakePageDataBean();
        pagingStrategy = new PagingStrategy();
        // The start index is read from the fresh bean, and 20 is the page size, the same value
        // reload uses.
        pageHelper = new PagedDataSource<TravelTakePageDataBean>(dataBean, pagingStrategy.getStartIndex(dataBean), 20) {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Returns Integer.MAX_VALUE whatever the data, so no real total is reported.
            public final int getTotalCount(TravelTakePageDataBean pagedData) {
                return Integer.MAX_VALUE;
}

            public final void loadData(int startIndex, int pageSize) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "7f2a204372ac42227531fa8095165d1c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "7f2a204372ac42227531fa8095165d1c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                }else {
                // Initial loads and further loads both go to loadPage with the offset and size the
                // data source supplies.
                TravelTakePageFragment.this.loadPage(startIndex, pageSize);
                }
        }

            public final void loadMoreData(int startIndex, int pageSize) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "57eef18dc654af6d34b5de8a91e955c3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "57eef18dc654af6d34b5de8a91e955c3", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                }else {
                TravelTakePageFragment.this.loadPage(startIndex, pageSize);
                }
        }
    };
    }
}

    public static TravelTakePageFragment newInstance(String destinationCityId, String locationId,
                                                     Listener listener) {
        if (PatchProxy.isSupport(new Object[]{destinationCityId, locationId, listener}, null, changeQuickRedirect, true, "7730d94ffe37ce3f41115828a07d4c3a", 4611686018427387904L, new Class[]{String.class, String.class, Listener.class}, TravelTakePageFragment.class)){
            return (TravelTakePageFragment)PatchProxy.accessDispatch(new Object[]{destinationCityId, locationId, listener}, null, changeQuickRedirect, true, "7730d94ffe37ce3f41115828a07d4c3a", new Class[]{String.class, String.class, Listener.class}, TravelTakePageFragment.class);
        }else {
        TravelTakePageFragment fragment = new TravelTakePageFragment();
        Bundle bundle = new Bundle();
        // The ids go into the arguments Bundle under the keys that onCreate reads back.
        bundle.putString("destinationcityid", destinationCityId);
        bundle.putString("locationid", locationId);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
        }
    }

    @Override
    public final ListAdapter2<DistrictPageListItem> createAdapter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8d5e40e4a03feae0941070b166808c12", 4611686018427387904L, new Class[]{}, ListAdapter2.class)){
            return (ListAdapter2<DistrictPageListItem>)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8d5e40e4a03feae0941070b166808c12", new Class[]{}, ListAdapter2.class);
        }else {
        // The adapter's cityId parameter receives locationId, which stays null until onCreate has
        // read the arguments.
        adapter = new TravelTakePageAdapter(getContext(), locationId);
        return adapter;
        }
    }

    public final List buildItems(Object pagedData) {
        // This local shadows the dataBean field, so the rows come from the bean that is passed in.
        TravelTakePageDataBean dataBean = (TravelTakePageDataBean) pagedData;
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, "b509a18a073c770661864933ec630414", 4611686018427387904L, new Class[]{TravelTakePageDataBean.class}, List.class)){
            return (List)PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, "b509a18a073c770661864933ec630414", new Class[]{TravelTakePageDataBean.class}, List.class);
        }else {
        // Returns the poiList object itself, including any header item that onDataLoaded added.
        return dataBean.getViewModel().poiList;
        }
}

    public final PagedDataSource<TravelTakePageDataBean> createDataSource() {
        // Returns the same instance on every call rather than creating a new one.
        return this.pageHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "00abcad2586705b62ed4cc7e1dc69878", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "00abcad2586705b62ed4cc7e1dc69878", new Class[]{Bundle.class}, Void.TYPE);
        }else {
        super.onCreate(savedInstanceState);

        // The host activity must be an RxLifecycleActivity, otherwise this cast throws
        // ClassCastException.
        lifecycleTransformer = ((RxLifecycleActivity) getActivity()).bindLifecycle();
        //获取入参
        destinationCityId = getArguments().getString("destinationcityid");
        locationId = getArguments().getString("locationid");
        // Attaches the paging rule, so the data source can ask it for hasMore and getStartIndex.
        pageHelper.setPagingRule(pagingStrategy);
        }
}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a3d749c3a6123b02fde1f1c87ce794c6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a3d749c3a6123b02fde1f1c87ce794c6", new Class[]{View.class, Bundle.class}, Void.TYPE);
        }else {
        super.onViewCreated(view, savedInstanceState);

        // Zero divider height, because the adapter inserts its own divider rows.
        getListView().setDividerHeight(0);

        // Click tracking and a tag are bound to the list view itself here, separate from the
        // per-row tags the adapter sets.
        IcebergTracker.clickEvent(getListView()).bid("b_vdghgxxh");
        IcebergTracker.bindTag(getListView(), "city_district_list");
        IcebergTracker.extras(getListView()).reset();
        }
}

    /**
     * 重新加载
     */
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acff82915200de32d2eaa9942779c6c0", 4611686018427387904L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acff82915200de32d2eaa9942779c6c0", new Class[0], Void.TYPE);
        }else {
        TravelTakePagePageableViewModel viewModel = dataBean.getViewModel();
        // 重置分页状态
        if (PatchProxy.isSupport(new Object[0], viewModel, TravelTakePagePageableViewModel.changeQuickRedirect, false, "d4390d6c4d8fbd8eacf3277b5102c0ed", 4611686018427387904L, new Class[0], Void.TYPE)){
            // A patch registered on the view model class can take over this reset.
            PatchProxy.accessDispatch(new Object[0], viewModel, TravelTakePagePageableViewModel.changeQuickRedirect, false, "d4390d6c4d8fbd8eacf3277b5102c0ed", new Class[0], Void.TYPE);
        }else {
            // Setting isEnd false, zeroing nextStartIndex and clearing poiList makes the next
            // onDataLoaded treat the response as a first page and add the header again.
            viewModel.isEnd = false;
            viewModel.nextStartIndex = 0;
            viewModel.poiList.clear();
        }
        // Requests offset 0 with page size 20 directly, not through the data source.
        loadPage(0, 20);
        // notifyDataSetChanged runs right away, before the asynchronous response arrives.
        adapter.notifyDataSetChanged();
        }
    }

    private void loadPage(int startIndex, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "d61ee8dbff7b83c8375a29ce96a08122", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "d61ee8dbff7b83c8375a29ce96a08122", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }else {
            // Ids that parseIntOrDefault cannot read fall back to 1.
            int cityId = PriceUtils.parseIntOrDefault(destinationCityId, 1);
            int location = PriceUtils.parseIntOrDefault(locationId, 1);
            // The request runs on Schedulers.io(), its callbacks run on the main thread, and
            // compose applies the lifecycle transformer set in onCreate.
            TripHomepageClient.getTakePageData(cityId, location, startIndex, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleTransformer)
                    .subscribe(new Action1<TravelTakePageDataBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void call(TravelTakePageDataBean result) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "007632a707b83ebf98d10e0b085510f6", 4611686018427387904L, new Class[]{TravelTakePageDataBean.class}, Void.TYPE)){
                                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "007632a707b83ebf98d10e0b085510f6", new Class[]{TravelTakePageDataBean.class}, Void.TYPE);
                            }else {
                                // A result that arrives after the fragment has lost its activity
                                // is dropped, and the listener is not told.
                                if (getActivity() == null) {
                                    return;
                                }
                                // onDataLoaded runs first, then the listener receives the same raw
                                // result.
                                onDataLoaded(result);

                                if (listener != null) {
                                    listener.onResult(result);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void call(Throwable error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "c16a32eb18acbb4ddc599e749290eb35", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)){
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "c16a32eb18acbb4ddc599e749290eb35", new Class[]{Throwable.class}, Void.TYPE);
                            }else {
                                // On error the listener gets null and the data source is finished
                                // with no data and the Throwable.
                                if (listener != null) {
                                    listener.onResult(null);
                                }

                                if (pageHelper != null) {
                                    pageHelper.onLoadFinished(null, error);
                                }
                            }
                        }
                    });
        }
}

    private void onDataLoaded(TravelTakePageDataBean result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0a796b05863866cb56d4b9557ec043ee", 4611686018427387904L, new Class[]{TravelTakePageDataBean.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0a796b05863866cb56d4b9557ec043ee", new Class[]{TravelTakePageDataBean.class}, Void.TYPE);
        }else {
        // A null success value finishes the load with neither data nor error.
        if (result == null) {
            pageHelper.onLoadFinished(null, null);
            return;
        }
        // 首次加载将viewModel放入数据源
        if (pagingStrategy.getStartIndex(dataBean) == 0) {
            dataBean.getViewModel().bgColor = result.bgColor;
            dataBean.getViewModel().bgImage = result.bgImage;
            dataBean.getViewModel().tabContent = result.tabContent;
            DistrictPageListItem item = new DistrictPageListItem(1, dataBean.getViewModel());
            dataBean.getViewModel().poiList.add(item);
        }
        // Passes the new bean to the data source as loaded data with no error.
        pageHelper.onLoadFinished(result, null);
        }
}

}
