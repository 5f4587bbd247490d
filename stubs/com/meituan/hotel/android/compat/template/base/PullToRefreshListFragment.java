// Stand-in for the hotel compat template's list fragment of one data object: a pull-to-refresh
// list of the adapter (createAdapter) over the items (buildItems) of what its data source
// (createDataSource) loads, once the view exists and on a pull; each result also goes to
// onLoadFinished.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class PullToRefreshListFragment<D, I, T> extends BaseDetailFragment implements AdapterView.OnItemClickListener {

    protected PullToRefreshListView pullToRefreshListView;
    private ListAdapter2<I> adapter;
    private DataSource<D> dataSource;

    public ListAdapter2<I> createAdapter() {
        return null;
    }

    public DataSource<D> createDataSource() {
        return null;
    }

    public List buildItems(Object data) {
        return null;
    }

    /** The data loaded, or the error. */
    public void onLoadFinished(Object data, Throwable error) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public ListView getListView() {
        return pullToRefreshListView == null ? null : pullToRefreshListView.getRefreshableView();
    }

    public ListAdapter2<I> getAdapter() {
        return adapter;
    }

    @Override
    protected View createContentView(Context context) {
        pullToRefreshListView = new PullToRefreshListView(context);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                load();
            }
        });
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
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
                dataSource.setCallback(new DataCallback<D>() {
                    @Override
                    public void onDataLoaded(D data, Throwable error) {
                        if (isAdded()) {
                            onResult(data, error);
                        }
                    }
                });
            }
        }
        load();
    }

    @SuppressWarnings("unchecked")
    private void onResult(D data, Throwable error) {
        if (pullToRefreshListView.isRefreshing()) {
            pullToRefreshListView.onRefreshComplete();
        }
        onLoadFinished(data, error);
        List items = data == null ? null : buildItems(data);
        if (adapter != null) {
            adapter.setData(items);
        }
        if (error != null) {
            setState(STATE_ERROR);
        } else {
            setState(items == null || items.isEmpty() ? STATE_EMPTY : STATE_NORMAL);
        }
    }

    private void load() {
        if (dataSource != null) {
            dataSource.load();
        }
    }

    @Override
    protected void loadData() {
        load();
    }

    @Override
    protected void onRetry() {
        setState(STATE_LOADING);
        if (dataSource != null) {
            dataSource.retry();
        }
    }
}
