// Stand-in for the larger app's task helper: the executor a context's tasks run on.
package com.sankuai.android.spawn.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class TaskUtils {

    private TaskUtils() {
    }

    public static Executor fromContext(Context context) {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
