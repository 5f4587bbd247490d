/*
 * Wraps a React Native ReactScrollView in a pull-to-refresh container. createRefreshableView
 * builds the inner view that the PullToRefreshBase overrides here act on, and isReadyForPullDown
 * and isReadyForPullUp compare that view's scroll offset with its top and bottom. The inner view
 * is also hooked to its view tree's scroll-changed events, which are reported as the current
 * scrollY to an optional OnScrollListener. Touch interception is left to the base class, and a
 * successful intercept is announced to React through NativeGestureUtil.
 */
package com.meituan.android.travel.mrn.component.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.facebook.react.views.scroll.FpsListener;
import com.facebook.react.views.scroll.ReactScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PullToRefreshScrollView extends PullToRefreshBase<ReactScrollView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createRefreshableView runs. isReadyForPullDown, isReadyForPullUp and the scroll
     * callback all read it without a null check, so they assume the view has been created.
     */
    private ReactScrollView scrollView;
    public FpsListener reactScrollListener;
    /**
     * Null until setOnScrollListener is called; scroll changes are dropped while it is null.
     */
    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public PullToRefreshScrollView(Context context, FpsListener listener) {
        super(context);
        if (PatchProxy.isSupport(
                new Object[]{context, listener}, this, changeQuickRedirect, false, "2dc7e67a31629e6995076a36016bfadc", 6917529027641081856L,
                new Class[]{Context.class, FpsListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{context, listener}, this, changeQuickRedirect, false, "2dc7e67a31629e6995076a36016bfadc",
                    new Class[]{Context.class, FpsListener.class}, Void.TYPE);
        } else {
            // createRefreshableView reads this field at the moment it runs, so the listener
            // reaches the ReactScrollView only if creation happens after this assignment.
            reactScrollListener = listener;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "812a4ceba94ca0c8ca68d5d762b1e3a7", 4611686018427387904L,
                                 new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(
                    new Object[]{ev}, this, changeQuickRedirect, false, "812a4ceba94ca0c8ca68d5d762b1e3a7", new Class[]{MotionEvent.class},
                    Boolean.TYPE);
        } else {
            try {
                boolean result = super.onInterceptTouchEvent(ev);
                if (result) {
                    // On interception, NativeGestureUtil.notifyNativeGestureStarted is called with this view and the event
                    // before true is returned.
                    NativeGestureUtil.notifyNativeGestureStarted(this, ev);
                    return true;
                }
            } catch (IllegalArgumentException e) {
                // ignored: the event is treated as not intercepted
            }
            return false;
        }
    }

    @Override
    public ReactScrollView createRefreshableView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "73970e96a5b321eb9cf9593696101128", 4611686018427387904L,
                                 new Class[]{Context.class, AttributeSet.class}, ReactScrollView.class)) {
            return (ReactScrollView) PatchProxy.accessDispatch(
                    new Object[]{context, attrs}, this, changeQuickRedirect, false, "73970e96a5b321eb9cf9593696101128",
                    new Class[]{Context.class, AttributeSet.class}, ReactScrollView.class);
        } else {
            // The context is cast to ReactContext, so this view must be created with a React
            // context. The FPS listener stored by the constructor is handed on here.
            scrollView = new ReactScrollView((ReactContext) context, reactScrollListener);
            scrollView.setId(R.id.scrollview);
            if (scrollView != null) {
                // The listener is registered on the view tree observer, which Android notifies for
                // scroll changes anywhere in the tree. Each notification reports this inner view's
                // current scrollY.
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (PatchProxy.isSupport(
                                new Object[0], this, changeQuickRedirect, false, "f015a984d6968e7949a15a5f535117e9", 4611686018427387904L,
                                new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(
                                    new Object[0], this, changeQuickRedirect, false, "f015a984d6968e7949a15a5f535117e9",
                                    new Class[0], Void.TYPE);
                        } else if (getScrollListenerOf(PullToRefreshScrollView.this) != null) {
                            // The scroll listener is read through the static accessor on each
                            // event, so a listener set or replaced later by setOnScrollListener is
                            // picked up without registering again.
                            getScrollListenerOf(PullToRefreshScrollView.this).onScroll(getScrollViewOf(PullToRefreshScrollView.this).getScrollY());
                        }
                    }
                });
            }
            return scrollView;
        }
    }

    @Override
    public boolean isReadyForPullDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7b821e1476c6e796f03706cf658e074", 4611686018427387904L,
                                 new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7b821e1476c6e796f03706cf658e074",
                                                       new Class[0], Boolean.TYPE);
        } else {
            // Ready to pull down only when the inner view sits exactly at its top, at scrollY 0;
            // any positive offset means content above is still hidden.
            return scrollView.getScrollY() == 0;
        }
    }

    @Override
    public boolean isReadyForPullUp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3a2d6c4ebc48793c9ac9a58988a85dd", 4611686018427387904L,
                                 new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3a2d6c4ebc48793c9ac9a58988a85dd",
                                                       new Class[0], Boolean.TYPE);
        } else {
            View scrollViewChild = scrollView.getChildAt(0);
            if (null != scrollViewChild) {
                // Ready once the scroll offset reaches the child's height minus this container's
                // height. For a 2000-pixel child in an 800-pixel container, that is a scrollY of
                // 1200 or more.
                return scrollView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
            }
            // With no child there is nothing to scroll, so pull-up is refused.
            return false;
        }
    }

    /**
     * These static accessors let the anonymous scroll-changed listener read the private fields of
     * the outer instance it was created in.
     */
    public static ReactScrollView getScrollViewOf(PullToRefreshScrollView view) {
        return view.scrollView;
    }

    public static OnScrollListener getScrollListenerOf(PullToRefreshScrollView view) {
        return view.scrollListener;
    }

    public ReactScrollView getScrollView() {
        return scrollView;
    }

    /**
     * May be called before or after createRefreshableView, since the scroll callback looks the
     * listener up on every event; passing null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }
}
