package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorItem of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): one row of an anchor list, its view type and whether it
 * is the anchor (first row) of a tab.
 */
public interface AnchorItem {
    int getViewType();

    boolean isAnchor(String tabId);
}
