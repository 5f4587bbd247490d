package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorTabInfo of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a tab as the other version of the scenic
 * introduction names it.
 */
public interface AnchorTabInfo {
    String getTabID();

    String getTitle();
}
