package com.meituan.widget.anchorlistview.data;

import java.util.List;

/**
 * Stands in for AnchorListData of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the tabs of an anchor list and the rows of each.
 * The two versions of the scenic introduction read it through different names (getTab and
 * getItems, or getTabInfo and getUnits); each overrides its own, the others answer null.
 */
public abstract class AnchorListData {

    public abstract List<String> getTabIds();

    public AnchorTab getTab(String tabId) {
        return null;
    }

    public List<AnchorListItem> getItems(String tabId) {
        return null;
    }

    public AnchorTabInfo getTabInfo(String tabId) {
        return null;
    }

    public List<AnchorEntry> getUnits(String tabId) {
        return null;
    }

    public boolean isEmpty() {
        List<String> tabIds = getTabIds();
        return tabIds == null || tabIds.isEmpty();
    }
}
