/*
 * A RelativeLayout that keeps a checked flag and exposes it as android.R.attr.state_checked in its
 * drawable state, so selectors can style it. It also passes checked and enabled changes on to its
 * direct children. Only setChecked changes the flag, and toggle goes through it. performClick just
 * calls the parent class, so a click by itself leaves the flag as it is.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    /**
     * PatchProxy checks this hook at the start of each method; a supported call runs through
     * accessDispatch and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block and shared by every instance, then merged into the drawable
     * state when checked.
     */
    private static int[] checkedStateSet;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70ed8349cab197f504686f6ba5bb2e7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70ed8349cab197f504686f6ba5bb2e7b", new Class[0], Void.TYPE);
        } else {
            checkedStateSet = new int[] {android.R.attr.state_checked};
        }
    }

    /**
     * False after either constructor; setChecked is its only writer.
     */
    private boolean checked;

    public CheckableRelativeLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a4c35a7566a2701c1e0d446b0db00c77", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a4c35a7566a2701c1e0d446b0db00c77", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.checked = false;
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8157d71684da62e93b71a1aa629d4823", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8157d71684da62e93b71a1aa629d4823", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.checked = false;
    }

    @Override
    public boolean performClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39f0421b32d653829b415c8397df1890", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39f0421b32d653829b415c8397df1890", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Just the parent behaviour; clicking does not change the checked flag.
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "1587b1067ee5c38452be65d326c35c95", 4611686018427387904L, new Class[]{Integer.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "1587b1067ee5c38452be65d326c35c95", new Class[]{Integer.TYPE}, int[].class);
        }
        // The extra slot gives mergeDrawableStates room to append state_checked to the returned
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            mergeDrawableStates(drawableState, CheckableRelativeLayout.checkedStateSet);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte((checked ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "b21a6e6ceb725d0f54bb10c63ec94202", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((checked ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "b21a6e6ceb725d0f54bb10c63ec94202", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Returns early when the value is unchanged, avoiding a needless refresh and child loop.
        if (this.checked != checked) {
            this.checked = checked;
            // Causes onCreateDrawableState to run again, so the background picks its checked or
            // unchecked drawable.
            refreshDrawableState();
            final int childCount = this.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = this.getChildAt(i);
                // Limited to direct children implementing Checkable; grandchildren are reached
                // only if a child forwards the call.
                if (child instanceof Checkable) {
                    ((Checkable) child).setChecked(checked);
                }
            }
        }
    }

    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte((enabled ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "7a67154c8ac95b6aae61eb2ee596b3f8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((enabled ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "7a67154c8ac95b6aae61eb2ee596b3f8", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Acts only when this view's enabled state changes, and sets every direct child first; a
        // child changed on its own is not reset by repeating the same value.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52cf760077f0e29ca50a4417c031daa3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52cf760077f0e29ca50a4417c031daa3", new Class[0], Void.TYPE);
            return;
        }
        // Goes through setChecked, so the refresh and child propagation run on every toggle.
        setChecked(!checked);
    }
}
