// Stand-in for the performance library's HertzMonitor: times requests by key, from startRequest to
// endRequest, and writes each time to the log.
package com.sankuai.android.hertz;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class HertzMonitor {
    private static final HertzMonitor INSTANCE = new HertzMonitor();

    private final Map<String, Long> starts = new HashMap<>();

    private HertzMonitor() {
    }

    public static HertzMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void startRequest(String key) {
        starts.put(key, SystemClock.elapsedRealtime());
    }

    /** Logs the milliseconds since startRequest(key); nothing when it was not started. */
    public synchronized void endRequest(String key) {
        Long start = starts.remove(key);
        if (start != null) Log.d("HertzMonitor", key + " " + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
