// Stand-in for the host app's AspectJ aspect that follows screens' onStart and onStop (for its
// statistics): the woven calls reach it with their join points, which it writes to the log.
package com.sankuai.meituan.aspect;

import android.util.Log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.CFlowCounter;

public class ActivityLifecycleAspect {
    private static final String TAG = "ActivityLifecycleAspect";
    private static final ActivityLifecycleAspect INSTANCE = new ActivityLifecycleAspect();

    /** Count the woven onStart and onStop flows in progress, so nested calls advise once. */
    public static final CFlowCounter startCounter = new CFlowCounter();
    public static final CFlowCounter stopCounter = new CFlowCounter();

    public static ActivityLifecycleAspect aspectOf() {
        return INSTANCE;
    }

    public void beforeOnStart(JoinPoint joinPoint) {
        Log.d(TAG, "onStart " + joinPoint.getThis());
    }

    public void afterOnStop(JoinPoint joinPoint) {
        Log.d(TAG, "onStop " + joinPoint.getThis());
    }
}
