// Stand-in for the larger app's checkable list row: a row layout that keeps a checked state and
// shows it as selected.
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CategoryCheckableLayout extends LinearLayout implements Checkable {

    private boolean checked;

    public CategoryCheckableLayout(Context context) {
        this(context, null);
    }

    public CategoryCheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
