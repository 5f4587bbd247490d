// Stand-in for the hotel compat template's load listener.
package com.meituan.hotel.android.compat.template.base;

public interface DataLoadListener<D> {

    void onDataLoaded(D data, Throwable error);
}
