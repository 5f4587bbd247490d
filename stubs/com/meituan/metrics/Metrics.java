// Stand-in for the larger app's performance metrics (statistics, not rebuilt): scroll traces are
// recorded per page, in order, for tests to read; nothing is sent.
package com.meituan.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Metrics {

    private static final Metrics INSTANCE = new Metrics();

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private Metrics() {
    }

    public static Metrics getInstance() {
        return INSTANCE;
    }

    public void startScrollTrace(String page) {
        events.add("startScroll:" + page);
    }

    public void stopScrollTrace(String page) {
        events.add("stopScroll:" + page);
    }

    /** The recorded events ("startScroll:page", "stopScroll:page"), oldest first. */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
