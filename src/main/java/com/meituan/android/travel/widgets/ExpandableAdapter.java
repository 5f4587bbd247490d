package com.meituan.android.travel.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a grid that shows either all its items, or only some of them followed by a "more"
 * cell. Each view is tagged with the mode it was made in.
 */
public abstract class ExpandableAdapter<T> extends BaseAdapter {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /** ALL shows every item; PART shows the visible items and the "more" cell. */
    public enum ExpandMode {
        ALL,
        PART
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    public List<T> allItems;
    public List<T> visibleItems;
    public ExpandMode expandMode;

    public ExpandableAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.allItems = items != null ? items : new ArrayList<T>();
        this.visibleItems = this.allItems;
        this.expandMode = ExpandMode.ALL;
    }

    /** The cell that ends the grid while only some items show. */
    public abstract View createMoreView();

    /** The cell of the item at the position. */
    public abstract View createItemView(int position);

    /** Shows every item. */
    public void showAll() {
        expandMode = ExpandMode.ALL;
        visibleItems = allItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleItems.size() + (expandMode == ExpandMode.PART ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        return position < visibleItems.size() ? visibleItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = expandMode == ExpandMode.PART && position == visibleItems.size() ? createMoreView() : createItemView(position);
        view.setTag(expandMode);
        return view;
    }
}
