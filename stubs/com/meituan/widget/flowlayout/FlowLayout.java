package com.meituan.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for FlowLayout of the shared widget library of the larger app: lays its children out
 * left to right, starting a new line when one is full. With columns set, every child is as wide as
 * one column; with max lines set, children past the last line are not shown.
 */
public class FlowLayout extends ViewGroup {
    private int columns;
    private int maxLines;
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumns(int columns) {
        this.columns = columns;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int columnWidth = columns > 0 ? (available - horizontalSpacing * (columns - 1)) / columns : 0;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = columnWidth > 0
                    ? MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST), 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            if (lines == 0 || (x > 0 && x + child.getMeasuredWidth() > available)) {
                if (maxLines > 0 && lines == maxLines) {
                    break;
                }
                height += (lines > 0 ? lineHeight + verticalSpacing : 0);
                lines++;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (lines == 0 || (x > 0 && x + child.getMeasuredWidth() > available)) {
                if (maxLines > 0 && lines == maxLines) {
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                y += (lines > 0 ? lineHeight + verticalSpacing : 0);
                lines++;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
