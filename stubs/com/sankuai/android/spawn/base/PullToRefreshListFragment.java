// Stand-in for the larger app's pull-to-refresh list fragment: a pull-to-refresh list (from
// createPullToRefreshView) with a progress view and an empty text. It is the loader callbacks of
// its data: each result goes to onLoadFinished(loader, data, exception) and onLoadResult, which
// shows the list, or the empty text on a failure or no data; a pull calls onRefresh.
package com.sankuai.android.spawn.base;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sankuai.android.spawn.task.ExceptionAwareTask;

import java.util.List;

public abstract class PullToRefreshListFragment<D, I> extends BaseFragment
        implements LoaderManager.LoaderCallbacks<D>, PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView pullToRefreshView;
    private View progressView;
    private TextView emptyView;
    private ListAdapter adapter;

    /** The pull-to-refresh list; its list has the id android.R.id.list. */
    public View createPullToRefreshView() {
        PullToRefreshListView view = new PullToRefreshListView(getActivity());
        view.getRefreshableView().setId(android.R.id.list);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        pullToRefreshView = (PullToRefreshListView) createPullToRefreshView();
        pullToRefreshView.setOnRefreshListener(this);
        final ListView listView = pullToRefreshView.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(listView, view, position - listView.getHeaderViewsCount(), id);
            }
        });
        root.addView(pullToRefreshView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(getActivity());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(getActivity());
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setListShown(false);
        return root;
    }

    public PullToRefreshListView getPullToRefreshView() {
        return pullToRefreshView;
    }

    /** Shows the list refreshing (true) or ends the refresh under way (false). */
    public void setRefreshing(boolean refreshing) {
        if (pullToRefreshView == null) {
            return;
        }
        if (refreshing) {
            pullToRefreshView.setRefreshing();
        } else if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    public ListView getRefreshListView() {
        return pullToRefreshView == null ? null : pullToRefreshView.getRefreshableView();
    }

    public ListView getListView() {
        return getRefreshListView();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (pullToRefreshView != null) {
            pullToRefreshView.setAdapter(adapter);
        }
    }

    public ListAdapter getListAdapter() {
        return adapter;
    }

    public void setListAdapter(ListAdapter adapter) {
        setAdapter(adapter);
        setListShown(true);
    }

    /** Shows the list (true) or the progress view (false). */
    public void setListShown(boolean shown) {
        if (progressView == null) {
            return;
        }
        progressView.setVisibility(shown ? View.GONE : View.VISIBLE);
        pullToRefreshView.setVisibility(shown ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public void setProgressBarIndeterminateVisibility(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the empty text instead of the list. */
    public void setEmptyShown(boolean shown) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(shown ? View.VISIBLE : View.GONE);
        progressView.setVisibility(View.GONE);
        pullToRefreshView.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    public void onListItemClick(ListView listView, View view, int position, long id) {
    }

    /** The items of the data; none by default. */
    public List<I> convertData(D data) {
        return null;
    }

    /** The items of the data: those of convertData, or the data itself when it is a list. */
    @SuppressWarnings("unchecked")
    public List<I> getList(D data) {
        List<I> items = data == null ? null : convertData(data);
        return items == null && data instanceof List ? (List<I>) data : items;
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D data) {
        Exception exception = loader instanceof ExceptionAwareTask ? ((ExceptionAwareTask) loader).getException() : null;
        onLoadFinished(loader, data, exception);
    }

    public void onLoadFinished(Loader<D> loader, D data, Exception exception) {
        if (pullToRefreshView != null && pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }
        onLoadResult(exception, data);
    }

    /** Shows the list, or the empty text when the load failed or gave nothing. */
    public void onLoadResult(Exception exception, D data) {
        if (exception != null) {
            onLoadFailed(exception, data);
        } else {
            List<I> items = getList(data);
            if (items == null || items.isEmpty()) {
                setEmptyShown(true);
            } else {
                setListShown(true);
            }
        }
    }

    public void onLoadFailed(Exception exception, D data) {
        setEmptyShown(true);
    }

    @Override
    public void onLoaderReset(Loader<D> loader) {
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        onRefresh();
    }

    /** The list was pulled down; subclasses load again here. */
    public void onRefresh() {
    }
}
