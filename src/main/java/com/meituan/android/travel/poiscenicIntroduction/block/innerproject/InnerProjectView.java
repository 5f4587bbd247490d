/*
 * LinearLayout that stores one item-click listener; each call to setOnItemClickListener replaces
 * the previous one, and passing null clears it.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.innerproject;

import android.widget.LinearLayout;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;

public class InnerProjectView extends LinearLayout {
    private BaseRecyclerViewAdapter.OnItemClickListener clickListener;

    protected InnerProjectView() {
        super(null);

    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
