// Stand-in for the share library's ShareHelper: opens the share screen for one bean, shared the
// same to every channel.
package com.sankuai.android.share.util;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.ShareLauncher;
import com.sankuai.android.share.bean.ShareBaseBean;

public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Activity activity, ShareBaseBean bean) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("extra_share_data", bean);
        ShareLauncher.launch(activity, intent);
    }
}
