package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.homepage.block.category.CategoryPresenter;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Monitor of the homepage category area. The category model and presenter record the stages of a
 * load and the status of its answer; when the page finds the category block without data,
 * reportCategory sends them with the request of v3/trip/cate/home. All state is static, as in
 * HomeModuleMonitor.
 */
public final class MonitorEvent {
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
     * Reports the category area as shown without data, with the last status (or "NULL
     * NetDataStatus" when none came), the error and the stages recorded so far.
     */
    public static void reportCategory(CategoryPresenter presenter, TravelMonitor travelMonitor) {
        if (presenter == null || travelMonitor == null) {
            return;
        }
        String statusStr = netDataStatus != null ? netDataStatus.toString() : "NULL NetDataStatus";
        String suffix = "品类区无数据_" + statusStr;
        TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule("v3/trip/cate/home");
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
