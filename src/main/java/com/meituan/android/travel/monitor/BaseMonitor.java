package com.meituan.android.travel.monitor;

import android.content.Context;
import android.util.Log;

/**
 * Base of the business monitors. A monitor names its module and reports success or failure of one
 * event type, with a target, a message and a tag; reports go to the log under the module name.
 */
public abstract class BaseMonitor {

    /**
     * The monitored events; key is the name the event is reported under.
     */
    public enum EventType {
        ACTIVITY_JUMP("activity_jump"),
        MONITOR_N8_JUMP("n8_jump"),
        REDUNDANCY_REVIEW_JUMP("redundancy_review_jump"),
        MONITOR_CORE_MODULES_SHOW_INTEGRITY("core_modules_show_integrity"),
        MONITOR_RESPONSE_MODULES_SHOW_INTEGRITY("response_modules_show_integrity"),
        MONITOR_ENTER_BUY_ORDER_SUCCESS_RATE("enter_buy_order_success_rate"),
        MONITOR_BUY_ORDER_CLIENT_VERIFY_SUCCESS_RATE("buy_order_client_verify_success_rate"),
        MONITOR_BUY_ORDER_SERVER_VERIFY_SUCCESS_RATE("buy_order_server_verify_success_rate"),
        MONITOR_AD_OPERATION_SHOW_INTEGRITY("ad_operation_show_integrity"),
        MONITOR_AD_OPERATION_JUMP_SUCCESS_RATE("ad_operation_jump_success_rate");

        public final String key;

        EventType(String key) {
            this.key = key;
        }
    }

    public abstract int getPriority();

    public abstract String getModuleName();

    public abstract boolean isDebugEnabled();

    public void reportEvent(Context context, EventType type, boolean success, String target, String message, String tag) {
        if (type == null) {
            return;
        }
        String line = type.key + (success ? " success " : " failure ") + target + " " + message + " " + tag;
        if (success) {
            Log.d(getModuleName(), line);
        } else {
            Log.w(getModuleName(), line);
        }
    }
}
