package com.meituan.android.travel.jumpmonitoring;

import android.app.Activity;

/**
 * Called by the base activity: each start hands its uri to the last clicked jump, and each finish
 * reports the jumps that started on the finishing page.
 */
public final class JumpRecorder {

    private JumpRecorder() {
    }

    public static void recordStart(String uri) {
        JumpMonitor.handleStartActivity(uri);
    }

    public static void recordFinish(Activity activity) {
        if (activity != null) {
            JumpMonitor.handleActivityMonitor(activity);
        }
    }
}
