// Stand-in for the larger app's page helper of web screens: the page's start time and whether it
// has been shown.
package com.meituan.android.base.util;

import android.os.SystemClock;

public class PageHelper {

    private final long startTime = SystemClock.elapsedRealtime();
    private boolean shown;

    public long getStartTime() {
        return startTime;
    }

    public void markShown() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
