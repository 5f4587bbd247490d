package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for AnchorData of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public class AnchorData {
}
