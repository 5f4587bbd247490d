/*
 * Pull-to-refresh scroll view whose refreshable view is a TravelTrickyScrollView built in
 * createScrollView, with descendant focusability set and a scroll-change observer attached.
 * createRefreshableView simply delegates to createScrollView. The observer reads the
 * scrollListener field through the static getScrollListener accessor, so a listener stored later
 * by setOnScrollListener is seen on the next scroll event. getHeaderViewHeight exposes the base
 * class's header height.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarginTopStickyPullToRefreshScrollView extends TripPullToRefreshScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setOnScrollListener is called. The anonymous observer reads it at event time, so
     * it may be set after the scroll view has been created.
     */
    private ScrollListener scrollListener;

    public interface ScrollListener {
    }

    /**
     * Static accessor that takes the view explicitly; the observer in createScrollView calls it
     * with the outer instance. A null view argument throws NullPointerException.
     */
    public static ScrollListener getScrollListener(MarginTopStickyPullToRefreshScrollView view) {
        return view.scrollListener;
    }

    public ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return createScrollView(context, attrs);
    }

    public MarginTopStickyPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "320e296cfe6a42c9823675c9e62f86de", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "320e296cfe6a42c9823675c9e62f86de", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public final ScrollView createScrollView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f6261738d70ab9bf9965e6a4a3762b7c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, ScrollView.class)) {
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f6261738d70ab9bf9965e6a4a3762b7c", new Class[]{Context.class, AttributeSet.class}, ScrollView.class);
        }
        // A new scroll view, with its own observer, is built on every call.
        final ScrollView scrollView = new TravelTrickyScrollView(context);
        scrollView.setDescendantFocusability(393216);
        // The listener is registered on the scroll view's ViewTreeObserver, so it fires for scroll
        // changes reported through that view tree. It captures scrollView as a final local so it
        // can read that view's offset.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.ViewTreeObserver.OnScrollChangedListener
            public final void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fba6833c912a2683bac7bab92e04388", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fba6833c912a2683bac7bab92e04388", new Class[0], Void.TYPE);
                } else if (MarginTopStickyPullToRefreshScrollView.getScrollListener(MarginTopStickyPullToRefreshScrollView.this) != null) {
                    MarginTopStickyPullToRefreshScrollView.getScrollListener(MarginTopStickyPullToRefreshScrollView.this);
                    scrollView.getScrollY();
                }
            }
        });
        return scrollView;
    }

    /**
     * Replaces any earlier listener; passing null makes the observer's null check fail again.
     */
    public void setOnScrollListener(ScrollListener scrollListener2) {
        this.scrollListener = scrollListener2;
    }

    /**
     * Delegates to the base class's getHeaderHeight unless PatchProxy takes the call.
     */
    public int getHeaderViewHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a6faf750fe87cd6680654248e840a9b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a6faf750fe87cd6680654248e840a9b", new Class[0], Integer.TYPE)).intValue();
        }
        return getHeaderHeight();
    }
}
