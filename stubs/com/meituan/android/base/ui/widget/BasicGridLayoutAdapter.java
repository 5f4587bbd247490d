// Stand-in for the larger app's grid adapter: the views of a MtGridLayout, by position.
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BasicGridLayoutAdapter<T> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> resource;

    public BasicGridLayoutAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BasicGridLayoutAdapter(Context context, List<T> list) {
        this(context);
        this.resource = list;
    }

    public int getCount() {
        return resource == null ? 0 : resource.size();
    }

    public T getItem(int position) {
        return resource == null ? null : resource.get(position);
    }

    public abstract View getView(int position);
}
