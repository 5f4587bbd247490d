/*
 * Returns the screen height in pixels from the system resources' display metrics, so no context is
 * needed.
 */
package com.meituan.android.travel.utils;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Sizes of this screen.
 */
public final class TravelScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelScreenUtils() {
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
