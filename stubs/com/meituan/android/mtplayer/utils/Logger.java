// Stand-in for the larger app's video player (a host that is not rebuilt): the player's log, to
// Android's log.
package com.meituan.android.mtplayer.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
