// Stand-in for the host app's MonitorServiceProvider: the one monitoring service of the app.
package com.sankuai.meituan.common.net;

import android.content.Context;

import com.dianping.monitor.MonitorService;

public final class MonitorServiceProvider {
    private static MonitorService service;

    private MonitorServiceProvider() {
    }

    public static synchronized MonitorService getMonitorService(Context context) {
        if (service == null) service = new MonitorService();
        return service;
    }
}
