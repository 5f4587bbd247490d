package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.homepage.block.category.CategoryPresenter;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Monitor of the homepage category area. The category model and presenter record the stages of a
 * load and the status of its answer; when the page finds the category block without data,
 * reportCategory sends them with the request of v3/trip/cate/home. All state is static, as in
 * HomeModuleMonitor.
 */
public final class MonitorEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ModuleLoadLog LOG = new ModuleLoadLog("品类区无数据_", "v3/trip/cate/home");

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
     * Reports the category area as shown without data, with the last status (or "NULL
     * NetDataStatus" when none came), the error and the stages recorded so far.
     */
    public static void reportCategory(CategoryPresenter presenter, TravelMonitor travelMonitor) {
        if (presenter != null) {
            LOG.report(travelMonitor);
        }
    }
}
