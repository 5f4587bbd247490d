package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.a;

/**
 * Stands in for PullToRefreshBase of the pull-to-refresh library (Android-PullToRefresh), which no
 * registry serves in a usable form. A vertical layout holding a loading layout over the refreshable
 * view; pulling the view down from its top (Mode.b) past the loading layout's height, or up from
 * its end (Mode.c), and letting go starts a refresh: the refreshing state is shown and the refresh
 * listener is called; onRefreshComplete ends it. As in the library, a child added to it (by a
 * layout or by code) goes into the refreshable view; only the loading layout and the refreshable
 * view itself are its own children. Mode and loading-layout members are named as the callers call
 * them.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** a: no pulling; b: pull down from the start refreshes; c: pull up from the end refreshes. */
    public enum Mode {
        a, b, c
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** a: pulled down from the start; b: pulled up from the end (named as the callers call them). */
    public interface OnRefreshListener2<V extends View> {
        void a(PullToRefreshBase<V> refreshView);

        void b(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private Mode mode = Mode.b;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float downY;
    private boolean pulling;
    private Mode pullingFrom;
    private boolean disableScrollingWhileRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        this.mode = mode;
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[0]);
        headerLayout = createLoadingView(context, Mode.b, typedArray);
        typedArray.recycle();
        if (headerLayout != null) {
            headerLayout.setVisibility(GONE);
            addViewInternal(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refreshableView = createRefreshableView(context, attrs);
        addViewInternal(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Puts the child into the refreshable view, as the library does. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(refreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    /** Adds a child to this layout itself (the loading layout and the refreshable view). */
    protected final void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view is scrolled to its top, so a pull down can start. */
    protected abstract boolean isReadyForPullDown();

    /** True when the refreshable view is scrolled to its end, so a pull up can start. */
    protected abstract boolean isReadyForPullUp();

    /** The loading layout shown while pulling from the given end. */
    protected LoadingLayout createLoadingView(Context context, Mode mode, TypedArray typedArray) {
        return new a(context, mode, typedArray);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    private boolean pullToRefreshEnabled = true;

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** Turns pulling off (false) or back on (true), keeping the mode. */
    public final void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    /** When set, touches on the refreshable view are held back while a refresh is under way. */
    public final void setDisableScrollingWhileRefreshing(boolean disable) {
        this.disableScrollingWhileRefreshing = disable;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state and calls the refresh listener, as a pull down does. */
    public final void setRefreshing() {
        startRefresh(Mode.b);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        resetHeader();
    }

    /** The measured height of the loading layout, 0 when there is none. */
    protected final int getHeaderHeight() {
        return headerLayout != null ? headerLayout.getMeasuredHeight() : 0;
    }

    /** Measures the loading layout again after its content (images, view type) changed. */
    protected final void refreshLoadingViewsHeight() {
        if (headerLayout != null) {
            headerLayout.requestLayout();
        }
    }

    /** Puts the loading layout back to its resting, hidden state. */
    protected void resetHeader() {
        if (headerLayout != null) {
            headerLayout.b();
            headerLayout.setVisibility(GONE);
        }
    }

    private void startRefresh(Mode from) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerLayout != null && from == Mode.b) {
            headerLayout.setVisibility(VISIBLE);
            headerLayout.a();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (from == Mode.c) {
                onRefreshListener2.b(this);
            } else {
                onRefreshListener2.a(this);
            }
        }
    }

    private int threshold() {
        int height = headerLayout != null ? headerLayout.getHeight() : 0;
        return Math.max(height, ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing && disableScrollingWhileRefreshing) {
            return true;
        }
        if (mode == Mode.a || refreshing || !pullToRefreshEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mode == Mode.b && dy > slop && isReadyForPullDown()) {
                    pulling = true;
                    pullingFrom = Mode.b;
                } else if (mode == Mode.c && -dy > slop && isReadyForPullUp()) {
                    pulling = true;
                    pullingFrom = Mode.c;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = Math.abs(event.getY() - downY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (headerLayout != null && pullingFrom == Mode.b) {
                    headerLayout.setVisibility(VISIBLE);
                    headerLayout.a(Math.min(1f, distance / threshold()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (event.getAction() == MotionEvent.ACTION_UP && distance >= threshold()) {
                    startRefresh(pullingFrom);
                } else {
                    resetHeader();
                }
                return true;
            default:
                return true;
        }
    }
}
