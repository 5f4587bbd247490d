package com.meituan.widget.anchorlistview;

/**
 * Stands in for AnchorDataConverter of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public class AnchorDataConverter {
}
