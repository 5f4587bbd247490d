package com.meituan.android.travel.widgets.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout from a list of items, and styles a tag when it becomes
 * selected or unselected.
 */
public abstract class TagAdapter<T> {
    private final List<T> items;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    /** Whether the tag starts selected. */
    public boolean isSelected(int position, T item) {
        return false;
    }

    public void onSelected(int position, View view) {
    }

    public void onUnselected(int position, View view) {
    }
}
