package com.meituan.widget.flowlayout;

/**
 * Stands in for FlowLayout of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public class FlowLayout {
}
