package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Maps the status a page's modules were loaded with to the filter reported for it: code 0 is
 * success, any other code an error under that code.
 */
public final class CoreErrorType {

    private CoreErrorType() {
    }

    public static final CoreErrorType INSTANCE = new CoreErrorType();

    public Filter2 toFilter(int code) {
        return new StatusFilter(code);
    }

    private static final class StatusFilter implements Filter2 {
        private final int code;

        StatusFilter(int code) {
            this.code = code;
        }

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.PoiDetail;
        }

        @Override
        public String toString() {
            return code == 0 ? "SUCCESS" : "ERROR_" + code;
        }
    }
}
