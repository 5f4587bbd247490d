package com.meituan.widget.anchorlistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.widget.anchorlistview.data.AnchorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AnchorListAdapter of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a list adapter over anchor items; subclasses make
 * the views. positionOf finds the anchor row of a tab.
 */
public abstract class AnchorListAdapter extends BaseAdapter {
    protected final Context context;
    private final List<AnchorItem> items = new ArrayList<>();

    public AnchorListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<? extends AnchorItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public List<AnchorItem> getItems() {
        return items;
    }

    public AnchorItem getAnchorItem(int position) {
        return items.get(position);
    }

    /** The position of the tab's anchor row, or -1. */
    public int positionOf(String tabId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isAnchor(tabId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Rows of a type the subclass does not draw get a blank view. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}
