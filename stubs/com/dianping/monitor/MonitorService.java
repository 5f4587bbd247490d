package com.dianping.monitor;

import android.util.Log;

/**
 * Stands in for MonitorService of the Dianping platform libraries of the larger app (statistics: not rebuilt): records page-view and timing
 * reports to Android's log.
 */
public class MonitorService {

    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip) {
        Log.d("MonitorService", "pv3 " + command + " network=" + network + " tunnel=" + tunnel + " code=" + code
                + " request=" + requestBytes + " response=" + responseBytes + " time=" + responseTime);
    }
}
