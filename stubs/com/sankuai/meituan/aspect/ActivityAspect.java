// Stand-in for the host app's AspectJ aspect that follows screens as they start (for its page
// statistics): the woven calls reach it with their join points, which it writes to the log.
package com.sankuai.meituan.aspect;

import android.util.Log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.CFlowCounter;

public class ActivityAspect {
    private static final String TAG = "ActivityAspect";
    private static final ActivityAspect INSTANCE = new ActivityAspect();

    /** Counts the woven control flows in progress, so nested calls advise once. */
    public static final CFlowCounter cflowCounter = new CFlowCounter();

    public static ActivityAspect aspectOf() {
        return INSTANCE;
    }

    public void onActivityStart(JoinPoint joinPoint) {
        Log.d(TAG, "start " + joinPoint.getThis());
    }

    public void beforeMethodExecution(JoinPoint joinPoint) {
        Log.d(TAG, "execute " + joinPoint.getSignature());
    }
}
