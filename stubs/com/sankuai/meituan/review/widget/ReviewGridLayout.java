// Stand-in for the review library's ReviewGridLayout: shows every item of its adapter at once, in
// a grid of columnCount columns; each item's taps go to the item click listener.
package com.sankuai.meituan.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public class ReviewGridLayout extends ViewGroup {
    private ListAdapter adapter;
    private int columnCount = 1;
    private int orientation;
    private View.OnClickListener itemClickListener;

    public ReviewGridLayout(Context context) {
        super(context);
    }

    public ReviewGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setOnClickListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                if (itemClickListener != null) child.setOnClickListener(itemClickListener);
                addView(child);
            }
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Grid.measure(this, width, columnCount, 0, 0);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Grid.layout(this, columnCount, 0, 0);
    }
}
