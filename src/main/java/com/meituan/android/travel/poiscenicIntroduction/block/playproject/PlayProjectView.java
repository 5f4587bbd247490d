/*
 * LinearLayout that stores one item-click listener; each call to setOnItemClickListener replaces
 * the previous one, and passing null clears it.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.playproject;

import android.widget.LinearLayout;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;

public class PlayProjectView extends LinearLayout {
    private BaseRecyclerViewAdapter.OnItemClickListener clickListener;

    protected PlayProjectView() {
        super(null);

    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
