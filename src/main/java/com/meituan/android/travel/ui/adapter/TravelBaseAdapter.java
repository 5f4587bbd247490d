/*
 * Holds a context, an inflater made from it and the backing list for subclasses to use. getCount
 * and getItem treat a null list as empty, and each item's id is its position.
 */
package com.meituan.android.travel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the rows.
 */
public abstract class TravelBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data;

    public TravelBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data != null ? this.data.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // On a non-null list the position goes straight to List.get, so an out-of-range position
        // throws instead of returning null.
        return this.data != null ? this.data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
