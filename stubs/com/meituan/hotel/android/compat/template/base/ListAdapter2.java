// Stand-in for the hotel compat template's list adapter (see BaseListAdapter).
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;

import java.util.List;

public abstract class ListAdapter2<T> extends BaseListAdapter<T> {

    public ListAdapter2() {
    }

    public ListAdapter2(Context context) {
        super(context);
    }

    /** An adapter over the given items. */
    public ListAdapter2(List<T> items) {
        setData(items);
    }

    public void setItems(List<T> items) {
        setData(items);
    }
}
