/*
 * Item source that FoldAdapter reads through getCount and getItem, plus a setter for an expanded
 * state.
 */
package com.meituan.android.travel.widgets.fold;

public interface FoldDataSource<DATA> {
    int getCount();

    void setExpanded(boolean expand);

    boolean isEmpty();

    DATA getItem(int position);

}
