/*
 * Callback that fills one item view from that item's data.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.view.View;

public interface ItemViewBinder<DATA> {

    void bindItem(View itemView, DATA data);
}
