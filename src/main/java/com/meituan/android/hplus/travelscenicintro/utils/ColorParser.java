package com.meituan.android.hplus.travelscenicintro.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;

/**
 * Small value helpers of the scenic intro data: colors given as "#RRGGBB" strings, image URLs and
 * empty checks. Callers guard some of them with the hot-patch hook.
 */
public final class ColorParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ColorParser() {
    }

    /** The color of the string; black when it is empty or not a color. */
    public static int parse(String color) {
        int result = Color.BLACK;
        if (!TextUtils.isEmpty(color)) {
            try {
                result = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // not a color: keep black
            }
        }
        return result;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    /** Drops the "/w.h/" size placeholder of an image URL; null and empty give "". */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("/w.h/", "/");
    }
}
