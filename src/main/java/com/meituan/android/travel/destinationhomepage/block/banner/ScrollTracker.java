/*
 * Converts how far the item at a given list position has scrolled off the top into an integer
 * offset. setItemHeight fixes the range at 20 and sets the height that counts as a full scroll;
 * when no height is set, the item's measured height is used. lastOffset carries the previous
 * result between calls, so each call compares against the one before it.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.hotel.android.compat.template.base.CeilingLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int itemHeight;
    public int lastOffset;
    /**
     * Stays 0 until setItemHeight runs, so before then every computed offset is 0.
     */
    private int maxOffset;

    public ScrollTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c195b39f0093125d54ae4129f080d61e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c195b39f0093125d54ae4129f080d61e", new Class[0], Void.TYPE);
            return;
        }
        this.maxOffset = 0;
        this.lastOffset = 0;
        this.itemHeight = 0;
    }

    /**
     * The first argument is ignored. A zero or negative height is replaced by the child's measured
     * height at the next check.
     */
    public final void setItemHeight(int i, int i2) {
        this.maxOffset = 20;
        this.itemHeight = i2;
    }

    // Maps how far the tracked item has scrolled out of view to 0..maxOffset; returns whether that value changed.
    public final boolean hasOffsetChanged(RecyclerView recyclerView, int i) {
        int top;
        if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "0ec5949d023845dd8b413a07b1cc288e", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "0ec5949d023845dd8b413a07b1cc288e", new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int i2 = -1;
        // Only the first visible position is considered. If it is not i, or stays -1 for another
        // layout manager, the method reports no change.
        if (layoutManager instanceof LinearLayoutManager) {
            i2 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if ((Object) layoutManager instanceof CeilingLayoutManager) {
            i2 = ((CeilingLayoutManager) (Object) layoutManager).firstVisiblePosition;
        }
        if (layoutManager.getChildCount() == 0 || i2 != i) {
            return false;
        }
        View childAt = layoutManager.findViewByPosition(i);
        if (childAt == null) {
            return false;
        }
        if (this.itemHeight <= 0) {
            this.itemHeight = childAt.getHeight();
        }
        boolean z = true;
        // i3 is how many pixels the item's top lies above the top of the list.
        int i3 = -childAt.getTop();
        if (i3 >= this.itemHeight) {
            z = this.maxOffset != this.lastOffset;
            top = this.maxOffset;
        } else if (i3 <= 0) {
            z = this.lastOffset != 0;
            top = 0;
        } else {
            // Example with itemHeight 200 and maxOffset 20: a top of -50 gives i3 = 50, and
            // round(50 / 200 * 20) = 5.
            top = Math.round((((float) i3) / ((float) this.itemHeight)) * ((float) this.maxOffset));
            z = top != this.lastOffset;
        }
        // The offset is stored even when unchanged, so the next call compares against the latest
        // value.
        this.lastOffset = top;
        return z;
    }
}
