package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Texts of values and image URLs.
 */
public final class TravelStringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelStringUtils() {
    }

    /**
     * The value as text; empty for null.
     */
    public static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * An image URL without its size placeholder; empty for null.
     */
    public static String formatImageUrl(String url) {
        return ImageUrlHelper.normalizeUrl(url);
    }
}
