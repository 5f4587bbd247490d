package com.dianping.util;

import android.content.Context;

/**
 * Stands in for DensityUtils of the Dianping utility library of the larger app.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
