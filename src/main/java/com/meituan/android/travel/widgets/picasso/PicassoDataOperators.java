package com.meituan.android.travel.widgets.picasso;

import rx.Observable;
import rx.functions.Func1;

/**
 * Operators on the layout data stream of a dynamic layout screen.
 */
public final class PicassoDataOperators {
    private PicassoDataOperators() {
    }

    /** Ends a failed load with no layout data, which the screen shows as its error state. */
    public static Observable.Transformer<String, String> create() {
        return new Observable.Transformer<String, String>() {
            @Override
            public Observable<String> call(Observable<String> source) {
                return source.onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        return null;
                    }
                });
            }
        };
    }
}
