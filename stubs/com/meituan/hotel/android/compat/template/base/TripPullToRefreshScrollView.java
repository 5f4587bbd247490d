// Stand-in for the hotel compat template's pull-to-refresh scroll view: a pull-to-refresh scroll
// view that tells its scroll listener the scroll position each time it scrolls.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.sankuai.android.spawn.base.PullToRefreshScrollView;

public class TripPullToRefreshScrollView extends PullToRefreshScrollView {

    /** Told the scroll position (scrollY) when the scroll view scrolls. */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /** Told the scroll position when it changes. */
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }

    /** Told the position of the content top when it changes. */
    public interface ScrollListener {
        void onScrollPositionChanged(int y);
    }

    private OnScrollListener onScrollListener;
    private ViewTreeObserver.OnScrollChangedListener observer;

    public TripPullToRefreshScrollView(Context context) {
        super(context);
    }

    public TripPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView getScrollView() {
        return getRefreshableView();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
        final ScrollView scrollView = getScrollView();
        if (scrollView == null) {
            return;
        }
        if (observer == null) {
            observer = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (onScrollListener != null) {
                        onScrollListener.onScroll(scrollView.getScrollY());
                    }
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(observer);
        }
    }
}
