// Stand-in for the hotel compat template's paged recycler fragment: a pull-to-refresh recycler
// view of the adapter (createAdapter) over the items (buildItems) of the pages its paged data
// source (createDataSource) loads: the first page once the view exists, on a pull, reload or
// refreshData, the next one when the list is scrolled to its end.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class PullToRefreshPagedRecyclerViewFragment<D extends PagedData, I, T> extends BaseDetailFragment {

    protected PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private PagedAdapter<I> adapter;
    /** Subclasses that load pages themselves hand them to it (it is a PagedCallback). */
    protected PagedDataSource<D> dataSource;

    public PagedAdapter<I> createAdapter() {
        return null;
    }

    public PagedDataSource<D> createDataSource() {
        return null;
    }

    public List buildItems(Object data) {
        return null;
    }

    public RecyclerView getRecyclerView() {
        return pullToRefreshRecyclerView == null ? null : pullToRefreshRecyclerView.getRefreshableView();
    }

    public PagedAdapter<I> getPagedAdapter() {
        return adapter;
    }

    @Override
    protected View createContentView(Context context) {
        pullToRefreshRecyclerView = new PullToRefreshRecyclerView(context);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reload();
            }
        });
        pullToRefreshRecyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (dataSource != null && manager instanceof LinearLayoutManager && manager.getItemCount() > 0
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    dataSource.loadMore();
                }
            }
        });
        return pullToRefreshRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter == null) {
            adapter = createAdapter();
        }
        if (adapter != null) {
            getRecyclerView().setAdapter(adapter);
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
        reload();
    }

    @SuppressWarnings("unchecked")
    private void onPageLoaded(D data, Throwable error) {
        if (pullToRefreshRecyclerView.isRefreshing()) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
        List items = data == null ? null : buildItems(data);
        if (adapter != null) {
            adapter.setItems(items);
        }
        if (error != null && (items == null || items.isEmpty())) {
            setState(STATE_ERROR);
        } else {
            setState(items == null || items.isEmpty() ? STATE_EMPTY : STATE_NORMAL);
        }
    }

    /** Shows or stops the pull-to-refresh indicator. */
    public void setRefreshing(boolean refreshing) {
        if (pullToRefreshRecyclerView == null) {
            return;
        }
        if (refreshing) {
            pullToRefreshRecyclerView.setRefreshing();
        } else if (pullToRefreshRecyclerView.isRefreshing()) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /** Loads the first page again. */
    public void reload() {
        if (dataSource != null) {
            if (adapter == null || adapter.getItemCount() == 0) {
                setState(STATE_LOADING);
            }
            dataSource.refresh();
        }
    }

    public void refreshData() {
        reload();
    }

    @Override
    protected void loadData() {
        reload();
    }

    @Override
    protected void onRetry() {
        reload();
    }
}
