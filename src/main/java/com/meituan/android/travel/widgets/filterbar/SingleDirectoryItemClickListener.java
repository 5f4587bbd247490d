/*
 * Callback for a click in a one-level filter view, passing the clicked view, its data and the item
 * position.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.view.View;

public interface SingleDirectoryItemClickListener<DATA> {

    void onItemClick(
            SingleDirectoryFilterView singleDirectoryFilterView,
            View itemView,
            DATA data,
            int itemPos
    );
}
