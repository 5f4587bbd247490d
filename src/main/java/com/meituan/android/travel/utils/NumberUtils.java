package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Numbers from texts, with a default for empty or malformed ones.
 */
public final class NumberUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private NumberUtils() {
    }

    public static int parseInt(String text, int defaultValue) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                // malformed: the default
            }
        }
        return defaultValue;
    }

    public static float parseFloat(String text, float defaultValue) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Float.parseFloat(text.trim());
            } catch (NumberFormatException e) {
                // malformed: the default
            }
        }
        return defaultValue;
    }

    /**
     * Compares two numbers, taking values closer than 1e-6 as equal.
     */
    public static int compare(double a, double b) {
        return CollectionUtils2.compare(a, b);
    }
}
