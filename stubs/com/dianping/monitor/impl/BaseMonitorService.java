// Stand-in for the Dianping monitor library's base monitor (statistics: not rebuilt): a monitor of
// one app id whose page-view reports are recorded to Android's log, with the union id the subclass
// supplies.
package com.dianping.monitor.impl;

import android.content.Context;
import android.util.Log;

import com.dianping.monitor.MonitorService;

public abstract class BaseMonitorService extends MonitorService {

    private final int appId;

    public BaseMonitorService(Context context, int appId) {
        this.appId = appId;
    }

    public abstract String getUnionid();

    public void pv(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime) {
        Log.d("MonitorService", "pv app=" + appId + " " + command + " code=" + code + " time=" + responseTime
                + " unionid=" + getUnionid());
    }
}
