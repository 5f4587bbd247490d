package com.dianping.util;

import android.content.Context;

/**
 * Stands in for DimensionUtils of the Dianping utility library of the larger app.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
