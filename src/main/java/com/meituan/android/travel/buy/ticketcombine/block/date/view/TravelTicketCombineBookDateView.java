/*
 * A FrameLayout that acts as a Checkable date cell. setChecked stores the new state and, only when
 * the view has a tag, refreshes its drawable state and passes the state to each direct Checkable
 * child. toggle reuses setChecked, so both paths follow the same tag rule.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date.view;

import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelTicketCombineBookDateView extends FrameLayout implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backs isChecked and is written only by setChecked, which toggle also goes through.
     */
    private boolean checked;
    private boolean morePriceStock;

    protected TravelTicketCombineBookDateView() {
        super(null);
    }

    @Override
    public void setChecked(boolean checked) {
        // Each method first asks PatchProxy whether a redirect exists under its key. If one does,
        // accessDispatch runs in place of the body, with the boolean boxed as byte 1 or 0.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "047fe553e5c217e7199da5cc658a8586", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "047fe553e5c217e7199da5cc658a8586", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.checked != checked) {
            this.checked = checked;
            boolean z;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0bb587c9508578baf6066cf90930c3e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                z = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0bb587c9508578baf6066cf90930c3e", new Class[0], Boolean.TYPE)).booleanValue();
            } else {
                z = getTag() == null;
            }
            // With no tag set (z true), only the field changes. For example, setChecked(true) on
            // an untagged view makes isChecked true while a Checkable child stays unchecked.
            if (!z) {
                refreshDrawableState();
                // Only direct children are visited, so a deeper Checkable changes only if its
                // parent child passes the state on.
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view instanceof Checkable) {
                        ((Checkable) view).setChecked(checked);
                    }
                }
            }
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24d98ff00c24508163af6ca2e9506565", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24d98ff00c24508163af6ca2e9506565", new Class[0], Void.TYPE);
            return;
        }
        // The flip goes through setChecked, so the same tag rule and child update apply, and
        // toggling twice restores the starting state.
        if (this.checked) {
            z = false;
        }
        setChecked(z);
    }

    public void setMorePriceStock(boolean morePriceStock) {
        this.morePriceStock = morePriceStock;
    }
}
