package com.dianping.util;

import android.content.Context;

/**
 * Stands in for ViewUtils of the Dianping utility library of the larger app.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
