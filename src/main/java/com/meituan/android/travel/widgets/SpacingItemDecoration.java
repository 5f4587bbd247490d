package com.meituan.android.travel.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Puts space between the items of a list, none before the first: horizontal space between the
 * items of a horizontal list and vertical space between the items of a vertical one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int spacing;
    private final int edge;

    /**
     * spacing between items; edge before the first item and after the last.
     */
    public SpacingItemDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean horizontal = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
        int before = position == 0 ? edge : spacing;
        int after = position == count - 1 ? edge : 0;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
