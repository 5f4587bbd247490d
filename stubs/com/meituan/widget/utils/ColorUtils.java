package com.meituan.widget.utils;

/**
 * Stands in for ColorUtils of the shared widget library of the larger app: colour strings with a
 * fallback.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int parseColor(String color, int defaultColor) {
        return DensityUtils.parseColor(color, defaultColor);
    }
}
