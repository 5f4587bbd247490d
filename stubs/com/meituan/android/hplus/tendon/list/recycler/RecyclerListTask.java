// Stand-in for the hplus "tendon" list framework: the task of a page's list ("list" routes). On
// "refresh" (or "pull_to_refresh") it loads the first page, on "load_more" the next one; what
// the subclass sets as list data reaches the list view through the page model.
package com.meituan.android.hplus.tendon.list.recycler;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;

public abstract class RecyclerListTask extends TaskBase {

    public static final String KEY_HAS_NEXT = "list_has_next";
    public static final int LOAD_FIRST_PAGE = 1;
    public static final int LOAD_NEXT_PAGE = 2;
    public static final int LOAD_DONE = 0;

    @TaskField
    protected ListDataCenterInterface dataCenter;
    @TaskField
    protected ListDispatcher dispatcher;

    /** Loads the first page. */
    public abstract void refresh();

    /** Loads the page after the ones shown. */
    public abstract void loadMore();

    @TaskMethod("refresh")
    private void onRefresh(TaskSignal signal) {
        dataCenter.setLoadStatus(LOAD_FIRST_PAGE);
        refresh();
    }

    @TaskMethod("pull_to_refresh")
    private void onPullToRefresh(TaskSignal signal) {
        onRefresh(signal);
    }

    @TaskMethod("load_more")
    private void onLoadMore(TaskSignal signal) {
        dataCenter.setLoadStatus(LOAD_NEXT_PAGE);
        loadMore();
    }

    /** Sends the list data to the list view again. */
    protected void updateListView() {
        dispatcher.setData(ListDataCenterInterface.KEY_LIST_DATA, dataCenter.getListData());
    }

    /** Ends the loading state of the list. */
    protected void finishLoading() {
        dataCenter.setLoadStatus(LOAD_DONE);
    }

    /** Tells the list view whether another page can be loaded. */
    protected void updateLoadMoreState() {
        dispatcher.setData(KEY_HAS_NEXT, dataCenter.getPageStatus().hasNext());
    }
}
