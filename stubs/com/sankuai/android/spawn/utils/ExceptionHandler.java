// Stand-in for the larger app's exception handler: logs the exception.
package com.sankuai.android.spawn.utils;

import android.content.Context;
import android.util.Log;

public class ExceptionHandler {

    public void handle(Context context, Throwable throwable) {
        Log.w("ExceptionHandler", throwable);
    }
}
