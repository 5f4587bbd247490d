/*
 * A TextView that carries a checked flag, exposes it through Checkable and adds it to its drawable
 * state as state_checked, so state-list backgrounds and text colors can show the checked look.
 * setChecked and toggle change the flag and refresh the drawable state. onCreateDrawableState then
 * adds the extra state while the flag is set. A ListView in a choice mode calls setChecked on item
 * views that implement Checkable.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可勾选的TextView，选中时在drawable状态中加入state_checked
 */
public class ListItemCheckableTextView extends TextView implements Checkable {
    /**
     * Static hook read by each PatchProxy.isSupport guard; a supported call is forwarded to
     * PatchProxy.accessDispatch in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single state merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked = false;

    public ListItemCheckableTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c75400c984462d64665b528f89f29cfb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c75400c984462d64665b528f89f29cfb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public ListItemCheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6b6669a0c466be2aa35285c389d10e35", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6b6669a0c466be2aa35285c389d10e35", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "645e2361d05ad4242891dae0676123b1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "645e2361d05ad4242891dae0676123b1", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }

    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "3fc989501eb6d4fb86fe4e09663e79e9", 4611686018427387904L, new Class[]{Integer.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "3fc989501eb6d4fb86fe4e09663e79e9", new Class[]{Integer.TYPE}, int[].class);
        }
        // One extra slot is requested so mergeDrawableStates has room for state_checked; without
        // it the added state would not fit in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "618f76024e309132e18647578d952455", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "618f76024e309132e18647578d952455", new Class[0], Void.TYPE);
        } else {
            // Goes through setChecked, so the change check, the drawable state refresh and its
            // patch guard all apply.
            setChecked(checked ? false : true);
        }
    }
}
