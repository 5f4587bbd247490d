/*
 * Callback for a click in the tab filter bar, passing the tab index along with the parent position
 * and the item position.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.view.View;

/**
 * 筛选条整个里面的item点击事件
 *
 * @param <DATA>
 */
public interface TabItemClickListener<DATA> {

    void onItemClick(
            TabFilterView tabFilterView,
            View itemView,
            DATA data,
            int tabIndex,
            int lastParentPos,
            int itemPos
    );
}
