// Stand-in for the larger app's packet-capture monitor (a security host, not rebuilt): while a
// screen is shown, it notes whether traffic goes through a proxy (the system's http.proxyHost),
// as a capture tool would set up.
package com.meituan.capturepackage;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class CapturePackageMonitor {

    private static WeakReference<Activity> watched;
    private static boolean proxied;

    private CapturePackageMonitor() {
    }

    public static synchronized void start(Activity activity) {
        watched = new WeakReference<>(activity);
        proxied = !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static synchronized void stop() {
        watched = null;
        proxied = false;
    }

    /** Whether a proxy was set when the watched screen started; false when none is watched. */
    public static synchronized boolean isProxied() {
        return watched != null && watched.get() != null && proxied;
    }
}
