/*
 * Keeps, in static fields shared by every caller, the latest network status of the home page
 * module list and the page tag, and uses them to report a missing module list. Callers set the
 * status and the tag first. reportModuleListMissing then writes a local log entry and sends a
 * core-module report to the given TravelMonitor, but only when the status is not SUCCESS, which
 * includes when it was never set. The report carries the URL and response body of the rule that
 * TravelNetLogInterceptor holds for the module list path.
 */
package com.meituan.android.travel.homepage.monitor;

import com.meituan.android.travel.monitor.MonitorTypes.Builder;
import com.meituan.android.travel.monitor.MonitorTypes.DefaultMonitorConfig;
import com.meituan.android.travel.monitor.MonitorTypes.NetDataStatus;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeModuleMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static NetDataStatus netDataStatus;
    private static String pageTag;
    /**
     * Created once in the static initializer, unless a patch handler in changeQuickRedirect takes
     * over that block.
     */
    private static DefaultMonitorConfig reporter;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "730f7f80acf68edd40f927c2a0de9004", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "730f7f80acf68edd40f927c2a0de9004", new Class[0], Void.TYPE);
        } else {
            reporter = new DefaultMonitorConfig();
        }
    }

    /**
     * Holds no state of its own; every field the class uses is static.
     */
    public HomeModuleMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b1e4c5797e7d9a20d72f8240b893578", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b1e4c5797e7d9a20d72f8240b893578", new Class[0], Void.TYPE);
        }
    }

    /**
     * Overwrites the shared status; the last call before reportModuleListMissing decides whether a
     * report is sent.
     */
    public static void setNetDataStatus(NetDataStatus netDataStatus2) {
        if (PatchProxy.isSupport(new Object[]{netDataStatus2}, null, changeQuickRedirect, true, "02cffcf8b93e07fe880ee4289438c60f", 4611686018427387904L, new Class[]{NetDataStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netDataStatus2}, null, changeQuickRedirect, true, "02cffcf8b93e07fe880ee4289438c60f", new Class[]{NetDataStatus.class}, Void.TYPE);
        } else {
            netDataStatus = netDataStatus2;
        }
    }

    /**
     * Stored as given, null included, and copied into every later report.
     */
    public static void setPageTag(String pageTag2) {
        if (PatchProxy.isSupport(new Object[]{pageTag2}, null, changeQuickRedirect, true, "5d3085a0e8b5a3cbf3eabea170d867be", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageTag2}, null, changeQuickRedirect, true, "5d3085a0e8b5a3cbf3eabea170d867be", new Class[]{String.class}, Void.TYPE);
        } else {
            pageTag = pageTag2;
        }
    }

    public static void reportModuleListMissing(TravelMonitor travelMonitor) {
        if (PatchProxy.isSupport(new Object[]{travelMonitor}, null, changeQuickRedirect, true, "82a0a856ac811bc32097b7993b349fea", 4611686018427387904L, new Class[]{TravelMonitor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelMonitor}, null, changeQuickRedirect, true, "82a0a856ac811bc32097b7993b349fea", new Class[]{TravelMonitor.class}, Void.TYPE);
        } else if (NetDataStatus.SUCCESS != netDataStatus) {
            String statusStr = netDataStatus != null ? netDataStatus.toString() : "NULL NetDataStatus";
            LoganTracer.writeLog("周边游首页业务监控", "模块列表无数据", statusStr);
            // The rule is used without a null check, so findRule must return one for this path.
            TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule("api/v1/trip/home/modules");
            String url = rule.getUrl();
            // The same suffix is used to compute coreModulesValue and is passed as the first
            // argument of reportCoreModules; with no status set it ends in "NULL NetDataStatus".
            String suffix = "模块列表无数据_服务端_" + statusStr;
            Builder builder = new Builder();
            builder.enabled = true;
            builder.coreModulesValue = travelMonitor.coreModulesValue(suffix);
            builder.url = url;
            builder.responseBody = rule.getResponseBody();
            // This is null if setPageTag was never called.
            builder.pageTag = pageTag;
            builder.netDataStatus = statusStr;
            travelMonitor.reportCoreModules(suffix, builder.build());
        }
    }
}
