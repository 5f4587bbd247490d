// Stand-in for the larger app's paged list fragment: its page iterator (createPageIterator) is
// loaded a page at a time by a load task (createLoadTask; by default a PageLoader); the items of
// each page (buildItems) are added to the adapter (createAdapter). The first page loads when the
// subclass starts the page loader (initLoader(100, ...), once its activity is created) and on a
// pull; the next one when the list is scrolled to its end.
package com.sankuai.android.spawn.base;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AbsListView;

import com.sankuai.android.spawn.task.PageLoader;
import com.sankuai.model.pager.PageIterator;

import java.util.List;

public abstract class PagedItemListFragment<D, I> extends PullToRefreshListFragment<D, I>
        implements AbsListView.OnScrollListener {

    private static final int LOADER_ID = 100;

    protected PageIterator<D> pageIterator;
    /** The number of pages loaded so far. */
    protected int pagingState;
    private BaseListAdapter<I> itemAdapter;
    private boolean loading;
    private boolean refreshing;

    public abstract BaseListAdapter<I> createAdapter();

    public abstract PageIterator<D> createPageIterator(boolean refresh);

    /** The items of one page; none by default. */
    public List buildItems(Object data) {
        return null;
    }

    public PageLoader<D> createLoadTask(PageIterator<D> iterator) {
        return new PageLoader<>(getActivity(), null, null, false, iterator, null);
    }

    public BaseListAdapter<I> getItemAdapter() {
        return itemAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRefreshListView().setOnScrollListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (itemAdapter == null) {
            itemAdapter = createAdapter();
        }
        setAdapter(itemAdapter);
    }

    /** A load is about to start. */
    public void prepareLoad() {
    }

    private void load(boolean refresh) {
        if (refresh || pageIterator == null) {
            pageIterator = createPageIterator(refresh);
            pagingState = 0;
        }
        refreshing = refresh;
        loading = true;
        prepareLoad();
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<D> onCreateLoader(int id, Bundle args) {
        if (pageIterator == null) {
            // the first page, as the subclass starts the loader
            pageIterator = createPageIterator(true);
            pagingState = 0;
            refreshing = true;
            loading = true;
            prepareLoad();
        }
        return createLoadTask(pageIterator);
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D data, Exception exception) {
        loading = false;
        // The page's items go to the adapter first, so that the list (not the empty text) shows.
        onDataLoaded(loader, data, exception);
        super.onLoadFinished(loader, data, exception);
    }

    /** A page came (or its load failed): its items go to the adapter. */
    @SuppressWarnings("unchecked")
    public void onDataLoaded(Loader loader, Object data, Exception exception) {
        if (exception != null || itemAdapter == null) {
            return;
        }
        pagingState++;
        List<I> items = data == null ? null : buildItems(data);
        if (refreshing) {
            itemAdapter.setData(items == null ? new java.util.ArrayList<I>() : new java.util.ArrayList<I>(items));
        } else {
            itemAdapter.appendData(items);
        }
        onItemsLoaded(items);
    }

    @Override
    public List<I> getList(D data) {
        return itemAdapter == null ? null : itemAdapter.getData();
    }

    /** The items of the page just loaded. */
    public void onItemsLoaded(List<I> items) {
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    /** Gives back whatever the page keeps for its ads; nothing here. */
    public void releaseAdLoader() {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading && pageIterator != null && pageIterator.hasNext() && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load(false);
        }
    }
}
