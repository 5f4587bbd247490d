// Stand-in for the share library's ShareCallback: how a share to a channel ended.
package com.sankuai.android.share.interfaces;

public interface ShareCallback {

    interface ShareListener {
        /** The share to type ended; success says whether the content went out. */
        void onShareResult(IShareBase.ShareType type, boolean success);
    }
}
