package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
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
    private static MonitorTypes.NetDataStatus netDataStatus;
    private static String errorMessage;
    private static final MonitorTypes.DefaultMonitorConfig stages = new MonitorTypes.DefaultMonitorConfig();

    public enum Stage {
        ON_REQUEST_DATA,
        GET_ASYNC_DATA,
        OBSERVABLE_SUBSCRIBE,
        NOTIFY_DATA
    }

    public static void recordStage(Stage stage) {
        recordStage(stage, null);
    }

    public static void recordStage(Stage stage, String detail) {
        stages.append(detail == null ? String.valueOf(stage) : stage + ":" + detail);
    }

    public static void recordStatus(MonitorTypes.NetDataStatus status) {
        netDataStatus = status;
    }

    public static void recordError(String message) {
        errorMessage = message;
    }

    /**
     * Reports weather and map of the title bar as not shown, with the last status (or "NULL
     * NetDataStatus" when none came), the error and the stages recorded so far.
     */
    public static void report(TravelSearchTitleBar titleBar, TravelMonitor travelMonitor) {
        if (titleBar == null || travelMonitor == null) {
            return;
        }
        String statusStr = netDataStatus != null ? netDataStatus.toString() : "NULL NetDataStatus";
        String suffix = "天气地图未展示_" + statusStr;
        TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule("v1/destination/home/titlebar");
        MonitorTypes.Builder builder = new MonitorTypes.Builder();
        builder.enabled = true;
        builder.coreModulesValue = travelMonitor.coreModulesValue(suffix);
        builder.url = rule.getUrl();
        builder.responseBody = rule.getResponseBody();
        builder.netDataStatus = statusStr;
        builder.response = errorMessage;
        builder.request = stages.toString();
        travelMonitor.reportCoreModules(suffix, builder.build());
    }
}
