package com.meituan.android.travel.jumpmonitoring.jumpnative.homepage;

import android.app.Activity;

/**
 * A page created fresh tells the category jump monitor it was reached.
 */
public final class HomepageJumpMonitor {

    private HomepageJumpMonitor() {
    }

    public static void onCreate(Activity activity) {
        if (activity != null) {
            CategoryJumpRouter.routeFromActivity(activity);
        }
    }
}
