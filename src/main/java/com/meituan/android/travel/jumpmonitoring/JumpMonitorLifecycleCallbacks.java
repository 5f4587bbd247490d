/*
 * Connects jump monitoring to the activity lifecycle. Only creation does anything: each new
 * activity is passed to JumpMonitor.handleEnterActivity, and every other callback is left empty.
 */
package com.meituan.android.travel.jumpmonitoring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class JumpMonitorLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Called during the activity's onCreate, so the activity's fragments may not be set up
        // yet.
        JumpMonitor.handleEnterActivity(activity);
    }
}
