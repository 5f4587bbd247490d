package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorListItem of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a row that is told the tab it belongs to.
 */
public interface AnchorListItem extends AnchorItem {
    void setAnchorID(String tabId);
}
