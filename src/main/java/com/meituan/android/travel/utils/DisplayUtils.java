/*
 * Converts dp to pixels, either through CollectionUtils2 or with the density of the given context,
 * falling back to the system density when the context is null.
 */
package com.meituan.android.travel.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * dp to px on this screen.
 */
public final class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DisplayUtils() {
    }

    public static int dp2px(int dp) {
        return CollectionUtils2.dp2px(dp);
    }

    public static int dp2px(Context context, int dp) {
        float density = context != null ? context.getResources().getDisplayMetrics().density
                : android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5, which becomes 23 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context != null ? context.getResources().getDisplayMetrics().density
                : android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
