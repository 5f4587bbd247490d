package com.dianping.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Stands in for ColorUtils of the Dianping utility library of the larger app: a colour string, or
 * black when it is empty or not a colour.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
