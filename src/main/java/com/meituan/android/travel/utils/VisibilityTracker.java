package com.meituan.android.travel.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Watches how much of a view is on screen and tells the listener when the view comes into sight
 * (Show: at least the given share of its area is visible) and when it leaves it (Hide). The view
 * is checked whenever its window scrolls or lays out, and on checkVisibility.
 */
public class VisibilityTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum VisibilityState {
        Show,
        Hide
    }

    public interface VisibilityListener {
        void onVisibilityChanged(VisibilityState visibilityState);
    }

    private static final float DEFAULT_RATIO = 0.5f;

    private final View view;
    private final float ratio;
    private final boolean once;
    private VisibilityListener listener;
    private VisibilityState state;
    private ViewTreeObserver observer;
    private final Rect rect = new Rect();

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkVisibility();
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkVisibility();
        }
    };

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            observe();
            checkVisibility();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unobserve();
            update(VisibilityState.Hide);
        }
    };

    public VisibilityTracker(View view, VisibilityListener listener) {
        this(view, listener, DEFAULT_RATIO);
    }

    public VisibilityTracker(View view, VisibilityListener listener, float ratio) {
        this(view, listener, ratio, false);
    }

    /**
     * With once, the tracker stops after the first Show.
     */
    public VisibilityTracker(View view, VisibilityListener listener, float ratio, boolean once) {
        this.view = view;
        this.listener = listener;
        this.ratio = ratio;
        this.once = once;
        if (view != null) {
            view.addOnAttachStateChangeListener(attachListener);
            if (view.getWindowToken() != null) {
                observe();
            }
            view.post(new Runnable() {
                @Override
                public void run() {
                    checkVisibility();
                }
            });
        }
    }

    /**
     * Checks the view now and tells the listener when its state changed.
     */
    public void checkVisibility() {
        if (view == null || listener == null) {
            return;
        }
        update(isVisibleEnough() ? VisibilityState.Show : VisibilityState.Hide);
    }

    private boolean isVisibleEnough() {
        if (!view.isShown() || view.getWindowToken() == null) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        return visible >= area * ratio;
    }

    private void update(VisibilityState newState) {
        if (newState == state || listener == null) {
            return;
        }
        boolean first = state == null;
        state = newState;
        if (first && newState == VisibilityState.Hide) {
            // a view that was never seen has not left sight
            return;
        }
        VisibilityListener current = listener;
        if (once && newState == VisibilityState.Show) {
            release();
        }
        current.onVisibilityChanged(newState);
    }

    /**
     * Forgets the last state and checks again, so a view in sight is reported as shown again.
     */
    public void reset() {
        state = null;
        checkVisibility();
    }

    public VisibilityState getState() {
        return state;
    }

    private void observe() {
        unobserve();
        observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnScrollChangedListener(scrollListener);
            observer.addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void unobserve() {
        if (observer != null && observer.isAlive()) {
            observer.removeOnScrollChangedListener(scrollListener);
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
        observer = null;
    }

    /**
     * Stops watching; the listener hears nothing more.
     */
    public void release() {
        listener = null;
        if (view != null) {
            view.removeOnAttachStateChangeListener(attachListener);
            unobserve();
        }
    }
}
