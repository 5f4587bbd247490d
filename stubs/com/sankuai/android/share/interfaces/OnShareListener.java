// Stand-in for the share library's OnShareListener: told how a direct share ended.
package com.sankuai.android.share.interfaces;

public interface OnShareListener {

    enum ShareType {
        WEIXIN_FRIEND,
        WEIXIN_MOMENTS
    }

    void onShare(ShareType type, boolean success);
}
