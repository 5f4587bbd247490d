package com.meituan.android.travel.widgets.zoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;

/**
 * Pull-to-zoom container: holds the scrolling view a subclass creates (rootView) with a zoom view
 * at its top. Pulling down while the scrolling view is at its top enlarges the zoom view by the
 * pulled distance; on release it returns to its resting height. Reads the PullToZoomView
 * attributes (zoomView, headerView, contentView, isHeaderParallax).
 */
public abstract class TravelPullToZoomBase extends LinearLayout {
    /** The scrolling view made by createScrollView. */
    protected View rootView;
    protected View zoomView;
    protected View headerView;
    protected boolean isHeaderParallax = true;
    private final int touchSlop;
    private float startY;
    private boolean zooming;

    public TravelPullToZoomBase(Context context) {
        this(context, null);
    }

    public TravelPullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rootView = createScrollView(context, attrs);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
        int zoomRes = styledAttrs.getResourceId(R.styleable.PullToZoomView_zoomView, 0);
        if (zoomRes > 0) {
            zoomView = LayoutInflater.from(context).inflate(zoomRes, null, false);
        }
        int headerRes = styledAttrs.getResourceId(R.styleable.PullToZoomView_headerView, 0);
        if (headerRes > 0) {
            headerView = LayoutInflater.from(context).inflate(headerRes, null, false);
        }
        isHeaderParallax = styledAttrs.getBoolean(R.styleable.PullToZoomView_isHeaderParallax, true);
        initViews(styledAttrs);
        styledAttrs.recycle();
    }

    public abstract View createScrollView(Context context, AttributeSet attrs);

    public abstract void initViews(TypedArray styledAttrs);

    /** The pull distance in pixels while zooming. */
    public abstract void applyScrollOffset(int offset);

    /** Returns the zoom view to its resting height after a pull. */
    public abstract void animateToHeaderHeight();

    public abstract boolean isAtTop();

    public abstract void setHeaderView(View headerView);

    public abstract void setZoomView(View zoomView);

    public abstract View getZoomView();

    public View getHeaderView() {
        return headerView;
    }

    public View getPullRootView() {
        return rootView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomView != null && isAtTop() && event.getY() - startY > touchSlop) {
                    zooming = true;
                }
                break;
            default:
                break;
        }
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zooming) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                applyScrollOffset((int) Math.max(0, (event.getY() - startY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                animateToHeaderHeight();
                return true;
            default:
                return true;
        }
    }
}
