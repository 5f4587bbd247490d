// Stand-in for the hotel compat template's rx paged loader: a paged data source whose pages come
// from requestPage's observable; the total count is what the subclass sets.
package com.meituan.hotel.android.compat.template.rx;

import android.support.v4.app.Fragment;

import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public abstract class RxPagedLoader<D extends PagedData> extends PagedDataSource<D> {

    protected final Fragment host;
    protected int totalCount;
    /** The total assumed while the server has given none: no limit. */
    protected int defaultTotalCount = Integer.MAX_VALUE;
    private Subscription subscription;

    public RxPagedLoader(Fragment host, D data, int start, int pageSize) {
        super(data, start, pageSize);
        this.host = host;
    }

    public abstract Observable<D> requestPage(int start, int pageSize);

    /** Forgets the pages and loads the first one again. */
    public void clearAndReload(int start, int pageSize) {
        refresh();
    }

    @Override
    public int getTotalCount(D data) {
        return totalCount;
    }

    @Override
    public void loadData(int start, int limit) {
        request(start, limit);
    }

    @Override
    public void loadMoreData(int start, int limit) {
        request(start, limit);
    }

    private void request(int start, int limit) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        Observable<D> page = requestPage(start, limit);
        if (page == null) {
            onDataLoaded(null, null);
            return;
        }
        subscription = page.observeOn(MainThread.SCHEDULER).subscribe(new Action1<D>() {
            @Override
            public void call(D d) {
                onDataLoaded(d, null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onDataLoaded(null, throwable);
            }
        });
    }
}
