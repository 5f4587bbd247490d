/*
 * Manages two floating views in a FrameLayout. The first is topView, which is added lazily at the
 * gravity corner with dp-converted size and margins; it can be shown or hidden, and enlarge and
 * shrink shift it sideways while fading it. The second is bottomView, which slides down together
 * with topView and is then set GONE by its listener. Sizes and margins are stored in dp and
 * converted by dpToPx against the container's display metrics at the moment of use, so setSize and
 * the public fields must be set before show first adds the view. Both slide animators are cached
 * after the first slide.
 */
package com.meituan.android.travel.seen;

import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.travel.widgets.GifView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 管理容器中的悬浮控件:
 * 1. topView 的显示, 隐藏和缩放;
 * 2. topView 与 bottomView 一起向下滑动, bottomView 滑出后隐藏;
 */

public class FloatingViewAnimator {

    public static ChangeQuickRedirect changeQuickRedirect;
    // layout params:
    // height, width, gravity, 各个margin
    public int bottomMargin;
    public int rightMargin;
    public int defaultMargin;
    /**
     * Extra dp added to topView's starting height in slide, so it starts slideDistance plus this
     * much above its resting place.
     */
    public int slideOffset;
    public int width;
    public int height;
    /**
     * The bottom view starts this many dp above the bottom-margin line and ends with its top at
     * the container's bottom edge.
     */
    public int slideDistance;
    /**
     * Milliseconds for each slide animator. enlarge and shrink use their own fixed 150 ms.
     */
    public long duration;
    /**
     * With BOTTOM|RIGHT, rightMargin and bottomMargin become the offsets from that corner.
     */
    public int gravity;
    // 容器和其中的控件
    public FrameLayout container;
    public View topView, bottomView;
    // 动画
    public ObjectAnimator fadeInAnimator, fadeOutAnimator;
    /**
     * Built on first use, with Y values taken from the container height at that moment. Only
     * topAnimator can be rebuilt, through slide(true). Nothing here resets bottomAnimator.
     */
    private ObjectAnimator topAnimator, bottomAnimator;
    /**
     * scaled records whether enlarge has shifted topView, so enlarge and shrink each act only once
     * per change of state.
     */
    private boolean scaled, animating;
    /**
     * Horizontal shift in dp used by enlarge. The default 0 makes both enlarge and shrink do
     * nothing.
     */
    public int scaleOffset;

    public static View getBottomView(FloatingViewAnimator animator) {
        return animator.bottomView;
    }

    /**
     * Stores the flag and returns the same value it was given.
     */
    public static boolean setAnimating(FloatingViewAnimator animator, boolean animating) {
        animator.animating = animating;
        return animating;
    }

    /**
     * The constructor only fills defaults and keeps the container. No view is added until show
     * runs.
     */
    public FloatingViewAnimator(FrameLayout con) {
        if (PatchProxy.isSupport(new Object[]{con}, this, changeQuickRedirect, false, "9e4d497afcff44f4c4e2e3c36c6f0847", 6917529027641081856L, new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{con}, this, changeQuickRedirect, false, "9e4d497afcff44f4c4e2e3c36c6f0847", new Class[]{FrameLayout.class}, Void.TYPE);
        } else {
            bottomMargin = 21;
            rightMargin = 21;
            defaultMargin = 21;
            slideOffset = 10;
            width = 42;
            height = 42;
            slideDistance = 42;
            duration = 100L;
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
            scaled = false;
            scaleOffset = 0;
            container = con;
        }
    }

    /**
     * 设置 topView
     */
    public final void setTopView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e0cb3b9503ab6a02a120a14920b2b2df", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e0cb3b9503ab6a02a120a14920b2b2df", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Replacing the view with a different one removes the old view from the container; passing
        // the same view again keeps it attached. The new view starts GONE, so show is needed to
        // display it.
        if (null != topView && topView != view) {
            container.removeView(topView);
        }
        topView = view;
        topView.setVisibility(View.GONE);
    }

    /**
     * 设置控件size
     */
    public final void setSize(int w, int h) {
        // Positive values are dp. Zero or negative values, such as MATCH_PARENT (-1), go to the
        // layout params unchanged. The new size takes effect only when show next adds a view.
        width = w;
        height = h;
    }

    public final void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99f7b1bec2bd7353d1f4cc9edcd92443", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99f7b1bec2bd7353d1f4cc9edcd92443", new Class[0], Void.TYPE);
            return;
        }
        // Returns early when there is no top view or it is already visible, so repeated calls do
        // nothing.
        if (topView == null || isTopVisible()) {
            return;
        }
        // The view is added only when it has no parent. Later calls just change visibility and
        // keep the first layout params.
        if (topView.getParent() == null && container != null) {
            // 非正数 (如 MATCH_PARENT, WRAP_CONTENT) 直接使用, 不做dp转换
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width > 0 ? dpToPx(width) : width, height > 0 ? dpToPx(height) : height);
            lp.gravity = gravity;
            lp.rightMargin = dpToPx(rightMargin);
            lp.bottomMargin = dpToPx(bottomMargin);
            container.addView(topView, lp);
        }
        topView.setVisibility(View.VISIBLE);
    }

    public final void enlarge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63eaafa922a785f65ebe8aa9336c6670", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63eaafa922a785f65ebe8aa9336c6670", new Class[0], Void.TYPE);
            return;
        }
        // Acts only when scaleOffset is positive and the view is not already shifted. It pauses a
        // GIF first, then moves topView right by scaleOffset dp and fades it to 60% over 150 ms.
        if (scaleOffset > 0 && !scaled) {
            scaled = true;
            if (topView instanceof GifView) {
                ((GifView) topView).pauseGif();
            }
            ViewCompat.animate(topView).translationX(dpToPx(scaleOffset)).alpha(0.6F).setDuration(150L).setStartDelay(0L).start();
        }
    }

    public final void shrink() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f184432052ea46ea32d0157542b6271", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f184432052ea46ea32d0157542b6271", new Class[0], Void.TYPE);
            return;
        }
        if (scaleOffset > 0 && scaled) {
            scaled = false;
            if (topView instanceof GifView) {
                ((GifView) topView).resumeGif();
            }
            // The return starts after an 800 ms delay, so the view stays aside briefly. The GIF
            // resumes at once, not after the delay.
            ViewCompat.animate(topView).translationX(0.0F).alpha(1.0F).setDuration(150L).setStartDelay(800L).start();
        }
    }

    public final void hideTopView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c990812f96a6628b9f5055df1ca3f0d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c990812f96a6628b9f5055df1ca3f0d7", new Class[0], Void.TYPE);
            return;
        }
        // Only hides the view. It stays in the container, so a later show skips re-adding it.
        if (isTopVisible()) {
            topView.setVisibility(View.GONE);
        }
    }

    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d250b721c91e528e20a49df3fb5ff9ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d250b721c91e528e20a49df3fb5ff9ac", new Class[0], Void.TYPE);
        } else {
            // Slides using the cached topAnimator rather than rebuilding it.
            slide(false);
        }
    }

    /**
     * topView 向下滑动, bottomView 向下滑出后隐藏
     *
     * @param reset 是否重新创建 topView 的动画
     */
    public final void slide(boolean reset) {
        if (PatchProxy.isSupport(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "77e0af8527a3a57c7c8f192e8ffeb345", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "77e0af8527a3a57c7c8f192e8ffeb345", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Nothing happens unless bottomView is visible. A finished or cancelled slide sets it
        // GONE, so repeated hide calls do nothing until it is shown again.
        if (!isBottomVisible()) {
            return;
        }
        if (isTopVisible()) {
            ObjectAnimator animator;
            // Dropping the cached animator makes it rebuild from the current container height.
            if (reset) {
                topAnimator = null;
            }
            // Each animator lookup has its own PatchProxy check, so a replacement can supply the
            // animator while start is still called here.
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b53194f0f38e96c51521d77b935da03", 4611686018427387904L, new Class[0], ObjectAnimator.class)) {
                if (null == topAnimator) {
                    // Example with a 1000 px container, density 2 and the defaults: the view moves
                    // from 1000 - 2*(21+42+42+10) = 770 to 1000 - 2*(21+42) = 874. That is a 104
                    // px drop, or 52 dp, which equals slideDistance plus slideOffset.
                    topAnimator = ObjectAnimator.ofFloat(topView, "Y", getContainerHeight() - dpToPx(bottomMargin + slideDistance + height + slideOffset), getContainerHeight() - dpToPx(bottomMargin + height));
                    topAnimator.setDuration(duration);
                }
                animator = topAnimator;
            } else {
                animator = (ObjectAnimator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b53194f0f38e96c51521d77b935da03", new Class[0], ObjectAnimator.class);
            }
            animator.start();
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04d5f630a1c4545317d4f81af2602b08", 4611686018427387904L, new Class[0], ObjectAnimator.class)) {
                if (null == bottomAnimator) {
                    // With the same numbers, the view moves from 874 to 1000. With the defaults,
                    // topView ends exactly where bottomView starts, because height equals
                    // slideDistance.
                    bottomAnimator = ObjectAnimator.ofFloat(bottomView, "Y", getContainerHeight() - dpToPx(bottomMargin + slideDistance), getContainerHeight());
                    bottomAnimator.setDuration(duration);
                    // The listener is added only when the animator is first built, so repeated
                    // slides do not add more listeners.
                    bottomAnimator.addListener(new BottomHideListener(this));
                }
                animator = bottomAnimator;
            } else {
                animator = (ObjectAnimator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04d5f630a1c4545317d4f81af2602b08", new Class[0], ObjectAnimator.class);
            }
            animator.start();
        } else {
            // Without a visible top view, the bottom view is hidden at once, with no animation and
            // no change to the flag.
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断 topView 是否可见
     *
     * @return topView 不为空且可见时返回 true
     */
    public final boolean isTopVisible() {
        // A view that is INVISIBLE counts as not visible, just like one that is GONE.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f4b39ae837952b9042acf12e1a99796", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f4b39ae837952b9042acf12e1a99796", new Class[0], Boolean.TYPE)).booleanValue() : (null == topView || topView.getVisibility() != View.VISIBLE) ? false : true;
    }

    /**
     * 判断 bottomView 是否可见
     *
     * @return bottomView 不为空且可见时返回 true
     */
    public final boolean isBottomVisible() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fda1cbb68efc212a52a73b3d843558e7", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fda1cbb68efc212a52a73b3d843558e7", new Class[0], Boolean.TYPE)).booleanValue() : (null == bottomView || bottomView.getVisibility() != View.VISIBLE) ? false : true;
    }

    /**
     * @param dp dp值
     * @return 对应像素
     */
    public int dpToPx(int dp) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dp)}, this, changeQuickRedirect, false, "69c91f335f6c34871c2ede995e4b3427", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dp)}, this, changeQuickRedirect, false, "69c91f335f6c34871c2ede995e4b3427", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The result is truncated toward zero. For example, 21 dp at density 1.5 is 31.5, which
        // becomes 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, container.getResources().getDisplayMetrics());
    }

    /**
     * @return 外层容器height
     */
    public final int getContainerHeight() {
        // Read when each animator is built. Before the container is laid out, getHeight is 0, so
        // animators built then use 0 as their base.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed3bdca49be3a13894fe8349f4805905", 4611686018427387904L, new Class[0], Integer.TYPE) ? container.getHeight() : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed3bdca49be3a13894fe8349f4805905", new Class[0], Integer.TYPE)).intValue();
    }
}
