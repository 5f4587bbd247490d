/*
 * Ends a non-touch nested scroll once the AppBarLayout has reached either end of its travel. Both
 * nested-scroll callbacks let AppBarLayout.Behavior act first. They then pass a vertical delta,
 * the target view and the scroll type to updateOverScrollMode, which compares the offset that
 * super left against the bar's limits. onNestedScroll supplies the unconsumed delta and
 * onNestedPreScroll the raw pre-scroll delta, so either phase can end the scroll.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * AppBarLayout behavior that keeps the default nested-scroll handling. For type 1 scrolls it then
 * calls ViewCompat.stopNestedScroll on the scrolling target when getTopAndBottomOffset() sits at one of two end values.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used when the behavior is created in code rather than from a layout.
     */
    public FixAppBarLayoutBehavior() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dcd2a9f889c9dccd674af5f2f946fe3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dcd2a9f889c9dccd674af5f2f946fe3", new Class[0], Void.TYPE);
        }
    }

    /**
     * CoordinatorLayout calls this form when the behavior is named in a layout attribute; super
     * must run before the PatchProxy check because Java requires the super call first.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0105002db1a65c4cd1969f5d0fea2284", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0105002db1a65c4cd1969f5d0fea2284", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Only dyUnconsumed is used: the part of the scroll the target view did not take itself, which
     * pushes against the bar.
     */
    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, abl, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, "6dfb36ff081ca9214f27788eb4d823f5", 4611686018427387904L, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, abl, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, "6dfb36ff081ca9214f27788eb4d823f5", new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Super runs first so that the getTopAndBottomOffset() value read in updateOverScrollMode already reflects
        // this scroll step.
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        updateOverScrollMode(dyUnconsumed, abl, target, type);
    }

    /**
     * Here the whole dy is passed, before the target scrolls. Because super may already have moved
     * the bar by part of dy, the end check sees the updated offset.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, abl, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, "4a9dd783663844c80cb4eaef11aa73da", 4611686018427387904L, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, abl, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, "4a9dd783663844c80cb4eaef11aa73da", new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        updateOverScrollMode(dy, abl, target, type);
    }

    /**
     * Acts only for type 1; every other type returns without effect. The call fires when the delta
     * is negative and getTopAndBottomOffset() is 0, or the delta is positive and getTopAndBottomOffset() equals minus
     * getTotalScrollRange(). For example, with a range of 300, getTopAndBottomOffset() of -300 and a delta of 12
     * triggers it. Any value in between does nothing.
     */
    private void updateOverScrollMode(int dyUnconsumed, AppBarLayout abl, View target, int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dyUnconsumed), abl, target, new Integer(type)}, this, changeQuickRedirect, false, "801d07b38754480b333ae52d0bec862f", 4611686018427387904L, new Class[]{Integer.TYPE, AppBarLayout.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dyUnconsumed), abl, target, new Integer(type)}, this, changeQuickRedirect, false, "801d07b38754480b333ae52d0bec862f", new Class[]{Integer.TYPE, AppBarLayout.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (type == 1) {
            int offset = getTopAndBottomOffset();
            // Offset 0 is fully expanded and -getTotalScrollRange() fully collapsed, so each test
            // matches a delta pushing further past that end. For example, offset 0 with a delta of
            // -8 stops the scroll, while offset -150 with any delta does not.
            if ((dyUnconsumed < 0 && offset == 0) || (dyUnconsumed > 0 && offset == (-abl.getTotalScrollRange()))) {
                // Passing type 1 ends only the non-touch scroll on target, so a later touch drag
                // starts as usual.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
