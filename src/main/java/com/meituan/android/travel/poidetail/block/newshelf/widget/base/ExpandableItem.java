/*
 * Declares getters for a typed item and data, a title, a count, and expanded and visible flags.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.base;

public interface ExpandableItem<T, D> {
    T getItem();

    D getData();

    String getTitle();

    boolean isExpanded();

    int getCount();

    boolean isVisible();
}
