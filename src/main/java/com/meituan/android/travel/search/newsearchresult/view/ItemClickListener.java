/*
 * Callback that reports a click on a non-null item together with its index.
 */
package com.meituan.android.travel.search.newsearchresult.view;

import android.support.annotation.NonNull;

public interface ItemClickListener<T> {

    void onItemClick(@NonNull T item, int index);

}
