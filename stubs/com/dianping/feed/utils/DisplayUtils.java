package com.dianping.feed.utils;

import android.content.Context;

/**
 * Stands in for DisplayUtils of the Dianping feed library of the larger app.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
