// Stand-in for the performance SDK: reported exceptions are logged and kept in memory.
package com.meituan.android.common.performance;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PerformanceManager {

    private static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());

    private PerformanceManager() {
    }

    public static void reportException(Throwable throwable, String tag, boolean handled) {
        REPORTS.add(tag + ": " + throwable);
        Log.w("PerformanceManager", tag, throwable);
    }

    public static List<String> reports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }
}
