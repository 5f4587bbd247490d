// Stand-in for the hplus "blinker" web-page inspector (white-screen detection). The inspection
// itself is not rebuilt: it notes, per page URL, when loading started and whether it finished.
package com.meituan.android.hplus.blinker;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class WebViewInspector {

    private static WebViewInspector instance;

    private final Map<String, Long> started = new HashMap<>();
    private final Map<String, Long> finished = new HashMap<>();

    private WebViewInspector() {
    }

    public static synchronized WebViewInspector getInstance(Context context) {
        if (instance == null) {
            instance = new WebViewInspector();
        }
        return instance;
    }

    public synchronized void onPageStarted(View webView, String url) {
        started.put(url, SystemClock.uptimeMillis());
        finished.remove(url);
    }

    public synchronized void onPageFinished(View webView, String url) {
        finished.put(url, SystemClock.uptimeMillis());
    }

    public synchronized boolean isFinished(String url) {
        return finished.containsKey(url);
    }
}
