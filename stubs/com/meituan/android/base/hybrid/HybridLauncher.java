// Stand-in for the larger app's hybrid launcher: starts the intent (its uri mapped by the hybrid
// rules); false when nothing handles it.
package com.meituan.android.base.hybrid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class HybridLauncher {

    private HybridLauncher() {
    }

    public static boolean launch(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (intent.getData() != null) {
            String mapped = HybridHelper.getInstance().map(intent.getData().toString());
            intent.setData(Uri.parse(mapped));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean start(Activity activity, Intent intent) {
        return launch(activity, intent);
    }
}
