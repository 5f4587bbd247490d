// Stand-in for the hotel compat template's paged list fragment: a pull-to-refresh list of the
// adapter (createAdapter) over the items (buildItems) of the pages its paged data source
// (createDataSource, or its page loader: createPageLoader) loads: the first page once the view exists and on a pull, the next one when
// the list is scrolled to its end. Loading, empty and error states are shown by BaseDetailFragment.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshPagedListFragment<D extends PagedData, I, T> extends BaseDetailFragment
        implements AbsListView.OnScrollListener {

    protected PullToRefreshListView pullToRefreshListView;
    private BaseListAdapter<I> adapter;
    private PagedDataSource<D> dataSource;
    private Object refreshConfig;

    public BaseListAdapter<I> createAdapter() {
        return null;
    }

    /** The page loader of pages that subclasses without a data source give (see createDataSource). */
    public PageLoader<D> createPageLoader() {
        return null;
    }

    /** A load ended with data: all pages so far, after the list shows them. */
    public void bindResult(Object data) {
    }

    /** The pull-to-refresh look of the list (a config by key); kept as given. */
    public void setRefreshConfig(Object config) {
        refreshConfig = config;
    }

    public void setRefreshHelper(Object helper) {
        refreshConfig = helper;
    }

    /** A load ended: data is all pages so far (null with the error when it failed). */
    public void onLoadError(D data, Throwable error) {
    }

    public PagedDataSource<D> createDataSource() {
        return null;
    }

    /** The list items of the loaded data (all pages); none by default. */
    public List buildItems(Object data) {
        return null;
    }

    /** A list row was tapped (position in the adapter); goes to onItemClick. */
    public void onListItemClick(ListView listView, View view, int position, long id) {
        onItemClick(listView, view, position, id);
    }

    /** A list row was tapped (position in the adapter). */
    public void onItemClick(ListView listView, View view, int position, long id) {
    }

    public BaseListAdapter<I> getAdapter() {
        return adapter;
    }

    public BaseListAdapter<I> getListAdapter() {
        return adapter;
    }

    /** The adapter when it is a template list adapter, else null. */
    public TemplateListAdapter<I> getDataAdapter() {
        return adapter instanceof TemplateListAdapter ? (TemplateListAdapter<I>) adapter : null;
    }

    /** Replaces the list's adapter (null empties the list). */
    public void setAdapter(BaseListAdapter<I> listAdapter) {
        adapter = listAdapter;
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setAdapter(listAdapter);
        }
    }

    /** Shows the list (true) or the loading view (false). */
    public void setListShown(boolean shown) {
        setState(shown ? STATE_NORMAL : STATE_LOADING);
    }

    /** Loads the next page, when there is one. */
    public void onLoadMore() {
        if (dataSource != null) {
            dataSource.loadMore();
        }
    }

    /** Shows the pull-to-refresh indicator and loads the first page again. */
    public void startRefresh() {
        setRefreshing(true);
        refresh();
    }

    /** Loads the first page again. */
    public void reload() {
        refresh();
    }

    public ListView getListView() {
        return pullToRefreshListView == null ? null : pullToRefreshListView.getRefreshableView();
    }

    public PagedDataSource<D> getDataSource() {
        return dataSource;
    }

    @Override
    protected View createContentView(Context context) {
        pullToRefreshListView = new PullToRefreshListView(context);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshPagedListFragment.this.onRefresh(refreshView);
            }
        });
        final ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(listView, view, position - listView.getHeaderViewsCount(), id);
            }
        });
        return pullToRefreshListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scroll events start once the whole view (the subclass's too) exists: setting the
        // listener calls onScroll at once.
        pullToRefreshListView.getRefreshableView().setOnScrollListener(this);
        if (adapter == null) {
            adapter = createAdapter();
        }
        if (adapter != null) {
            pullToRefreshListView.setAdapter(adapter);
        }
        if (dataSource == null) {
            dataSource = createDataSource();
            final PageLoader<D> loader = dataSource == null ? createPageLoader() : null;
            if (loader != null) {
                dataSource = new PagedDataSource<D>(null, 0, 0) {
                    @Override
                    public int getTotalCount(D data) {
                        return data instanceof PageData ? loader.getTotalCount((PageData) data) : 0;
                    }

                    @Override
                    public boolean hasMore() {
                        return getData() == null || loader.hasMore(getData());
                    }

                    @Override
                    public void loadData(int start, int limit) {
                        loader.load();
                    }

                    @Override
                    public void loadMoreData(int start, int limit) {
                        loader.loadNext();
                    }
                };
                loader.setCallback(dataSource);
            }
            if (dataSource != null) {
                dataSource.setCallback(new PagedDataCallback<D>() {
                    @Override
                    public void onDataLoaded(D data, Throwable error) {
                        if (isAdded()) {
                            onPageLoaded(data, error);
                        }
                    }
                });
            }
        }
        refresh();
    }

    @SuppressWarnings("unchecked")
    private void onPageLoaded(D data, Throwable error) {
        if (pullToRefreshListView.isRefreshing()) {
            pullToRefreshListView.onRefreshComplete();
        }
        List items = data == null ? null : buildItems(data);
        if (items == null && data instanceof Iterable) {
            items = new ArrayList();
            for (Object item : (Iterable) data) {
                items.add(item);
            }
        }
        if (adapter != null) {
            adapter.setData(items);
        }
        if (error != null && (items == null || items.isEmpty())) {
            setState(STATE_ERROR);
        } else {
            setState(items == null || items.isEmpty() ? STATE_EMPTY : STATE_NORMAL);
        }
        if (error == null && data != null) {
            bindResult(data);
        }
        onLoadError(data, error);
    }

    /** Shows (true) or ends (false) the pull-to-refresh indicator of the list. */
    public void setRefreshing(boolean refreshing) {
        if (pullToRefreshListView == null) {
            return;
        }
        if (refreshing) {
            pullToRefreshListView.setRefreshing();
        } else {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /** The list was pulled: loads the first page again. */
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
    }

    /** Loads the first page again. */
    public void refresh() {
        if (dataSource != null) {
            if (adapter == null || adapter.getCount() == 0) {
                setState(STATE_LOADING);
            }
            dataSource.refresh();
        }
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (dataSource != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            dataSource.loadMore();
        }
    }
}
