/*
 * Returns the status bar height from ToastUtils, which reads the platform's status_bar_height
 * dimension and gives 0 for a null context.
 */
package com.meituan.android.travel.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The status bar of this screen.
 */
public final class StatusBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return ToastUtils.getStatusBarHeight(context);
    }
}
