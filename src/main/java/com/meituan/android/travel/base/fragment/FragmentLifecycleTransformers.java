package com.meituan.android.travel.base.fragment;

import rx.Observable;

/**
 * Transformers that tie a stream to a fragment's lifecycle.
 */
public final class FragmentLifecycleTransformers {
    private FragmentLifecycleTransformers() {
    }

    /** Delivers the stream on the main thread while the fragment lives (see RxPlainDetailFragment.bindLifecycle). */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> bind(final RxPlainDetailFragment fragment) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return RxPlainDetailFragment.bindLifecycle(fragment, source);
            }
        };
    }
}
