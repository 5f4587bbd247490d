// Stand-in for the larger app's holder of the application context: the application of the running
// process (the one the host, here Robolectric, created).
package com.meituan.android.singleton;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public final class ContextSingleton {

    private static volatile Context context;

    private ContextSingleton() {
    }

    public static Context getInstance() {
        if (context != null) {
            return context;
        }
        Application application = ActivityThread.currentApplication();
        return application;
    }

    public static void bind(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
