// Stand-in for the larger app's video player (a host that is not rebuilt): the player's time text and
// its autoplay rule: a video plays by itself only over Wi-Fi.
package com.meituan.android.mtplayer.utils;

import android.content.Context;

import java.util.Locale;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    public static boolean isAutoPlayBlocked(Context context) {
        return !NetworkUtils.isWifiConnected(context);
    }
}
