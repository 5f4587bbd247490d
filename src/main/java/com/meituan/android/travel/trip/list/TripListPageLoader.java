package com.meituan.android.travel.trip.list;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meituan.hotel.android.compat.template.base.PageData;
import com.meituan.hotel.android.compat.template.base.PageLoader;
import com.meituan.hotel.android.compat.template.base.PageStrategy;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.functions.Func1;

/**
 * Page loader of the trip lists: a page is requested through buildPageObservable, and its result
 * or error comes back through onPageResult. total is the count the server reported, -1 until a
 * page reports it; the page strategy, when set, tells whether more pages are left.
 */
public abstract class TripListPageLoader<D extends PageData> extends PageLoader<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total = -1;
    public final LifecycleHelper lifecycleHelper;
    private PageStrategy pageStrategy;

    public TripListPageLoader(Fragment fragment, D data, int pageIndex, int pageSize) {
        super(fragment, data, pageIndex, pageSize);
        this.lifecycleHelper = new LifecycleHelper(fragment);
    }

    @NonNull
    public abstract Observable<D> buildPageObservable(int index, int offset);

    public abstract PageData createPageData();

    public void setPageStrategy(PageStrategy pageStrategy) {
        this.pageStrategy = pageStrategy;
    }

    @Override
    public boolean hasMore(D loaded) {
        return this.pageStrategy != null ? this.pageStrategy.hasMore(loaded) : super.hasMore(loaded);
    }

    /** A page came, or its error (then the page is null). */
    public void onPageResult(D page, Throwable error) {
        deliver(page, error);
    }

    /**
     * Keeps the results of a load from a fragment that is no longer added (they are dropped).
     */
    public static final class LifecycleHelper {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Fragment fragment;

        public LifecycleHelper(Fragment fragment) {
            this.fragment = fragment;
        }

        public <T> Observable.Transformer<T, T> avoidStateLoss() {
            return new Observable.Transformer<T, T>() {
                @Override
                public Observable<T> call(Observable<T> source) {
                    return source.filter(new Func1<T, Boolean>() {
                        @Override
                        public Boolean call(T t) {
                            return fragment == null || fragment.isAdded();
                        }
                    });
                }
            };
        }
    }
}
