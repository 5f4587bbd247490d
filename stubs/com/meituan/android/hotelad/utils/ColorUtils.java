// Stand-in for the hotel ad module's color helper (another module of the larger app, not
// rebuilt): reads a color the server sends ("#RRGGBB", "#AARRGGBB", with or without '#').
package com.meituan.android.hotelad.utils;

import android.graphics.Color;
import android.text.TextUtils;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** The color, or defaultColor when the text is empty or no color. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
