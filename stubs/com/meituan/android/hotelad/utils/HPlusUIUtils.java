// Stand-in for the hotel ad module's UI helper (another module of the larger app, not rebuilt):
// reads a color the server sends, as ColorUtils does.
package com.meituan.android.hotelad.utils;

public final class HPlusUIUtils {

    private HPlusUIUtils() {
    }

    public static int parseColor(String color, int defaultColor) {
        return ColorUtils.parseColor(color, defaultColor);
    }
}
