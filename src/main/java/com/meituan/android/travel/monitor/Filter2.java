/*
 * Predicate over a MonitorPage, built by MonitorState from a not-shown count and sent with each
 * integrity report.
 */
package com.meituan.android.travel.monitor;

public interface Filter2 {
    boolean accept(MonitorPage monitorPage);
}
