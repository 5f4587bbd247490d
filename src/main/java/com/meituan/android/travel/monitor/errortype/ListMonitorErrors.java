/*
 * Defines the results that the deal list page monitor reports. Each value acts as a filter that
 * accepts only the deal list page.
 */
package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.MonitorErrorType;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results of loading the deal list page.
 */
public final class ListMonitorErrors {

    private ListMonitorErrors() {
    }

    public enum Type implements MonitorErrorType {
        SUCCESS,
        NET_ERROR,
        ERROR_LIST_EMPTY,
        ERROR_LIST_LESS;

        /**
         * Every constant returns the same answer, so a result reported for any other page is not
         * accepted.
         */
        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.TripDealList;
        }
    }
}
