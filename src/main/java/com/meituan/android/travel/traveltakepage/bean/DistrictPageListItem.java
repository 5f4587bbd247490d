package com.meituan.android.travel.traveltakepage.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One row of the take page list. viewType 0 holds a ShowPoi, 1 the tab header's view model and 2
 * a divider with no data.
 */
public class DistrictPageListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int viewType;
    public Object data;

    public DistrictPageListItem(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }
}
