// Stand-in for the statistics SDK's logger: writes to the Android log.
package com.meituan.android.common.statistics.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag == null ? "Statistics" : tag, String.valueOf(message));
    }
}
