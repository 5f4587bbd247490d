/*
 * Row of view type 6 holding one cell in a public field; it is final and has no constructor logic
 * or patch hook.
 */
package com.meituan.android.travel.destinationcitylist.item;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public final class SimpleCellItem implements AnchorItem {
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell;

    @Override
    public final int getViewType() {
        return 6;
    }

    @Override
    public final boolean isAnchor(String identity) {
        return false;
    }
}
