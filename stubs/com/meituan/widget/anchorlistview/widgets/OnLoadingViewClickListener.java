package com.meituan.widget.anchorlistview.widgets;

import android.view.View;

/**
 * Stands in for OnLoadingViewClickListener of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a loading or error row was tapped, with
 * its data.
 */
public interface OnLoadingViewClickListener<T> {
    void onLoadingViewClick(View view, T data);
}
