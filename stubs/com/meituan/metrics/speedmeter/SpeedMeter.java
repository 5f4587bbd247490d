// Stand-in for the larger app's page speed meter (statistics, not rebuilt): records named steps
// with the time since the meter was made; a report keeps the steps among the reported ones.
package com.meituan.metrics.speedmeter;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpeedMeter {

    private static final List<SpeedMeter> REPORTED = Collections.synchronizedList(new ArrayList<SpeedMeter>());

    private final String page;
    private final long start;
    private final Map<String, Long> steps = new LinkedHashMap<>();

    private SpeedMeter(String page) {
        this.page = page;
        this.start = SystemClock.elapsedRealtime();
    }

    public static SpeedMeter create(String page) {
        return new SpeedMeter(page);
    }

    public SpeedMeter recordStep(String step) {
        steps.put(step, SystemClock.elapsedRealtime() - start);
        return this;
    }

    public void report() {
        REPORTED.add(this);
    }

    public String getPage() {
        return page;
    }

    /** Each recorded step with its milliseconds since the meter was made, in order. */
    public Map<String, Long> getSteps() {
        return new LinkedHashMap<>(steps);
    }

    /** The meters reported so far, oldest first. */
    public static List<SpeedMeter> reported() {
        synchronized (REPORTED) {
            return new ArrayList<>(REPORTED);
        }
    }
}
