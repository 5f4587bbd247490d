// Stand-in for the hotel compat template's rx load hooks: the observable of the data for the load
// arguments, told when it is ready; each value transformed; a default when there is none.
package com.meituan.hotel.android.compat.template.rx;

import rx.Observable;

public interface RxLoaderCallbacks<D, A> {

    Observable<D> createObservable(A args);

    void onObservableReady(Observable observable);

    Object transform(Object value);

    Object getDefaultData();
}
