package com.meituan.android.travel.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * What this device can show.
 */
public final class DeviceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DeviceUtils() {
    }

    /**
     * Screens below high density count as low resolution.
     */
    public static boolean isLowResolution() {
        return Resources.getSystem().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_HIGH;
    }
}
