package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorTabGroup of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the tab bar row, as the homepage version names it.
 */
public class AnchorTabGroup extends AnchorTabsItem {
}
