// Part of the review library stand-in: measures and places the children of a grid view, row by
// row in columns of equal width.
package com.sankuai.meituan.review.widget;

import android.view.View;
import android.view.ViewGroup;

final class Grid {

    private Grid() {
    }

    /** Measures the children; returns the total height. */
    static int measure(ViewGroup parent, int width, int columns, int columnSpace, int rowSpace) {
        int cols = Math.max(1, columns);
        int inner = width - parent.getPaddingLeft() - parent.getPaddingRight();
        int cellWidth = Math.max(0, (inner - columnSpace * (cols - 1)) / cols);
        int height = parent.getPaddingTop() + parent.getPaddingBottom();
        int rowHeight = 0;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % cols == cols - 1 || i == count - 1) {
                height += rowHeight + (i == count - 1 ? 0 : rowSpace);
                rowHeight = 0;
            }
        }
        return height;
    }

    static void layout(ViewGroup parent, int columns, int columnSpace, int rowSpace) {
        int cols = Math.max(1, columns);
        int top = parent.getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int col = i % cols;
            int left = parent.getPaddingLeft() + col * (child.getMeasuredWidth() + columnSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (col == cols - 1) {
                top += rowHeight + rowSpace;
                rowHeight = 0;
            }
        }
    }
}
