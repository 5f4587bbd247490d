/*
 * Passes dp-to-pixel conversion and the screen width on to CollectionUtils2, so callers get that
 * class's results.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Sizes on this screen.
 */
public final class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ScreenUtils() {
    }

    public static int dp2px(int dp) {
        return CollectionUtils2.dp2px(dp);
    }

    public static int getScreenWidth() {
        return CollectionUtils2.getScreenWidth();
    }
}
