package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

import java.util.Collections;
import java.util.Map;

/**
 * Results of submitting an order, as the server answers them; ERROR_0 is success.
 */
public final class SubmitErrorTypes {

    /**
     * Business errors known by their code; a code not listed is reported as ERROR_BUSINESS.
     */
    public static final Map<Integer, ErrorType> businessErrors = Collections.emptyMap();

    private SubmitErrorTypes() {
    }

    public enum ErrorType implements Filter2 {
        ERROR_0,
        ERROR_SYSTEM,
        ERROR_BA_VALIDATED_FAILED,
        ERROR_PARAMS,
        ERROR_BUSINESS,
        ERROR_TOKEN_VALIDATED_FAILED,
        ERROR_ORDER_CREATED_FAILED,
        ERROR_ORDER_CREATED_POLL_FAILED,
        ERROR_ORDER_CREATED_PUSH_FAILED,
        ERROR_ORDER_PART_FAILED,
        ERROR_UNKNOWN;

        /**
         * The deal of the last business error, reported with it.
         */
        public long dealId;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.BuyOrder;
        }

        @Override
        public String toString() {
            return this == ERROR_BUSINESS ? name() + "_" + dealId : name();
        }
    }
}
