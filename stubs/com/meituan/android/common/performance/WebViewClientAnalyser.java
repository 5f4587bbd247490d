// Stand-in for the performance SDK's web page timer: keeps each page's start and finish times and
// load errors, in memory.
package com.meituan.android.common.performance;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewClientAnalyser {

    private final Map<String, Long> started = new ConcurrentHashMap<>();
    private final Map<String, Long> durations = new ConcurrentHashMap<>();
    private final Map<String, Integer> errors = new ConcurrentHashMap<>();

    public void onPageStarted(String url) {
        if (url != null) {
            started.put(url, SystemClock.elapsedRealtime());
        }
    }

    public void onPageFinished(String url) {
        Long start = url == null ? null : started.remove(url);
        if (start != null) {
            durations.put(url, SystemClock.elapsedRealtime() - start);
        }
    }

    public void onReceivedError(String url, int errorCode) {
        if (url != null) {
            errors.put(url, errorCode);
        }
    }

    public Long getDuration(String url) {
        return durations.get(url);
    }

    public Integer getError(String url) {
        return errors.get(url);
    }
}
