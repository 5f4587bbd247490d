package com.handmark.pulltorefresh.library.internal;

import android.view.View;

/**
 * Stands in for EmptyViewMethodAccessor of the pull-to-refresh library (Android-PullToRefresh): a
 * list that hands its empty view to the pull-to-refresh view and sets it on itself only through
 * setEmptyViewInternal.
 */
public interface EmptyViewMethodAccessor {
    void setEmptyView(View emptyView);

    void setEmptyViewInternal(View emptyView);
}
