package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results the monitor of one page reports; each result is a filter that accepts only that page.
 */
public final class SubmitErrorType {

    private SubmitErrorType() {
    }

    /**
     * Results of the checks before an order is submitted; ERROR_0 is success.
     */
    public enum Code implements Filter2 {
        ERROR_0,
        ERROR_DATE_EMPTY,
        ERROR_PRICE_WRONG,
        ERROR_TIME_LATE,
        ERROR_OTHER_WRONG;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.BuyOrder;
        }
    }
}
