// Stand-in for the hplus city-select module: gives the views of a city grid, one per item.
package com.meituan.hplus.cityselect.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class CityGridAdapter<T> {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<T> items;

    public CityGridAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(int position);
}
