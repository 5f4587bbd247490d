package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Maps the status a page's modules were loaded with to the filter reported for it: code 0 is
 * success, any other code an error under that code.
 */
public final class CoreModuleErrorType {

    private CoreModuleErrorType() {
    }

    public static final class Mapper {

        private Mapper() {
        }

        public static Filter2 fromCode(int code) {
            return new StatusFilter(code);
        }
    }

    private static final class StatusFilter implements Filter2 {
        private final int code;

        StatusFilter(int code) {
            this.code = code;
        }

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.TripHomepage;
        }

        @Override
        public String toString() {
            return code == 0 ? "SUCCESS" : "ERROR_" + code;
        }
    }
}
