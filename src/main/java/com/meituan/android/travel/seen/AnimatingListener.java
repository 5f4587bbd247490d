/*
 * Mirrors whether an animation is running into a FloatingViewAnimator's private animating flag.
 * Start sets it true, and end or cancel set it false, each through the static setAnimating helper.
 */
package com.meituan.android.travel.seen;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画开始, 结束时设置标志位
 */
public final class AnimatingListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owner whose flag is written; fixed at construction.
     */
    public final FloatingViewAnimator animator;
    public AnimatingListener(FloatingViewAnimator floatAnim) {
        animator = floatAnim;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Each callback first asks PatchProxy whether a replacement is registered for this method.
        // If one is, accessDispatch runs it and the local flag update is skipped.
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "d9f438ef5af116fc070c18f8c5cefcfb", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "d9f438ef5af116fc070c18f8c5cefcfb", new Class[]{Animator.class}, Void.TYPE);
        } else {
            FloatingViewAnimator.setAnimating(animator, true);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "d3ee0775b981be4da1febd0b9741297a", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "d3ee0775b981be4da1febd0b9741297a", new Class[]{Animator.class}, Void.TYPE);
        } else {
            FloatingViewAnimator.setAnimating(animator, false);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel also clears the flag. The framework follows a cancel with onAnimationEnd, so the
        // flag ends false either way, and clearing it twice does no harm.
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "400258c4eecfa713dd37a10ec173c434", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "400258c4eecfa713dd37a10ec173c434", new Class[]{Animator.class}, Void.TYPE);
        } else {
            FloatingViewAnimator.setAnimating(animator, false);
        }
    }

    /**
     * A repeat does not change whether the animation is running, so the flag is left alone.
     */
    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
