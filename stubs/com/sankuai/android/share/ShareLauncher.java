// Stand-in for the share library's ShareLauncher: opens a share screen over the current one.
package com.sankuai.android.share;

import android.app.Activity;
import android.content.Intent;

public final class ShareLauncher {

    private ShareLauncher() {
    }

    public static void launch(Activity activity, Intent intent) {
        if (activity == null || intent == null) return;
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
