package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results the monitor of one page reports; each result is a filter that accepts only that page.
 */
public final class AdErrorType {

    private AdErrorType() {
    }

    /**
     * Results of showing the homepage ads: the number names how many ad slots lack data.
     */
    public enum Code implements Filter2 {
        SUCCESS,
        ERROR_DATA_SUM_ONE,
        ERROR_DATA_SUM_TWO,
        ERROR_DATA_SUM_THREE,
        ERROR_DATA_SUM_FOUR;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.TripHomepage;
        }
    }
}
