// Stand-in for the hotel compat template's paged list fragment: a pull-to-refresh list of the
// adapter (createAdapter) over the items (buildItems) of the pages its paged data source
// (createDataSource) loads: the first page once the view exists and on a pull, the next one when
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

import java.util.List;

public class PullToRefreshPagedListFragment<D extends PagedData, I, T> extends BaseDetailFragment
        implements AbsListView.OnScrollListener {

    protected PullToRefreshListView pullToRefreshListView;
    private ListAdapter2<I> adapter;
    private PagedDataSource<D> dataSource;

    public ListAdapter2<I> createAdapter() {
        return null;
    }

    public PagedDataSource<D> createDataSource() {
        return null;
    }

    /** The list items of the loaded data (all pages); none by default. */
    public List buildItems(Object data) {
        return null;
    }

    /** A list row was tapped (position in the adapter). */
    public void onItemClick(ListView listView, View view, int position, long id) {
    }

    public ListAdapter2<I> getAdapter() {
        return adapter;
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
                refresh();
            }
        });
        final ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PullToRefreshPagedListFragment.this.onItemClick(listView, view, position - listView.getHeaderViewsCount(), id);
            }
        });
        return pullToRefreshListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter == null) {
            adapter = createAdapter();
        }
        if (adapter != null) {
            pullToRefreshListView.setAdapter(adapter);
        }
        if (dataSource == null) {
            dataSource = createDataSource();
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
        if (adapter != null) {
            adapter.setData(items);
        }
        if (error != null && (items == null || items.isEmpty())) {
            setState(STATE_ERROR);
        } else {
            setState(items == null || items.isEmpty() ? STATE_EMPTY : STATE_NORMAL);
        }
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
