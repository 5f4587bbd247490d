package com.meituan.widget.anchorlistview.data;

import java.util.List;

/**
 * Stands in for AnchorTabsItem of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the row holding the tab bar.
 */
public class AnchorTabsItem implements AnchorItem {
    public static final int VIEW_TYPE = 0;
    public List<AnchorTab> tabs;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean isAnchor(String tabId) {
        return false;
    }
}
