// Stand-in for the larger app's order monitor (statistics, not rebuilt): failed order requests
// are recorded in order, with the reporting class and tag, for tests to read; nothing is sent.
package com.meituan.android.ordermonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderMonitor {

    /** One report: the reporting class, its tag, and the ApiError or ExceptionError. */
    public static final class Report {
        public final Class<?> source;
        public final String tag;
        public final Object error;

        Report(Class<?> source, String tag, Object error) {
            this.source = source;
            this.tag = tag;
            this.error = error;
        }
    }

    private static final List<Report> REPORTS = Collections.synchronizedList(new ArrayList<Report>());

    private OrderMonitor() {
    }

    public static void reportApiError(Class<?> source, String tag, ApiError error) {
        REPORTS.add(new Report(source, tag, error));
    }

    public static void reportException(Class<?> source, String tag, ExceptionError error) {
        REPORTS.add(new Report(source, tag, error));
    }

    /** The reports made so far, oldest first. */
    public static List<Report> reports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }
}
