// Stand-in for the hotel compat template's rx request: the load hooks of one data source.
package com.meituan.hotel.android.compat.template.rx;

public abstract class RxRequest<D, P, A> implements RxLoaderCallbacks<D, A> {
}
