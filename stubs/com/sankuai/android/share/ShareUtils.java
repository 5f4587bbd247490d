// Stand-in for the share library's ShareUtils: opens a share screen over the current one.
package com.sankuai.android.share;

import android.app.Activity;
import android.content.Intent;

public final class ShareUtils {

    private ShareUtils() {
    }

    public static void startShare(Activity activity, Intent intent) {
        ShareLauncher.launch(activity, intent);
    }
}
