// Stand-in for the hotel compat template's ceiling manager: a vertical RecyclerView layout manager
// that knows which list positions stick to the top (the ceiling) while the list scrolls under them.
package com.meituan.hotel.android.compat.template.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CeilingLayoutManager extends LinearLayoutManager {

    /** The first list position shown, updated after each layout and scroll. */
    public int firstVisiblePosition = -1;
    /** Height the views at the ceiling cover at the top of the list. */
    public int ceilingOffset;
    private final List<View> ceilingViews = new ArrayList<>();

    public CeilingLayoutManager() {
        // LinearLayoutManager does not use the context.
        super(null);
    }

    public abstract Set<Integer> getCeilingPositions();

    public boolean isCeiling(int position) {
        Set<Integer> positions = getCeilingPositions();
        return positions != null && positions.contains(position);
    }

    /** The last ceiling position at or above the first visible one; -1 when none. */
    public int getCeilingFor(int firstVisiblePosition) {
        Set<Integer> positions = getCeilingPositions();
        int best = -1;
        if (positions != null) {
            for (Integer p : positions) {
                if (p != null && p <= firstVisiblePosition && p > best) {
                    best = p;
                }
            }
        }
        return best;
    }

    /** The views of ceiling positions that have reached the top of the list. */
    public List<View> getCeilingViews() {
        return ceilingViews;
    }

    /** Scrolls so that the item at position sits offset pixels below the top. */
    public void scrollToItem(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateCeiling();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateCeiling();
        return scrolled;
    }

    private void updateCeiling() {
        firstVisiblePosition = findFirstVisibleItemPosition();
        ceilingViews.clear();
        ceilingOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && isCeiling(getPosition(child)) && getDecoratedTop(child) <= ceilingOffset) {
                ceilingViews.add(child);
                ceilingOffset += child.getHeight();
            }
        }
    }
}
