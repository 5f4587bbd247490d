// Stand-in for the hotel compat template's load callback: the data, or the error.
package com.meituan.hotel.android.compat.template.base;

public interface PagedCallback<D> {

    void onDataLoaded(D data, Throwable error);
}
