package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorEntry of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a row of a tab's content, as the other version of the
 * scenic introduction names it.
 */
public interface AnchorEntry extends AnchorItem {
    /** Marks the row as belonging to the tab with this id. */
    void setAnchorID(String anchorID);
}
