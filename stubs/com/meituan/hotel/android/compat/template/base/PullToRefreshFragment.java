// Stand-in for the hotel compat template's pull-to-refresh detail fragment: its content sits in a
// pull-to-refresh scroll view; its data source (createDataSource) loads once the view exists, on
// fetchData, on a pull (onRefresh) and on retry. Each result goes to onDataLoaded or
// onDataFailed, then the fragment shows the content, the empty view or the error and ends the pull.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshFragment<D> extends BaseDetailFragment {

    protected TripPullToRefreshScrollView pullToRefreshView;
    private DataSource<D> dataSource;
    private D lastData;

    public DataSource<D> createDataSource() {
        return null;
    }

    /** The view above the content in the scroll view; none by default. */
    public View createHeaderView() {
        return null;
    }

    /** The content inside the scroll view; an empty frame by default. */
    protected View createScrollContentView() {
        return new FrameLayout(getContext());
    }

    /** The pull-to-refresh view with the header and content. */
    public View createContentView() {
        pullToRefreshView = new TripPullToRefreshScrollView(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        View header = createHeaderView();
        if (header != null) {
            column.addView(header);
        }
        column.addView(createScrollContentView());
        pullToRefreshView.getScrollView().addView(column);
        return pullToRefreshView;
    }

    @Override
    protected View createContentView(Context context) {
        // The pull view exists before createContentView runs: a subclass may return only the
        // content to show in it (and use pullToRefreshView while building it); that content is
        // put in the scroll view. A subclass that sets pullToRefreshView to a view of its own
        // layout returns that layout whole.
        TripPullToRefreshScrollView created = new TripPullToRefreshScrollView(getContext());
        pullToRefreshView = created;
        View view = createContentView();
        if (view != null && pullToRefreshView == created && view != created && view.getParent() == null) {
            pullToRefreshView.getScrollView().addView(view);
            view = pullToRefreshView;
        }
        if (pullToRefreshView != null) {
            pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    PullToRefreshFragment.this.onRefresh();
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        fetchData();
    }

    private void onResult(D data, Throwable error) {
        if (error != null) {
            onDataFailed(error, data);
            setPullState(isDataEmpty() ? STATE_ERROR : STATE_NORMAL);
        } else {
            lastData = data;
            onDataLoaded(data, null);
            setPullState(isDataEmpty() ? STATE_EMPTY : STATE_NORMAL);
        }
    }

    /** Starts a load of the data source. */
    public void fetchData() {
        if (dataSource != null) {
            dataSource.load();
        }
    }

    /** The user pulled the content down. */
    public void onRefresh() {
        onRefreshStart();
        fetchData();
    }

    /** A pull refresh starts; nothing to do by default. */
    public void onRefreshStart() {
    }

    /** Forgets the data shown. */
    public void clearData() {
        lastData = null;
    }

    public void onDataLoaded(Object data, Throwable error) {
    }

    public void onDataFailed(Throwable error, Object data) {
    }

    public boolean isDataEmpty() {
        return lastData == null;
    }

    /** The error view was tapped. */
    public void onReloadRequested() {
    }

    @Override
    protected void onRetry() {
        onReloadRequested();
        setState(STATE_LOADING);
        fetchData();
    }

    /** Sets the state (0 loading, 1 content, 2 empty, 3 error) and ends a running pull once loaded. */
    public void setPullState(int pullState) {
        setState(pullState);
        if (pullState != STATE_LOADING && pullToRefreshView != null && pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }
    }
}
