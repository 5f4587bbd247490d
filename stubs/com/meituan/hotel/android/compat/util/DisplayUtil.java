// Stand-in for the hotel compat library's display helper (same as DisplayUtils).
package com.meituan.hotel.android.compat.util;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
