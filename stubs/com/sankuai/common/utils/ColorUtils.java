// Stand-in for the common utils library's ColorUtils: colors from "#RRGGBB"-style strings.
package com.sankuai.common.utils;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** The color the string names, or defaultColor when it names none. */
    public static int parseColor(String color, int defaultColor) {
        return ColorStringUtils.parseColor(color, defaultColor);
    }
}
