/*
 * Callback for a click in a two-level filter view, passing the clicked view, its data, the parent
 * position and the item position.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.view.View;

public interface DoubleDirectoryItemClickListener<DATA> {

    void onItemClick(
            DoubleDirectoryFilterView doubleDirectoryFilterView,
            View itemView,
            DATA data,
            int lastParentPos,
            int itemPos
    );
}
