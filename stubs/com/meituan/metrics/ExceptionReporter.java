// Stand-in for the larger app's crash and exception reporting: the reporting server is not
// rebuilt, so a report goes to the log.
package com.meituan.metrics;

import android.util.Log;

public final class ExceptionReporter {

    private ExceptionReporter() {
    }

    public static void report(Throwable e, int level, String tag, boolean catched) {
        Log.w("ExceptionReporter", tag + " (level " + level + ")", e);
    }
}
