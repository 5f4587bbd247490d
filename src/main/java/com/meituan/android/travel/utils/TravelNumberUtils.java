package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Numbers from texts, with a default for empty or malformed ones.
 */
public final class TravelNumberUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelNumberUtils() {
    }

    public static long parseLongOrDefault(String text, long defaultValue) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                // malformed: the default
            }
        }
        return defaultValue;
    }
}
