/*
 * Gives list rows a default data object: it is never an anchor, and its view type is -1 until
 * setViewType sets it.
 */
package com.meituan.android.travel.data;

import com.meituan.widget.anchorlistview.data.AnchorItem;

public class AnchorItemData implements AnchorItem {
    @Override
    public boolean isAnchor(final String anchorId) {
        // This returns false for every id, so plain rows never match an anchor lookup.
        return false;
    }

    private int viewType;

    public void setViewType(final int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public AnchorItemData() {
        viewType = -1;
    }
}
