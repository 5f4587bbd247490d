/*
 * Converts dp to pixels for layout code by passing the value straight on to
 * CollectionUtils2.dp2px.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Sizes on this screen.
 */
public final class TravelUiUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelUiUtils() {
    }

    public static int dp2px(int dp) {
        return CollectionUtils2.dp2px(dp);
    }
}
