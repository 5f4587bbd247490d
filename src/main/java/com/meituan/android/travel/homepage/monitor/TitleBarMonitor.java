package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Monitor of the homepage title bar (weather and map). The title bar model records the stages of a
 * load and the status of its answer; when the page finds weather and map not shown,
 * report sends them with the request of v1/destination/home/titlebar. All state is static, as in
 * HomeModuleMonitor.
 */
public final class TitleBarMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ModuleLoadLog LOG = new ModuleLoadLog("天气地图未展示_", "v1/destination/home/titlebar");

    public enum Stage {
        ON_REQUEST_DATA,
        GET_ASYNC_DATA,
        OBSERVABLE_SUBSCRIBE,
        NOTIFY_DATA
    }

    public static void recordStage(Stage stage) {
        LOG.recordStage(stage, null);
    }

    public static void recordStage(Stage stage, String detail) {
        LOG.recordStage(stage, detail);
    }

    public static void recordStatus(MonitorTypes.NetDataStatus status) {
        LOG.netDataStatus = status;
    }

    public static void recordError(String message) {
        LOG.errorMessage = message;
    }

    /**
     * Reports weather and map of the title bar as not shown, with the last status (or "NULL
     * NetDataStatus" when none came), the error and the stages recorded so far.
     */
    public static void report(TravelSearchTitleBar titleBar, TravelMonitor travelMonitor) {
        if (titleBar != null) {
            LOG.report(travelMonitor);
        }
    }
}
