// Stand-in for the hotel compat template's rx loader: a data source over one observable (kept in
// its holder); load subscribes again and tells the callback the value or the error.
package com.meituan.hotel.android.compat.template.rx;

import android.support.v4.app.FragmentActivity;

import com.meituan.hotel.android.compat.template.base.DataCallback;
import com.meituan.hotel.android.compat.template.base.DataSource;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class RxLoader<D> implements DataSource<D> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** Holds the observable a loader subscribes to. */
    public static class ObservableHolder<D> {
        private Observable<D> observable;

        public Observable<D> getObservable() {
            return observable;
        }

        public void setObservable(Observable<D> observable) {
            this.observable = observable;
        }
    }

    protected final FragmentActivity activity;
    protected final ObservableHolder<D> observableHolder = new ObservableHolder<>();
    private DataCallback<D> callback;
    private Subscription subscription;
    private D data;
    private Throwable error;
    private boolean done;

    public RxLoader(FragmentActivity activity) {
        this.activity = activity;
    }

    protected void subscribe(ObservableHolder<D> holder) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        done = false;
        if (holder == null || holder.getObservable() == null) {
            return;
        }
        subscription = holder.getObservable().observeOn(MainThread.SCHEDULER).subscribe(new Action1<D>() {
            @Override
            public void call(D value) {
                finish(value, null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                finish(null, throwable);
            }
        });
    }

    private void finish(D value, Throwable throwable) {
        data = value;
        error = throwable;
        done = true;
        if (callback != null) {
            callback.onDataLoaded(value, throwable);
        }
    }

    @Override
    public void load() {
        subscribe(observableHolder);
    }

    @Override
    public void retry() {
        load();
    }

    /** Tells the callback at once when a load already finished. */
    @Override
    public void setCallback(DataCallback<D> callback) {
        this.callback = callback;
        if (done && callback != null) {
            callback.onDataLoaded(data, error);
        }
    }
}
