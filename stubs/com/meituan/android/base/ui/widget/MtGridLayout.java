// Stand-in for the larger app's grid layout: lays out its adapter's views in rows of columnCount
// cells (an item of a scale adapter takes getSpace cells), with spaces between, after any view the
// caller added itself; a tap on an item goes to the item click listener with the item view's tag
// set to tagOf its position (the position here).
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MtGridLayout extends LinearLayout {

    protected BasicGridLayoutAdapter adapter;
    protected int columnCount = 1;
    protected int columnSpace;
    protected int rowSpace;
    protected int cellWidth;
    protected int cellHeight;
    protected View.OnClickListener onItemClickListener;
    private final List<View> rows = new ArrayList<>();

    public MtGridLayout(Context context) {
        this(context, null);
    }

    public MtGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumnCount(int count) {
        this.columnCount = Math.max(1, count);
        refresh();
    }

    public void setColumnSpace(int dp) {
        this.columnSpace = (int) (dp * getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setRowSpace(int dp) {
        this.rowSpace = (int) (dp * getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
        refresh();
    }

    public BasicGridLayoutAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BasicGridLayoutAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /** A scale adapter, columnCount cells a row, each cell cellWidth by cellHeight dp-free pixels. */
    public void setAdapter(BasicGridLayoutAdapter adapter, int columnCount, int cellWidth, int cellHeightDp) {
        this.adapter = adapter;
        this.columnCount = Math.max(1, columnCount);
        this.cellWidth = cellWidth;
        this.cellHeight = (int) (cellHeightDp * getResources().getDisplayMetrics().density);
        refresh();
    }

    protected int spaceOf(int position) {
        return adapter instanceof ScaleGridLayoutAdapter
                ? Math.max(1, Math.min(columnCount, ((ScaleGridLayoutAdapter) adapter).getSpace(position))) : 1;
    }

    /** The tag an item view carries to the item click listener. */
    protected Object tagOf(int position) {
        return position;
    }

    protected void refresh() {
        for (View old : rows) {
            removeView(old);
        }
        rows.clear();
        if (adapter == null) {
            return;
        }
        LinearLayout row = null;
        int used = columnCount;
        for (int i = 0; i < adapter.getCount(); i++) {
            int space = spaceOf(i);
            if (used + space > columnCount) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (getChildCount() > 0) {
                    rowParams.topMargin = rowSpace;
                }
                addView(row, rowParams);
                rows.add(row);
                used = 0;
            }
            View item = adapter.getView(i);
            item.setTag(tagOf(i));
            final int position = i;
            if (onItemClickListener != null) {
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(tagOf(position));
                        onItemClickListener.onClick(v);
                    }
                });
            }
            LayoutParams params = cellWidth > 0
                    ? new LayoutParams(cellWidth * space, cellHeight > 0 ? cellHeight : ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, space);
            if (used > 0) {
                params.leftMargin = columnSpace;
            }
            row.addView(item, params);
            used += space;
        }
        if (row != null && cellWidth <= 0) {
            for (int k = used; k < columnCount; k++) {
                View filler = new View(getContext());
                LayoutParams fillerParams = new LayoutParams(0, 1, 1);
                fillerParams.leftMargin = columnSpace;
                row.addView(filler, fillerParams);
            }
        }
    }
}
