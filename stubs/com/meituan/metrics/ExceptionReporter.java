// Stand-in for the larger app's crash and exception reporting: the reporting server is not
// rebuilt, so a report goes to the log, and is kept in order for tests to read.
package com.meituan.metrics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExceptionReporter {

    /** One report: the exception, its level, tag, and whether the caller caught it. */
    public static final class Report {
        public final Throwable throwable;
        public final int level;
        public final String tag;
        public final boolean catched;

        Report(Throwable throwable, int level, String tag, boolean catched) {
            this.throwable = throwable;
            this.level = level;
            this.tag = tag;
            this.catched = catched;
        }
    }

    private static final List<Report> REPORTS = Collections.synchronizedList(new ArrayList<Report>());

    private ExceptionReporter() {
    }

    public static void report(Throwable e, int level, String tag, boolean catched) {
        REPORTS.add(new Report(e, level, tag, catched));
        Log.w("ExceptionReporter", tag + " (level " + level + ")", e);
    }

    /** The reports made so far, oldest first. */
    public static List<Report> reports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }
}
