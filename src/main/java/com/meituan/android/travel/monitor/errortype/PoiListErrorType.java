package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.ErrorType;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results of loading the POI list page; ERROR_NORMAL is a normal load.
 */
public final class PoiListErrorType {

    private PoiListErrorType() {
    }

    public enum Code implements ErrorType {
        ERROR_NORMAL,
        ERROR_NETWORK_ERROR,
        ERROR_EMPTY,
        ERROR_LITTER;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.PoiList;
        }
    }
}
