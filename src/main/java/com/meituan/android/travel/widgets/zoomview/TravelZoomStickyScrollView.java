/*
 * Implements a pull-to-zoom container whose scrolling part is a ScrollView holding one vertical
 * LinearLayout, which contains a zoom view and a content view. createScrollView builds the
 * ScrollView and reports each scroll position to an optional ScrollCallback. initViews fills the
 * LinearLayout from the styled attributes and adds it to rootView. applyScrollOffset stretches the
 * zoom view to headerHeight plus the size of the offset, and animateToHeaderHeight brings it back
 * to headerHeight over 350 ms through HeightUpdateListener and applyAnimatedHeight. Both paths
 * share heightAnimator, and each cancels a running animation before it sets the height.
 */
package com.meituan.android.travel.widgets.zoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.FpsMonitorScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动容器是ScrollView
 */
public class TravelZoomStickyScrollView extends TravelPullToZoomBase {

    /**
     * This holder sits inside the ScrollView. It stays null until initViews runs, so setZoomView
     * and setScrollContentView must not be called before then.
     */
    private LinearLayout rootContainer;
    private ScrollView scrollView;

    private View contentView;

    /**
     * The resting height of the zoom view, in pixels. Both the offset formula and the animation
     * target use it, and it stays 0 until setHeaderHeight is called.
     */
    protected int headerHeight;

    public static ChangeQuickRedirect changeQuickRedirect;
    private ValueAnimator heightAnimator;

    public TravelZoomStickyScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f05ad7f53e4a46228cc8c743f23c01da", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f05ad7f53e4a46228cc8c743f23c01da", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public TravelZoomStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bbcaf5801c63637283965ca8d6d00428", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bbcaf5801c63637283965ca8d6d00428", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Cancelling first stops an unfinished animation from overwriting this height on its next
     * frame. The sign of the offset is dropped: with headerHeight 400, an offset of -120 or of 120
     * both give a height of 520, and an offset of 0 gives exactly 400.
     */
    @Override
    public final void applyScrollOffset(int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false, "e8ae932d183a4e00c17d69a8e39cc347", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false, "e8ae932d183a4e00c17d69a8e39cc347", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }

        if (zoomView != null) {
            ViewGroup.LayoutParams params = zoomView.getLayoutParams();
            params.height = Math.abs(offset) + headerHeight;
            zoomView.setLayoutParams(params);
        }
    }

    @Override
    public final View createScrollView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2f8f30d0e61097e1f129251bb878cbd6", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, ScrollView.class)) {
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2f8f30d0e61097e1f129251bb878cbd6", new Class[]{Context.class, AttributeSet.class}, ScrollView.class);
        }
        // Kept in a field as well as returned, because the scroll listener and getScrollView read
        // it later.
        this.scrollView = new FpsMonitorScrollView(context);
        scrollView.setId(R.id.nestedScrollView);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b1876bf9cf1994941f8c5b43ffe834c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b1876bf9cf1994941f8c5b43ffe834c", new Class[0], Void.TYPE);
                } else if (onScrollListener != null) {
                    onScrollListener.onScroll(scrollView.getScrollY());
                }
            }
        });
        return scrollView;
    }

    @Override
    public void setHeaderView(View headerView) {
        //do nothing
    }

    /**
     * A null argument is ignored, so the zoom view can be replaced but not removed. The old view
     * is detached first, and the new one is inserted at index 0, which makes it the top child.
     */
    @Override
    public void setZoomView(View zoomView) {
        if (PatchProxy.isSupport(new Object[]{zoomView}, this, changeQuickRedirect, false, "b10f13791531ba2b3abf497a49473679", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zoomView}, this, changeQuickRedirect, false, "b10f13791531ba2b3abf497a49473679", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (null != zoomView) {
            if (null != this.zoomView) {
                rootContainer.removeView(this.zoomView);
            }
            this.zoomView = zoomView;
            rootContainer.addView(this.zoomView, 0);
        }
    }

    @Override
    public View getZoomView() {
        return zoomView;
    }

    public LinearLayout getmRootContainer() {
        return rootContainer;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * Animates from the zoom view's current laid-out height to headerHeight, for example from 520
     * down to 400, over 350 ms. When zoomView is null, it only cancels any running animation.
     */
    @Override
    public final void animateToHeaderHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adc83f6741a820e6068cb70874a32a46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adc83f6741a820e6068cb70874a32a46", new Class[0], Void.TYPE);
            return;
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }

        if (zoomView != null) {
            heightAnimator = ValueAnimator.ofInt(zoomView.getHeight(), headerHeight);
            heightAnimator.setDuration(350);
            heightAnimator.addUpdateListener(HeightUpdateListener.createUpdateListener(this));
            heightAnimator.start();
        }
    }

    //just for heightupdatelistener
    public static void applyAnimatedHeight(TravelZoomStickyScrollView scrollView, ValueAnimator animation) {
        if (PatchProxy.isSupport(new Object[]{scrollView, animation}, null, changeQuickRedirect, true, "9cf5393c96ea1edfa65096d9704e4d83", 4611686018427387904L, new Class[]{TravelZoomStickyScrollView.class, ValueAnimator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView, animation}, null, changeQuickRedirect, true, "9cf5393c96ea1edfa65096d9704e4d83", new Class[]{TravelZoomStickyScrollView.class, ValueAnimator.class}, Void.TYPE);
            return;
        }
        // The animator was built with ofInt, so its value is an Integer, and the cast gives this
        // frame's height. Setting the layout params asks for a new layout with that height.
        int animatedValue = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = scrollView.zoomView.getLayoutParams();
        params.height = animatedValue;
        scrollView.zoomView.setLayoutParams(params);
    }

    /**
     * True only when the ScrollView has no vertical scroll at all. rootView must be a ScrollView
     * here, or the cast throws.
     */
    @Override
    public final boolean isAtTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58537d75951e5b1eb954a6bbee8fb050", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58537d75951e5b1eb954a6bbee8fb050", new Class[0], Boolean.TYPE);
        }

        // 滚动基础view的y坐标为0的时候，代表滚动至顶部
        return (((ScrollView) rootView).getScrollY() == 0);
    }

    /**
     * 设置真正的内容
     */
    public void setScrollContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "58fe17b562b7902dd2397efa426b85a7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "58fe17b562b7902dd2397efa426b85a7", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Null is ignored, as in setZoomView. Any previous content view is detached first, and the
        // new one is appended at the end of rootContainer, after the zoom view.
        if (null != view) {
            if (null != this.contentView) {
                rootContainer.removeView(contentView);
            }
            this.contentView = view;
            rootContainer.addView(contentView);
        }
    }

    public View getScrollContentView() {
        return contentView;
    }

    @Override
    public final void initViews(TypedArray styledAttrs) {
        if (PatchProxy.isSupport(new Object[]{styledAttrs}, this, changeQuickRedirect, false, "00bf22014d4ccca5977cd5a24fba4417", 4611686018427387904L, new Class[]{TypedArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{styledAttrs}, this, changeQuickRedirect, false, "00bf22014d4ccca5977cd5a24fba4417", new Class[]{TypedArray.class}, Void.TYPE);
            return;
        }
        // The container is built new each time. The content view is inflated only when the styled
        // attribute holds a resource id, because getResourceId returns the default 0 when the
        // attribute is missing.
        rootContainer = new LinearLayout(getContext());
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        int contentViewRes = styledAttrs.getResourceId(R.styleable.PullToZoomView_contentView, 0);
        if (contentViewRes > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(
                    contentViewRes, null, false
            );
        }

        // On this path the content is added before any existing zoom view, so the zoom view ends
        // up below it, while setZoomView puts the zoom view first.
        if (null != contentView) {
            rootContainer.addView(contentView);
        }
        if (null != zoomView) {
            rootContainer.addView(zoomView);
        }
        rootContainer.setClipChildren(false);
        ((ScrollView) rootView).addView(rootContainer);
    }

    /* scroll listener */
    private ScrollCallback onScrollListener;

    /**
     * A null callback is allowed, in which case scroll changes are not reported to anyone.
     */
    public void setOnScrollListener(ScrollCallback onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Receives the ScrollView's scrollY, in pixels, each time the listener set in createScrollView
     * fires.
     */
    public interface ScrollCallback {
        void onScroll(int y);
    }
}
