package com.meituan.android.travel.widgets;

import android.view.View;

/**
 * Hears a tap on an item of a list: the item's view, its position and its data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
