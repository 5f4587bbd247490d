// Stand-in for the larger app's pull-to-refresh scroll view: a scroll view that refreshes when
// pulled down from its top (the pull-to-refresh stand-in does the pulling).
package com.sankuai.android.spawn.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        scrollView.setId(android.R.id.list);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        ScrollView scrollView = getRefreshableView();
        if (scrollView.getChildCount() == 0) {
            return true;
        }
        return scrollView.getScrollY() + scrollView.getHeight() >= scrollView.getChildAt(0).getHeight();
    }
}
