/*
 * Puts its own OverScroller in place of the fling scroller held two classes up from
 * AppBarLayout.Behavior, then aborts that scroller whenever a non-touch nested pre-scroll arrives.
 * The scroller field links the two steps. The (Context, AttributeSet) constructor fills it by
 * reflection, and onNestedPreScroll reads it on each type 1 call before letting super handle the
 * delta.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class FixBounceV26Behavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same instance is also written into the inherited "mScroller" field, which lets
     * onNestedPreScroll abort whatever animation runs on it.
     */
    private OverScroller scroller;

    public FixBounceV26Behavior() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1a9328e39993ce32d17fd9972d8a94d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1a9328e39993ce32d17fd9972d8a94d", new Class[0], Void.TYPE);
        }
    }

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4fce0c3f520058d9241f2674a38b3ec1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4fce0c3f520058d9241f2674a38b3ec1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "49ac0f2c0eae04dc8aa85ae01400430c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "49ac0f2c0eae04dc8aa85ae01400430c", new Class[]{Context.class}, Void.TYPE);
        } else if (this.scroller == null) {
            this.scroller = new OverScroller(context);
            try {
                // Replace the scroller of the grandparent behavior so its fling can be stopped here
                Field scrollerField = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(this, this.scroller);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, "5a81b5c11025b35de676f3385c4be251", 4611686018427387904L, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, "5a81b5c11025b35de676f3385c4be251", new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Expects an instance built with the (Context, AttributeSet) constructor, because the
        // no-arg one leaves scroller null. A running animation is aborted before super runs, so
        // super handles this delta without it still moving. When getTopAndBottomOffset() is 0, ViewCompat.stopNestedScroll is called
        // with the type.
        if (type == 1) {
            // computeScrollOffset returns true while an animation is still running, and advances
            // that animation by one step as it checks.
            if (this.scroller.computeScrollOffset()) {
                this.scroller.abortAnimation();
            }
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        // super runs on every call, for touch and non-touch types alike.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
