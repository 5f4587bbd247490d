// Stand-in for the hotel compat template's page loader of a fragment: asks its subclass for page
// after page (loadPage) until the total count is loaded, and hands each loaded page to its
// callback.
package com.meituan.hotel.android.compat.template.base;

import android.support.v4.app.Fragment;

public abstract class PageLoader<D> {

    protected final Fragment fragment;
    protected D data;
    protected int pageIndex;
    protected final int pageSize;
    private int loadedCount;
    private PagedDataCallback<D> callback;

    public PageLoader(Fragment fragment, D data, int pageIndex, int pageSize) {
        this.fragment = fragment;
        this.data = data;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public abstract int getTotalCount(PageData content);

    public abstract void loadPage(int index, int offset);

    public void setCallback(PagedDataCallback<D> callback) {
        this.callback = callback;
    }

    public D getData() {
        return data;
    }

    /** Loads the first page. */
    public void load() {
        pageIndex = 0;
        loadedCount = 0;
        loadPage(0, 0);
    }

    /** Loads the next page when fewer than the total count are loaded. */
    public void loadNext() {
        if (data instanceof PageData && loadedCount >= getTotalCount((PageData) data)) {
            return;
        }
        loadPage(pageIndex + 1, loadedCount);
    }

    /** Whether a next page is left: fewer loaded than the total count. */
    public boolean hasMore(D loaded) {
        return !(loaded instanceof PageData) || loadedCount < getTotalCount((PageData) loaded);
    }

    /** A page came (null with the error when its load failed). */
    public void deliver(D page, Throwable error) {
        if (error == null && page != null) {
            data = page;
            pageIndex++;
            loadedCount += page instanceof PagedData ? ((PagedData) page).size() : 0;
        }
        if (callback != null) {
            callback.onDataLoaded(page, error);
        }
    }
}
