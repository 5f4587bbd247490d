package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorData of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the text of a group header or item.
 */
public interface AnchorData {
    String getText();
}
