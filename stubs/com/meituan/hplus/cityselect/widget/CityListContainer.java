// Stand-in for the hplus city-select module: a grid of city views from a CityGridAdapter, a given
// number of columns with spaces (dp) between them. Each item view is tagged with its index and
// gets the item click listener.
package com.meituan.hplus.cityselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CityListContainer extends LinearLayout {

    private int columnCount = 1;
    private int columnSpace;
    private int rowSpace;
    private View.OnClickListener itemClickListener;
    private CityGridAdapter<?> adapter;

    public CityListContainer(Context context) {
        this(context, null);
    }

    public CityListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        refresh();
    }

    public void setColumnSpace(int columnSpaceDp) {
        this.columnSpace = columnSpaceDp;
        refresh();
    }

    public void setRowSpace(int rowSpaceDp) {
        this.rowSpace = rowSpaceDp;
        refresh();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
        refresh();
    }

    public void setAdapter(CityGridAdapter<?> adapter) {
        this.adapter = adapter;
        refresh();
    }

    public CityGridAdapter<?> getAdapter() {
        return adapter;
    }

    private int px(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % columnCount == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = px(rowSpace);
                }
                addView(row, rowParams);
            }
            View item = adapter.getView(i);
            if (item == null) {
                item = new View(getContext());
            }
            item.setTag(i);
            if (itemClickListener != null) {
                item.setOnClickListener(itemClickListener);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (i % columnCount != 0) {
                params.leftMargin = px(columnSpace);
            }
            row.addView(item, params);
        }
        if (row != null) {
            for (int k = adapter.getCount() % columnCount; k != 0 && k < columnCount; k++) {
                // No height of its own: a plain View with wrap_content would take all the height left.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, 1);
                params.leftMargin = px(columnSpace);
                row.addView(new View(getContext()), params);
            }
        }
    }
}
