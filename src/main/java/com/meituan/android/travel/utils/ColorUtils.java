package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Colors from texts.
 */
public final class ColorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ColorUtils() {
    }

    /**
     * The color of the text; -1 (white) when it is empty or no color.
     */
    public static int parseColor(String color) {
        return CollectionUtils2.parseColor(color, -1);
    }
}
