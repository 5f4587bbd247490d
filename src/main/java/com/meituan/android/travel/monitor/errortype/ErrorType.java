package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results the monitor of one page reports; each result is a filter that accepts only that page.
 */
public final class ErrorType {

    private ErrorType() {
    }

    /**
     * Results of jumping from a homepage ad.
     */
    public enum ErrorCode implements Filter2 {
        SUCCESS,
        ERROR_ILLEGAL_URL,
        ERROR_MISSING_PARAM;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.TripHomepage;
        }
    }
}
