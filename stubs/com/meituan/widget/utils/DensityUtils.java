package com.meituan.widget.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

/**
 * Stands in for DensityUtils of the shared widget library of the larger app: dp to pixels by the
 * display density, and colour strings with a fallback.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The colour the string names ("#RRGGBB", "#AARRGGBB" or a colour name), else defaultColor. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
