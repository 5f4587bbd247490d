package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * Stands in for PullToRefreshListView of the pull-to-refresh library (Android-PullToRefresh): a
 * ListView that can be pulled to refresh. Subclasses may supply their own ListView through
 * createListView; empty views go through EmptyViewMethodAccessor when the list implements it.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /** The frame that subclasses add as the list's footer, to hold a loading view at its end. */
    protected FrameLayout mLvFooterLoadingFrame;

    /** The header's loading layout, under the library's name (callers read it by reflection). */
    private LoadingLayout mHeaderLoadingView;

    public PullToRefreshListView(Context context) {
        super(context);
        mLvFooterLoadingFrame = new FrameLayout(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLvFooterLoadingFrame = new FrameLayout(context);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        mLvFooterLoadingFrame = new FrameLayout(context);
    }

    @Override
    protected final ListView createRefreshableView(Context context, AttributeSet attrs) {
        mHeaderLoadingView = getHeaderLayout();
        ListView listView = createListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public ListView createListView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return null;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        ListView listView = getRefreshableView();
        if (listView instanceof EmptyViewMethodAccessor) {
            ((EmptyViewMethodAccessor) listView).setEmptyViewInternal(emptyView);
        } else {
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0) {
            return true;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() == count - 1
                && (last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom());
    }
}
