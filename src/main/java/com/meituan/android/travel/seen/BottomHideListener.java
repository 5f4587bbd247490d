/*
 * Listens to the bottom view's slide-down animator built in FloatingViewAnimator.slide. It marks
 * the owner as animating when the slide starts. When the slide ends or is cancelled, it sets the
 * bottom view to GONE and then clears the flag. The view is hidden only after the slide, so it
 * stays drawn while it moves off the container's bottom edge.
 */
package com.meituan.android.travel.seen;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滑动动画监听器, 开始时设标志位, 结束或取消以后隐藏bottomView并清除标志位
 */
public final class BottomHideListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owner whose bottom view and flag are changed, reached through its static helpers.
     */
    public final FloatingViewAnimator animator;
    public BottomHideListener(FloatingViewAnimator anim) {
        animator = anim;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "702d8fbb120f366fe17dfd27c10aaa33", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "702d8fbb120f366fe17dfd27c10aaa33", new Class[]{Animator.class}, Void.TYPE);
        } else {
            FloatingViewAnimator.setAnimating(animator, true);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "167b55eb689311ecdca7ce50c39dbbbc", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "167b55eb689311ecdca7ce50c39dbbbc", new Class[]{Animator.class}, Void.TYPE);
            // A dispatched replacement handles the whole end step, so the view is neither hidden
            // nor unflagged here.
            return;
        }
        FloatingViewAnimator.getBottomView(animator).setVisibility(View.GONE);
        FloatingViewAnimator.setAnimating(animator, false);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "56a88cade2fc83ae91683246dce0b7a0", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "56a88cade2fc83ae91683246dce0b7a0", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // A cancelled slide still hides the view, so a half-moved bottom view is not left showing.
        // GONE also makes isBottomVisible return false, so later slide calls return at once until
        // the view is made visible again.
        FloatingViewAnimator.getBottomView(animator).setVisibility(View.GONE);
        FloatingViewAnimator.setAnimating(animator, false);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
