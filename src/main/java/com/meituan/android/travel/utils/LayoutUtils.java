/*
 * Both helpers forward unchanged to CollectionUtils2, so their rules, such as how the clamping
 * bounds apply, live there.
 */
package com.meituan.android.travel.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Layout helpers of the pages with a collapsing title bar.
 */
public final class LayoutUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return CollectionUtils2.clamp(value, min, max);
    }

    public static int getActionBarHeight(Context context) {
        return CollectionUtils2.getActionBarHeight(context);
    }
}
