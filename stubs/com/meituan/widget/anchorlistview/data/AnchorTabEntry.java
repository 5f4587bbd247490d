package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorTabEntry of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a tab with the position of its first row.
 */
public class AnchorTabEntry implements AnchorTab {
    public final String tabID;
    public final String title;
    public final int firstPosition;

    public AnchorTabEntry(String tabID, String title, int firstPosition) {
        this.tabID = tabID;
        this.title = title;
        this.firstPosition = firstPosition;
    }

    @Override
    public String getTabID() {
        return tabID;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getFirstPosition() {
        return firstPosition;
    }
}
