// Stand-in for the larger app's recommendation grid: two items a row, added in order.
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecommendGridLayout extends LinearLayout {

    private static final int COLUMNS = 2;
    private int items;

    public RecommendGridLayout(Context context) {
        this(context, null);
    }

    public RecommendGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child) {
        LinearLayout row;
        if (items % COLUMNS == 0) {
            row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            super.addView(row, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            row = (LinearLayout) getChildAt(getChildCount() - 1);
        }
        row.addView(child, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        items++;
    }
}
