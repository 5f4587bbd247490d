// Stand-in for the hotel compat library's dimension helper (same as DisplayUtils).
package com.meituan.hotel.android.compat.util;

import android.content.Context;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return DisplayUtils.spToPx(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }
}
