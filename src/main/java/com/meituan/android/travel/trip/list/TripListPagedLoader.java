package com.meituan.android.travel.trip.list;

import android.support.v4.app.Fragment;

import com.meituan.hotel.android.compat.template.base.ListData;
import com.meituan.hotel.android.compat.template.base.PageData;
import com.meituan.hotel.android.compat.template.base.PageLoader;
import com.meituan.hotel.android.compat.template.base.PagingHelper;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;

/**
 * Page loader of list pages (ListData): a page is requested through requestPage and comes back
 * through onPageLoaded. total is the count the server reported, -1 until a page reports it;
 * pageLimit is the page size. The paging helper, when set, tells whether more pages are left.
 */
public abstract class TripListPagedLoader extends PageLoader<ListData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total = -1;
    public final int pageLimit;
    public final TripListPageLoader.LifecycleHelper hostFragment;
    private PagingHelper pagingHelper;

    public TripListPagedLoader(Fragment fragment, ListData data, int startIndex, int pageSize) {
        super(fragment, data, startIndex, pageSize);
        this.pageLimit = pageSize;
        this.hostFragment = new TripListPageLoader.LifecycleHelper(fragment);
    }

    public abstract int getTotalCount(ListData page);

    public abstract ListData createEmptyData();

    public abstract Observable requestPage(int startIndex, int count);

    @Override
    public int getTotalCount(PageData content) {
        return content instanceof ListData ? getTotalCount((ListData) content) : 0;
    }

    public void setPagingHelper(PagingHelper pagingHelper) {
        this.pagingHelper = pagingHelper;
    }

    @Override
    public boolean hasMore(ListData loaded) {
        if (this.pagingHelper != null) {
            return this.pagingHelper.hasMore(loaded);
        }
        return loaded == null || loaded.size() < getTotalCount(loaded);
    }

    /** A page came, or its error (then the page is null). */
    public void onPageLoaded(ListData page, Throwable error) {
        deliver(page, error);
    }
}
