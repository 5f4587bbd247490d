/*
 * Spaces RecyclerView grid cells. For each child, getItemOffsets reads the column, span width and
 * row group from the GridLayoutManager's SpanSizeLookup and turns them into left, right and top
 * insets. Horizontal spacing is split between neighbouring cells by column position, so each inner
 * gap totals horizontalSpacing and the outer edges get none. Vertical spacing goes above every row
 * except the first. The parent's layout manager must be a GridLayoutManager, because it is cast
 * without a check.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 行与行之间间距
     */
    public int spacing;

    /**
     * 同一行item之间的水平间距
     */
    public int horizontalSpacing;

    public GridSpacingItemDecoration(int spacing) {
        // One value is used for both the row spacing and the horizontal spacing between items.
        this(spacing, spacing);
        if (PatchProxy.isSupport(new Object[]{new Integer(spacing)}, this, changeQuickRedirect, false, "4857d1337034b66f83b36fcef3e17db3", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(spacing)}, this, changeQuickRedirect, false, "4857d1337034b66f83b36fcef3e17db3", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public GridSpacingItemDecoration(int horizontalSpacing, int spacing) {
        if (PatchProxy.isSupport(new Object[]{new Integer(horizontalSpacing), new Integer(spacing)}, this, changeQuickRedirect, false, "095c9c85e473b473df295517dee476ea", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(horizontalSpacing), new Integer(spacing)}, this, changeQuickRedirect, false, "095c9c85e473b473df295517dee476ea", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.horizontalSpacing = horizontalSpacing;
        this.spacing = spacing;
    }


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "f3222ee2d195a801026b1d3fd76f5c6d", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "f3222ee2d195a801026b1d3fd76f5c6d", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        GridLayoutManager mGridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

        int spanCount = mGridLayoutManager.getSpanCount();
        // With no columns there is nothing to divide, so the offsets are left as the superclass
        // set them.
        if (spanCount <= 0) {
            return;
        }
        int childIndex = parent.getChildAdapterPosition(view);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = mGridLayoutManager.getSpanSizeLookup();
        int column = spanSizeLookup.getSpanIndex(childIndex, spanCount);
        int spanSize = spanSizeLookup.getSpanSize(childIndex);
        // The rightmost column a cell covers: a cell of span 2 starting at column 0 ends at column
        // 1.
        int lastColumn = spanSize + column - 1;
        int groupIndex = spanSizeLookup.getSpanGroupIndex(childIndex, spanCount);

        // Only the first row group has no top gap, so spacing appears between rows and never above
        // the grid.
        if (groupIndex == 0) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        // Row spacing comes only from the top of the next row, so no bottom inset is needed.
        outRect.bottom = 0;
        // With 3 columns and horizontalSpacing 30, column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0, so each gap sums to 30. Integer division can
        // drop remainders.
        outRect.left = horizontalSpacing * column / spanCount;
        outRect.right = horizontalSpacing * (spanCount - lastColumn - 1) / spanCount;
    }
}
