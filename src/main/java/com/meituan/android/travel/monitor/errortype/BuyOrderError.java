package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results the monitor of one page reports; each result is a filter that accepts only that page.
 */
public final class BuyOrderError {

    private BuyOrderError() {
    }

    /**
     * Results of entering the order page.
     */
    public enum Type implements Filter2 {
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
    /**
     * The order page opened without a deal.
     */
    public enum ErrorType implements Filter2 {
        ERROR_NO_DEAL_ID;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.BuyOrder;
        }
    }
}
