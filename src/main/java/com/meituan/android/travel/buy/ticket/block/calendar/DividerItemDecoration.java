/*
 * Draws solid-colour dividers between RecyclerView items and reserves space for them.
 * getItemOffsets adds dividerSize pixels to the right of every item when orientation is 0, and
 * below it otherwise. onDraw paints the drawable into that gap for every visible child except the
 * last one.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single ColorDrawable is reused for every divider; onDraw moves it with setBounds before
     * each draw.
     */
    private Drawable divider;
    private int dividerSize;
    private int orientation;

    /**
     * @param resources    Pass in the {@link android.content.res.Resources}
     * @param id           color id for divider
     * @param dividerSize in px, not dp!
     */
    public DividerItemDecoration(Resources resources, @ColorRes int id, int dividerSize, int orientation) {
        // With orientation 0, dividers are vertical strips to the right of each child;
        // otherwise they are horizontal strips below each child.
        if (!PatchProxy.isSupport(new Object[]{resources, new Integer(id), new Integer(dividerSize), new Integer(orientation)}, this, changeQuickRedirect, false, "898235fa8805cfb3413862197adaf4bc", 6917529027641081856L, new Class[]{Resources.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            // The colour is resolved once, at construction.
            this.divider = new ColorDrawable(resources.getColor(id));
            this.dividerSize = dividerSize;
            this.orientation = orientation;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{resources, new Integer(id), new Integer(dividerSize), new Integer(orientation)}, this, changeQuickRedirect, false, "898235fa8805cfb3413862197adaf4bc", new Class[]{Resources.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, "ba124e6c4e94f1e6ae048318ad72409a", 4611686018427387904L, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, "ba124e6c4e94f1e6ae048318ad72409a", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
        } else if (this.orientation == 0) {
            // Vertical strips span the list's height inside its top and bottom padding.
            int paddingTop = recyclerView.getPaddingTop();
            int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            int childCount = recyclerView.getChildCount();
            // The loop stops before the last child, so nothing is drawn after the final visible
            // item, even though getItemOffsets reserved space for it.
            for (int i = 0; i < childCount - 1; i++) {
                View childAt = recyclerView.getChildAt(i);
                // The strip starts past the child's right margin. For example, a child ending at
                // 100 with margin 4 and size 2 gets a strip from 104 to 106.
                int right = childAt.getRight() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).rightMargin;
                int dividerRight = right + this.dividerSize;
                this.divider.setBounds(right, paddingTop, dividerRight, height);
                this.divider.draw(canvas);
            }
        } else {
            // Horizontal strips span the list's width inside its left and right padding.
            int paddingLeft = recyclerView.getPaddingLeft();
            int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                View childAt = recyclerView.getChildAt(i);
                // The strip starts below the child's bottom margin. For example, bottom 300 with
                // margin 0 and size 1 gives a strip from 300 to 301.
                int bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin;
                int dividerBottom = bottom + this.dividerSize;
                this.divider.setBounds(paddingLeft, bottom, width, dividerBottom);
                this.divider.draw(canvas);
            }
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (!PatchProxy.isSupport(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, "283a21954933496a6a279b0e76a902bf", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            // Every item, including the last, gets the gap on its right side or bottom side,
            // matching the drawing direction in onDraw.
            if (this.orientation == 0) {
                rect.set(0, 0, this.dividerSize, 0);
            } else {
                rect.set(0, 0, 0, this.dividerSize);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, "283a21954933496a6a279b0e76a902bf", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
        }
    }
}
