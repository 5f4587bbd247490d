/*
 * Adapts a ValueAnimator to a TravelZoomStickyScrollView. On every animation frame it hands the
 * animator to the view's static applyAnimatedHeight, which copies the current int value into the
 * zoom view's layout height. animateToHeaderHeight creates one of these through
 * createUpdateListener for each new height animation, and each instance holds only a final
 * reference to the view it drives.
 */
package com.meituan.android.travel.widgets.zoomview;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelZoomStickyScrollView scrollView;

    public HeightUpdateListener(TravelZoomStickyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Static factory used by animateToHeaderHeight. It returns a new listener bound to the given
     * view unless a patch supplies the result.
     */
    public static ValueAnimator.AnimatorUpdateListener createUpdateListener(TravelZoomStickyScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{scrollView}, null, changeQuickRedirect, true, "2af1fef63640eeeac60691cb42441d69", 4611686018427387904L, new Class[]{TravelZoomStickyScrollView.class}, ValueAnimator.AnimatorUpdateListener.class)) {
            return (ValueAnimator.AnimatorUpdateListener) PatchProxy.accessDispatch(new Object[]{scrollView}, null, changeQuickRedirect, true, "2af1fef63640eeeac60691cb42441d69", new Class[]{TravelZoomStickyScrollView.class}, ValueAnimator.AnimatorUpdateListener.class);
        }
        return new HeightUpdateListener(scrollView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "e26694ad9fb393ba43cc48fd2b4eaebe", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "e26694ad9fb393ba43cc48fd2b4eaebe", new Class[]{ValueAnimator.class}, Void.TYPE);
            return;
        }
        // Runs once per frame, so the zoom view's height follows the animator until the animation
        // ends or is cancelled.
        TravelZoomStickyScrollView.applyAnimatedHeight(scrollView, animation);
    }

}
