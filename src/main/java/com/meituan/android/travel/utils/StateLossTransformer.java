package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers on the main thread through the page's transformer, which drops answers that come
 * after the page's state is saved.
 */
public class StateLossTransformer<T> implements Observable.Transformer<T, T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Observable.Transformer<T, T> transformer;

    public StateLossTransformer(Observable.Transformer<T, T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        Observable<T> result = observable.observeOn(AndroidSchedulers.mainThread());
        return transformer != null ? result.compose(transformer) : result;
    }
}
