package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorLoadingItem of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the row shown while a tab's rows load, keyed by
 * the tab.
 */
public class AnchorLoadingItem extends AnchorListItemData {
    private String tabKey;

    public AnchorLoadingItem() {
    }

    public AnchorLoadingItem(String tabKey) {
        this.tabKey = tabKey;
    }

    public String getTabKey() {
        return tabKey;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    @Override
    public boolean isAnchor(String tabId) {
        return tabId != null && tabId.equals(tabKey);
    }
}
