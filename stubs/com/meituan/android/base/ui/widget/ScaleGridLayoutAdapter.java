// Stand-in for the larger app's grid adapter whose items take a number of grid cells each.
package com.meituan.android.base.ui.widget;

import android.content.Context;

import java.util.List;

public abstract class ScaleGridLayoutAdapter<T> extends BasicGridLayoutAdapter<T> {

    public ScaleGridLayoutAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public abstract String getLabel(int position);

    /** How many grid cells the item takes. */
    public abstract int getSpace(int position);
}
