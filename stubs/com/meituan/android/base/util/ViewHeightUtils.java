// Stand-in for the larger app's view helper: a view's height measured at the screen width.
package com.meituan.android.base.util;

import android.view.View;

public final class ViewHeightUtils {

    private ViewHeightUtils() {
    }

    public static int measureHeight(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
