package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorListEntry of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): one row of the flat list made from an
 * AnchorListData: a tab (with the bar) or a row of a tab.
 */
public class AnchorListEntry {
    public final String tabId;
    public final AnchorTab tab;
    public final AnchorListItem item;

    public AnchorListEntry(String tabId, AnchorTab tab, AnchorListItem item) {
        this.tabId = tabId;
        this.tab = tab;
        this.item = item;
    }

    public boolean isTab() {
        return item == null;
    }
}
