/*
 * A LinearLayout that keeps a checked flag and exposes it as android.R.attr.state_checked in its
 * drawable state, so state-list backgrounds can react to it. It also pushes checked and enabled
 * changes down to its direct children. setChecked is the only method that changes the flag, and
 * toggle calls it. performClick only delegates to the parent class, so a tap alone never flips it.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    /**
     * When PatchProxy.isSupport accepts a call, PatchProxy.accessDispatch runs in place of the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A one-entry state set shared by all instances and merged into the drawable state while
     * checked.
     */
    private static int[] checkedStateSet;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f58e03c8a5ef6ca1f10318ab2470f7cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f58e03c8a5ef6ca1f10318ab2470f7cb", new Class[0], Void.TYPE);
        } else {
            checkedStateSet = new int[] {android.R.attr.state_checked};
        }
    }

    /**
     * Starts false in both constructors and changes only through setChecked.
     */
    private boolean checked;

    public CheckableLinearLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7e686ccf5696169b2dff60cb9c7e0d57", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7e686ccf5696169b2dff60cb9c7e0d57", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.checked = false;
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8cabadefeb96d35247e202afc8d68d65", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8cabadefeb96d35247e202afc8d68d65", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.checked = false;
    }

    @Override
    public boolean performClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ae0e272d13bdd9090bc0f3af67a1227", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ae0e272d13bdd9090bc0f3af67a1227", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Plain delegation; the checked flag is left untouched.
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "3424cbb71db036f18accf2f40a88303e", 4611686018427387904L, new Class[]{Integer.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "3424cbb71db036f18accf2f40a88303e", new Class[]{Integer.TYPE}, int[].class);
        }
        // One extra slot is requested because mergeDrawableStates writes state_checked into this
        // array and needs the room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            mergeDrawableStates(drawableState, CheckableLinearLayout.checkedStateSet);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte((checked ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "76555604f9c2de63208f410f4f26d88b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((checked ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "76555604f9c2de63208f410f4f26d88b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A call with the current value returns early, so there is no redundant refresh or child
        // update.
        if (this.checked != checked) {
            this.checked = checked;
            // Rebuilds the drawable state through onCreateDrawableState, so backgrounds switch to
            // the matching selector item.
            refreshDrawableState();
            final int childCount = this.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = this.getChildAt(i);
                // Only direct children that implement Checkable follow; deeper views change only
                // if those children pass it on.
                if (child instanceof Checkable) {
                    ((Checkable) child).setChecked(checked);
                }
            }
        }
    }

    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte((enabled ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "5f3949d6728025543153f52aad267798", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((enabled ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "5f3949d6728025543153f52aad267798", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Children are updated before this view, and only when this view's own state changes;
        // repeating the same value does not resync a child changed separately.
        if (enabled != isEnabled()) {
            final int childCount = this.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = this.getChildAt(i);
                child.setEnabled(enabled);
            }
            super.setEnabled(enabled);
        }
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7624110eade321dd5adabc1060ca494", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7624110eade321dd5adabc1060ca494", new Class[0], Void.TYPE);
            return;
        }
        // Flips the flag through setChecked, so the drawable refresh and child updates happen as
        // well.
        setChecked(!checked);
    }
}
