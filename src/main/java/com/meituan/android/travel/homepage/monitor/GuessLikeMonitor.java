package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.homepage.block.guesslike.GuessLikePresenter;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Monitor of the homepage guess-like list. The guess-like model and presenter record the stages of a
 * load, its log lines and the status of its answer; when the page finds the list without data,
 * report sends them with the request of v3/trip/home/recommend. All state is static, as in
 * HomeModuleMonitor.
 */
public final class GuessLikeMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ModuleLoadLog LOG = new ModuleLoadLog("猜你喜欢无数据_", "v3/trip/home/recommend");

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

    public static void log(String line) {
        LOG.log(line);
    }

    /**
     * Reports the guess-like list as shown without data, with the last status (or "NULL
     * NetDataStatus" when none came), the error and the stages recorded so far.
     */
    public static void report(GuessLikePresenter presenter, TravelMonitor travelMonitor) {
        if (presenter != null) {
            LOG.report(travelMonitor);
        }
    }
}
