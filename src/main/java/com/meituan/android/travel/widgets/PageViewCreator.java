package com.meituan.android.travel.widgets;

import android.view.View;

import java.util.List;

/**
 * Builds the view of one page of a paged group: the items of the page and how many a page holds;
 * a view of a page that left the screen is handed back for reuse.
 */
public interface PageViewCreator<T> {
    View createItemView(View recycledView, List<T> items, int pageSize);

    void recycle(View view);
}
