// Stand-in for the share library's direct shares (to a channel without the share screen). The
// host's channel apps are not reached: the share is written to the log and ends unshared.
package com.sankuai.android.share.util;

import android.content.Context;
import android.util.Log;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.ShareChannel;

public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Context context, OnShareListener.ShareType type, ShareBaseBean bean, OnShareListener listener) {
        Log.d("Share", type + " " + (bean == null ? null : bean.getUrl()));
        if (listener != null) listener.onShare(type, false);
    }

    public static void share(Context context, ShareChannel.Type type, ShareBaseBean bean, OnShareListener listener) {
        Log.d("Share", type + " " + (bean == null ? null : bean.getUrl()));
    }
}
