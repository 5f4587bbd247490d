/*
 * Converts dp to pixels for the current screen, forwarding unchanged to CollectionUtils2.dp2px.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Sizes on this screen.
 */
public final class DimenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DimenUtils() {
    }

    public static int dp2px(int dp) {
        return CollectionUtils2.dp2px(dp);
    }
}
