package com.meituan.widget.anchorlistview;

import android.view.View;

/**
 * Stands in for ViewMeasureUtils of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the height a view wants, measuring it first when it
 * has not been laid out.
 */
public final class ViewMeasureUtils {
    private ViewMeasureUtils() {
    }

    public static int measureHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
