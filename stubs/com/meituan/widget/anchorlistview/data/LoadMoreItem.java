package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for LoadMoreItem of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the "load more" row of a tab, which shows a retry once
 * loading failed.
 */
public class LoadMoreItem implements AnchorItem {
    public static final int VIEW_TYPE = 2;
    private String tabName;
    private boolean failed;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setFailed() {
        this.failed = true;
    }

    public boolean isFailed() {
        return failed;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean isAnchor(String tabId) {
        return false;
    }
}
