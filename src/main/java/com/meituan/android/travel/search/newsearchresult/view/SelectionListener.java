package com.meituan.android.travel.search.newsearchresult.view;

import android.support.annotation.NonNull;

/**
 * Reports an item's new selected state and its position.
 */
public interface SelectionListener<T> {

    void onSelectionChanged(boolean selected, @NonNull T item, int position);

}
