package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorTab of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a tab, its id and title, and the position of its first
 * row when known (-1 otherwise).
 */
public interface AnchorTab {
    String getTabID();

    String getTitle();

    default int getFirstPosition() {
        return -1;
    }
}
