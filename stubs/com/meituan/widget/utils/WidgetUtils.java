package com.meituan.widget.utils;

import android.content.Context;

/**
 * Stands in for WidgetUtils of the shared widget library of the larger app.
 */
public final class WidgetUtils {
    private WidgetUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int parseColor(String color, int defaultColor) {
        return DensityUtils.parseColor(color, defaultColor);
    }
}
