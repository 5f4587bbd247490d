// Stand-in for the hotel compat template's data source: loads, retries, and tells its callback.
package com.meituan.hotel.android.compat.template.base;

public interface DataSource<D> {

    void load();

    void retry();

    void setCallback(DataCallback<D> callback);
}
