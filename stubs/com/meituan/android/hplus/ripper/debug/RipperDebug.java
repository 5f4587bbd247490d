// Stand-in for the hplus "ripper" block framework's debug switch: on when the app is debuggable.
package com.meituan.android.hplus.ripper.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class RipperDebug {

    private static volatile boolean enabled;

    private RipperDebug() {
    }

    public static void init(Context context) {
        if (context != null) {
            enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
