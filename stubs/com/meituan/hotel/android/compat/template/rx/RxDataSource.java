// Stand-in for the hotel compat template's rx data source: each load subscribes to the observable
// its request (or transformer) makes from the load arguments, and tells the callback the
// transformed value (the default data when the observable gives none) or the error.
package com.meituan.hotel.android.compat.template.rx;

import android.os.Bundle;

import com.meituan.hotel.android.compat.template.base.DataCallback;
import com.meituan.hotel.android.compat.template.base.DataSource;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class RxDataSource<D> implements DataSource<D> {

    private RxLoaderCallbacks request;
    private DataCallback<D> callback;
    private Bundle args;
    private int loaderId;
    private int loadType;
    private Subscription subscription;

    public void setRequest(RxLoaderCallbacks request) {
        this.request = request;
    }

    public void setTransformer(RxLoaderCallbacks transformer) {
        this.request = transformer;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public int getLoaderId() {
        return loaderId;
    }

    public void setLoaderId(int loaderId) {
        this.loaderId = loaderId;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    @Override
    public void setCallback(DataCallback<D> callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void load() {
        if (request == null) {
            return;
        }
        cancel();
        Observable observable = request.createObservable(args);
        if (observable == null) {
            deliver((D) request.getDefaultData(), null);
            return;
        }
        request.onObservableReady(observable);
        subscription = observable.observeOn(MainThread.SCHEDULER).subscribe(new Action1<Object>() {
            @Override
            public void call(Object value) {
                deliver((D) (value == null ? request.getDefaultData() : request.transform(value)), null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                deliver(null, throwable);
            }
        });
    }

    private void deliver(D data, Throwable error) {
        if (callback != null) {
            callback.onDataLoaded(data, error);
        }
    }

    @Override
    public void retry() {
        load();
    }

    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
