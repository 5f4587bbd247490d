/*
 * Builds a list row view from data at a position, then releases it.
 */
package com.meituan.android.travel.widgets;

import android.view.View;

import java.util.List;

public interface ItemViewCreator<I> {
    View createItemView(View convertView, List<I> dataList, int position);

    void recycle(View itemView);
}
