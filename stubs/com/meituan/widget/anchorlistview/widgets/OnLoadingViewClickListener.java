package com.meituan.widget.anchorlistview.widgets;

/**
 * Stands in for OnLoadingViewClickListener of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public interface OnLoadingViewClickListener<T> {
}
