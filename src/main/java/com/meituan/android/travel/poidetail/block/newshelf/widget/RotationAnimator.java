/*
 * Animates a view's rotation in fixed steps, each turn being a 200 ms decelerating ObjectAnimator
 * on the view's rotation property. reset sets the step size, zeroes the tracked angle and snaps
 * the view back to 0. rotate then turns the view by one step from the tracked angle, and it drops
 * calls that arrive while a turn is still running. A single animator is created lazily and reused
 * for every later turn.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RotationAnimator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Angle at which the last started turn ends, reduced modulo 360 in rotate; it is updated as
     * soon as a turn starts, not when the turn finishes.
     */
    private int currentRotation;
    private int rotationStep;
    private ObjectAnimator animator;
    private View view;

    public RotationAnimator(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a6aafbbc368867d84cbc3a72705911c1", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            // When PatchProxy takes the call, the view is never stored, so later reset and rotate
            // calls change no view.
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a6aafbbc368867d84cbc3a72705911c1", new Class[]{View.class}, Void.TYPE);
        } else {
            this.view = view;
        }
    }

    /**
     * 重置旋转角度并设置每次旋转的步长
     */
    public final void reset(int rotationStep) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rotationStep)}, this, changeQuickRedirect, false, "2157baaf26031e9029e5e7a38c344afc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rotationStep)}, this, changeQuickRedirect, false, "2157baaf26031e9029e5e7a38c344afc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.currentRotation = 0;
        this.rotationStep = rotationStep;
        // The view is touched only when its rotation, compared through
        // TravelCompatUtils.compareDouble, is not already 0.
        if (view != null && TravelCompatUtils.compareDouble(view.getRotation(), 0.0) != 0) {
            view.setRotation(0);
        }
    }

    /**
     * 按步长旋转一次，动画进行中时忽略
     */
    public final void rotate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a3641fd4b3631831240733a66fe30a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a3641fd4b3631831240733a66fe30a0", new Class[0], Void.TYPE);
            return;
        }
        if (view == null || isAnimating()) {
            return;
        }
        // Example with step 180: the first call animates 0 to 180, and the next animates 180 to
        // (180 + 180) % 360 = 0.
        int newValue = (currentRotation + rotationStep) % 360;
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(
                    view,
                    "rotation",
                    currentRotation,
                    newValue
            );
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200L);
        }
        // Start and end are set on every call, so the shared animator always runs from the tracked
        // angle to the new one.
        animator.setFloatValues(currentRotation, newValue);
        animator.start();
        currentRotation = newValue;
    }

    private boolean isAnimating() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d79efc83dd5572113b2fba2628d0b7f9", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d79efc83dd5572113b2fba2628d0b7f9", new Class[0], Boolean.TYPE)).booleanValue() : animator != null && animator.isRunning();
    }
}
