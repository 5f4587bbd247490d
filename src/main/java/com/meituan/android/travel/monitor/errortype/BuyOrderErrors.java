package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results the monitor of one page reports; each result is a filter that accepts only that page.
 */
public final class BuyOrderErrors {

    private BuyOrderErrors() {
    }

    /**
     * Results of entering the order page.
     */
    public enum ErrorType implements Filter2 {
        SUCCESS,
        ERROR_REQUIRE_FAIL,
        ERROR_CALENDAR_FAIL,
        ERROR_CALENDAR_EMPTY,
        ERROR_VALID_DATE_EXPIRE;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.BuyOrder;
        }
    }
}
