// Stand-in for the common utils library's ColorStringUtils: colors from "#RRGGBB"-style strings.
package com.sankuai.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

public final class ColorStringUtils {

    private ColorStringUtils() {
    }

    /** The color the string names (as Color.parseColor reads it), or defaultColor when it names none. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) return defaultColor;
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
