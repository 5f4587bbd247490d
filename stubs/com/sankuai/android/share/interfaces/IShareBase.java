// Stand-in for the share library's IShareBase: the channels a share screen offers.
package com.sankuai.android.share.interfaces;

public interface IShareBase {

    enum ShareType {
        WEIXIN_FRIEND,
        WEIXIN_CIRCLE,
        QQ,
        QZONE,
        SINA_WEIBO
    }
}
