package com.meituan.android.travel.widgets.filterbar;

import android.view.View;

/**
 * Told about a tap on an item of a filter view: the filter view, the tapped item view, the
 * filter's data, and the item's position (and its position in the second level, -1 for none).
 */
public interface OnFilterItemClickListener<T> {
    void onItemClick(View filterView, View itemView, T data, int position, int subPosition);
}
