// Stand-in for the hotel compat library's dimension helper (same as DisplayUtils).
package com.meituan.hotel.android.compat.util;

import android.content.Context;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
