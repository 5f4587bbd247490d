package com.meituan.widget.utils;

import android.content.Context;

/**
 * Stands in for ScreenUtils of the shared widget library of the larger app.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
