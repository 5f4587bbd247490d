package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorLoadingData of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the homepage version's loading row, with the tab
 * (tag) and group it loads.
 */
public class AnchorLoadingData extends AnchorListItemData {
    public String tag;
    public String group;

    @Override
    public boolean isAnchor(String tabId) {
        return tabId != null && tabId.equals(tag);
    }
}
