// Stand-in for the larger app's on-device log (named as its callers call it): the upload service
// is not rebuilt, so each line goes to Android's log at the given priority.
package com.dianping.networklog;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void a(String message, int priority) {
        Log.println(priority, "networklog", message);
    }
}
