/*
 * A left-side entry of a two-level filter that carries its own list of right-side items.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class DoubleDirectoryFilterLeftItemData extends FilterItemData {

    public String key;

    public String icon;

    public List<DoubleDirectoryFilterRightItemData> dataList = null; // 右侧数据

    public DoubleDirectoryFilterLeftItemData() {
        super();
    }

    public DoubleDirectoryFilterRightItemData getItemData(int position) {
        // Gives null for a null list or a position outside the list.
        return dataList != null && position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public boolean contains(FilterItemData filterItemData) {
        // Returns false when the list is null; otherwise matching follows List.contains and the
        // items' equals.
        return dataList != null && dataList.contains(filterItemData);
    }
}
