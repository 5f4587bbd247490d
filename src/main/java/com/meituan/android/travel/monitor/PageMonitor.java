package com.meituan.android.travel.monitor;

import android.content.Context;

/**
 * Monitor of entering one page: report tells whether the page opened with its data, under the
 * filter of the result.
 */
public final class PageMonitor {

    /**
     * State of a page's block monitoring, as BlockMonitor reads it.
     */
    public interface MonitorState extends BlockMonitor.MonitorState {
    }

    private final TravelMonitor monitor;

    private PageMonitor(TravelMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Pass -1 as activityStartTime to let the monitor look up the start time itself.
     */
    public static PageMonitor create(Context context, MonitorPage page, long activityStartTime) {
        return new PageMonitor(TravelMonitor.create(context, page, activityStartTime));
    }

    public void report(boolean success, Filter2 filter) {
        monitor.reportEnterBuyOrder(success, filter);
    }
}
