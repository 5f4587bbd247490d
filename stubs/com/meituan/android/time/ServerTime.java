// Stand-in for the larger app's server clock: the current time. The host does not sync with a
// server here; a test may fix the time with setCurrentTimeMillis.
package com.meituan.android.time;

public final class ServerTime {

    private static volatile long fixedMillis = -1L;

    private ServerTime() {
    }

    public static long currentTimeMillis() {
        long fixed = fixedMillis;
        return fixed >= 0 ? fixed : System.currentTimeMillis();
    }

    public static long now() {
        return currentTimeMillis();
    }

    /** Fixes the clock at the given time; a negative time makes it follow the system clock again. */
    public static void setCurrentTimeMillis(long millis) {
        fixedMillis = millis;
    }
}
