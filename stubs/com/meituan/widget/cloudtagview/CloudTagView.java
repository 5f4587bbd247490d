package com.meituan.widget.cloudtagview;

/**
 * Stands in for CloudTagView of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public interface CloudTagView {
}
