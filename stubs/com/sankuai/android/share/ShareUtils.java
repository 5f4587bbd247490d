// Stand-in for the share library's ShareUtils: opens a share screen over the current one, and
// shares a bean to a channel (no channel app is reached here, so such a share ends unshared).
package com.sankuai.android.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.ShareCallback;

public final class ShareUtils {

    private ShareUtils() {
    }

    public static void startShare(Activity activity, Intent intent) {
        ShareLauncher.launch(activity, intent);
    }

    /** Shares the bean to the channel; no channel app is reached, so it ends unshared. */
    public static void share(Context context, IShareBase.ShareType type, ShareBaseBean bean, ShareCallback.ShareListener listener) {
        Log.d("Share", type + " " + bean);
        if (listener != null) listener.onShareResult(type, false);
    }
}
