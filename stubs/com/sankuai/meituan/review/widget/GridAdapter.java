// Stand-in for the review library's GridAdapter: the items of a GridLayoutView, each shown by the
// view createItemView makes for its position.
package com.sankuai.meituan.review.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GridAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected List<T> dataList;

    public GridAdapter(Context context) {
        this.context = context;
    }

    public abstract View createItemView(int position);

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position);
    }
}
