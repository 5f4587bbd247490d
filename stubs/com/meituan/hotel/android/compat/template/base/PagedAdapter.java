// Stand-in for the hotel compat template's recycler adapter of paged items.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> items = new ArrayList<>();

    public PagedAdapter() {
    }

    public PagedAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> list) {
        items = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
