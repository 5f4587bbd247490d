/*
 * A pull-to-refresh scroll view whose refreshable content is an InnerScrollView created in
 * createScrollView. That inner view gets a scroll-changed listener on its view-tree observer,
 * which runs on scroll changes in the tree. When a StickyScrollListener has been set, the listener
 * reads it back through the static accessor and reads the scroll position, but it passes nothing
 * on. Methods that find a PatchProxy redirect hand their arguments to accessDispatch instead of
 * running their body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.PullToRefreshScrollView;

public class StickyPullToRefreshScrollView extends PullToRefreshScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setOnScrollListener; while it is null, the scroll callback does nothing beyond the
     * redirect check.
     */
    private StickyScrollListener scrollListener;

    public interface StickyScrollListener {
    }

    /**
     * Static accessor that the anonymous scroll callback uses to read the listener field.
     */
    public static StickyScrollListener getScrollListener(StickyPullToRefreshScrollView stickyPullToRefreshScrollView) {
        return stickyPullToRefreshScrollView.scrollListener;
    }

    public StickyPullToRefreshScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e490b9d5214d816bc799f019b9707818", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e490b9d5214d816bc799f019b9707818", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Supplies the base class with the view to refresh, by delegating to createScrollView.
     */
    public ScrollView createRefreshableView(Context context, AttributeSet attributeSet) {
        return createScrollView(context, attributeSet);
    }

    public final ScrollView createScrollView(Context context, AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "8a1de534e8351b1c83a88519636c0171", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, ScrollView.class)) {
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "8a1de534e8351b1c83a88519636c0171", new Class[]{Context.class, AttributeSet.class}, ScrollView.class);
        }
        // Built with a null attribute set, so the attributes passed to this method are not applied
        // to the inner view.
        final ScrollView scrollView = new InnerScrollView(context, null);
        // Registered on the inner view's tree observer at creation.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e512410ebe398da1006c28aac48c827", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e512410ebe398da1006c28aac48c827", new Class[0], Void.TYPE);
                } else if (StickyPullToRefreshScrollView.this.scrollListener != null) {
                    // the listener interface declares no callback, so nothing is reported
                    StickyPullToRefreshScrollView.getScrollListener(StickyPullToRefreshScrollView.this);
                    scrollView.getScrollY();
                }
            }
        });
        return scrollView;
    }

    /**
     * Passing null turns the scroll callback back into a no-op.
     */
    public void setOnScrollListener(StickyScrollListener stickyScrollListener) {
        this.scrollListener = stickyScrollListener;
    }
}
