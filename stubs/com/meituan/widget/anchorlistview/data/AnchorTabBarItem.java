package com.meituan.widget.anchorlistview.data;

import java.util.List;

/**
 * Stands in for AnchorTabBarItem of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the tab bar row built from tabs whose first
 * positions are known.
 */
public class AnchorTabBarItem extends AnchorTabsItem {

    public AnchorTabBarItem(List<? extends AnchorTab> entries) {
        this.tabs = new java.util.ArrayList<AnchorTab>(entries);
    }
}
