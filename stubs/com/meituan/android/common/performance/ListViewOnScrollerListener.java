// Stand-in for the performance SDK's scroll watcher: counts the scroll state changes of a list.
package com.meituan.android.common.performance;

import android.widget.AbsListView;

public class ListViewOnScrollerListener implements AbsListView.OnScrollListener {

    private int flings;

    public void setOnScrollerListener(AbsListView listView) {
        if (listView != null) {
            listView.setOnScrollListener(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            flings++;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public int getFlings() {
        return flings;
    }
}
