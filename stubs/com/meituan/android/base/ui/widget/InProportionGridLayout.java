// Stand-in for the larger app's checkable grid: a MtGridLayout whose one checked item (by
// position; -1 none) is shown selected; an item view's tag is its adapter item.
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class InProportionGridLayout extends MtGridLayout {

    private int checked = -1;

    public InProportionGridLayout(Context context) {
        super(context);
    }

    public InProportionGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckedPosition() {
        return checked;
    }

    public void check(int position) {
        checked = position;
        applyChecked();
    }

    @Override
    protected Object tagOf(int position) {
        return adapter.getItem(position);
    }

    @Override
    protected void refresh() {
        super.refresh();
        applyChecked();
    }

    private void applyChecked() {
        for (int r = 0; r < getChildCount(); r++) {
            View row = getChildAt(r);
            if (!(row instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) row;
            for (int c = 0; c < group.getChildCount(); c++) {
                View item = group.getChildAt(c);
                if (item.getTag() != null) {
                    item.setSelected(checked >= 0 && checked < adapter.getCount() && item.getTag() == adapter.getItem(checked));
                }
            }
        }
    }
}
