package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorListItemData of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the data of a loading row.
 */
public class AnchorListItemData implements AnchorItem {
    public static final int VIEW_TYPE = 1;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean isAnchor(String tabId) {
        return false;
    }
}
