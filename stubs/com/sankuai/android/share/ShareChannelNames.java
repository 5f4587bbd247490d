// Stand-in for the share library's ShareChannelNames: the name of a share channel, by its slot
// (1 Weibo, 2 QZone, 128 WeChat friend, 256 WeChat moments, 512 QQ).
package com.sankuai.android.share;

import android.content.Context;

public final class ShareChannelNames {

    private ShareChannelNames() {
    }

    public static String getChannelName(Context context, int channel) {
        switch (channel) {
            case 1:
                return "weibo";
            case 2:
                return "qzone";
            case 128:
                return "weixin_friend";
            case 256:
                return "weixin_moments";
            case 512:
                return "qq";
            default:
                return "";
        }
    }
}
