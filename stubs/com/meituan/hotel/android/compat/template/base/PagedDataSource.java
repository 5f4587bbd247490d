// Stand-in for the hotel compat template's paged data source: keeps the pages loaded so far (joined
// to the holder its owner gives, when one is given), asks
// its subclass for the first page or the next one, joins each page to the earlier ones, and tells
// whether more are left (fewer loaded than the total count).
package com.meituan.hotel.android.compat.template.base;

public abstract class PagedDataSource<D extends PagedData> implements PagedDataCallback<D>, PagedCallback<D>,
        DataLoadCallback<D> {

    protected D data;
    /** The holder the pages are joined to (given to the constructor; null for none). */
    private final D holder;
    private final int firstStart;
    private final int limit;
    private int start;
    private boolean loading;
    private Throwable error;
    private int loaderId;
    private PagedDataCallback<D> callback;
    private PageDisruptor disruptor;
    private PageInfoProvider pageInfoProvider;
    private PagingRule pagingRule;
    private PagingJudge pagingJudge;

    public PagedDataSource(D data, int start, int limit) {
        this.data = data;
        this.holder = data;
        this.firstStart = start;
        this.start = start + (data == null ? 0 : data.size());
        this.limit = limit;
    }

    public abstract int getTotalCount(D data);

    public abstract void loadData(int start, int limit);

    public abstract void loadMoreData(int start, int limit);

    public void setCallback(PagedDataCallback<D> callback) {
        this.callback = callback;
    }

    public D getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getLoaderId() {
        return loaderId;
    }

    public void setLoaderId(int loaderId) {
        this.loaderId = loaderId;
    }

    /**
     * Loads the first page again. A holder given to the constructor is kept (its owner empties it
     * in place before a reload) and the pages are joined to it; without one the pages so far are
     * forgotten.
     */
    public void refresh() {
        data = holder;
        start = firstStart;
        loading = true;
        loadData(start, limit);
    }

    /** Loads the next page when there is one and nothing is loading. */
    public void loadMore() {
        if (loading || !hasMore()) {
            return;
        }
        loading = true;
        loadMoreData(start, limit);
    }

    /** Whether a next page is left: as the paging rule set says, else fewer loaded than the total. */
    @SuppressWarnings("unchecked")
    public boolean hasMore() {
        if (data == null) {
            return true;
        }
        if (disruptor != null) {
            return disruptor.hasMore(data);
        }
        if (pageInfoProvider != null) {
            return !pageInfoProvider.isEnd(data);
        }
        if (pagingRule != null) {
            return pagingRule.hasMore(data);
        }
        if (pagingJudge != null) {
            return pagingJudge.hasMore(data);
        }
        return data.size() < getTotalCount(data);
    }

    @SuppressWarnings("unchecked")
    private int nextStart() {
        if (disruptor != null) {
            return disruptor.getStartIndex(data);
        }
        if (pageInfoProvider != null) {
            return pageInfoProvider.getOffset(data);
        }
        if (pagingRule != null) {
            return pagingRule.getStartIndex(data);
        }
        if (pagingJudge != null) {
            return pagingJudge.getOffset(data);
        }
        return firstStart + data.size();
    }

    public void setDisruptor(PageDisruptor disruptor) {
        this.disruptor = disruptor;
    }

    public void setPageHelper(PageInfoProvider provider) {
        this.pageInfoProvider = provider;
    }

    public void setPagingRule(PagingRule rule) {
        this.pagingRule = rule;
    }

    public void setPagingJudge(PagingJudge judge) {
        this.pagingJudge = judge;
    }

    public void onLoadSuccess(D page) {
        onDataLoaded(page, null);
    }

    public void onLoadFailed(Throwable throwable) {
        onDataLoaded(null, throwable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataLoaded(D page, Throwable throwable) {
        loading = false;
        error = throwable;
        if (throwable == null && page != null) {
            data = data == null ? page : (D) data.append(page);
            start = nextStart();
        }
        if (callback != null) {
            callback.onDataLoaded(data, throwable);
        }
    }

    @Override
    public void onLoadFinished(D page, Throwable throwable) {
        onDataLoaded(page, throwable);
    }
}
