// Stand-in for the larger app's clock: the time of {@link ServerTime}.
package com.meituan.android.time;

public final class ServerClock {

    private ServerClock() {
    }

    public static long currentTimeMillis() {
        return ServerTime.currentTimeMillis();
    }
}
