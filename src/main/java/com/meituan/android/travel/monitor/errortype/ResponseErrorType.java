package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Maps the status the response modules of a page were loaded with to the filter reported for it:
 * code 0 is success, any other code an error under that code. Every page's response modules are
 * reported this way, so the filter accepts any page.
 */
public final class ResponseErrorType {

    public static final ResponseErrorType INSTANCE = new ResponseErrorType();

    private ResponseErrorType() {
    }

    public Filter2 toFilter(int code) {
        return new StatusFilter(code);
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
            return monitorPage != null;
        }

        @Override
        public String toString() {
            return code == 0 ? "SUCCESS" : "ERROR_" + code;
        }
    }
}
