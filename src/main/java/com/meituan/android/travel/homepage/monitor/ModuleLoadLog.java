package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;

/**
 * What the homepage's module monitors (category, guess-like, title bar) keep of one module's load:
 * the stages and log lines recorded so far, the last status and error; report sends them with the
 * request of the module's path, under the module's label followed by the status (or "NULL
 * NetDataStatus" when none came).
 */
final class ModuleLoadLog {
    private final String label;
    private final String path;
    private final MonitorTypes.DefaultMonitorConfig stages = new MonitorTypes.DefaultMonitorConfig();
    MonitorTypes.NetDataStatus netDataStatus;
    String errorMessage;

    ModuleLoadLog(String label, String path) {
        this.label = label;
        this.path = path;
    }

    void recordStage(Object stage, String detail) {
        stages.append(detail == null ? String.valueOf(stage) : stage + ":" + detail);
    }

    void log(String line) {
        stages.append(line);
    }

    void report(TravelMonitor travelMonitor) {
        if (travelMonitor == null) {
            return;
        }
        String statusStr = netDataStatus != null ? netDataStatus.toString() : "NULL NetDataStatus";
        String suffix = label + statusStr;
        TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule(path);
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
