// Stand-in for the larger app's web JS bridge (another module, not rebuilt): told when a page
// subscribes a handler to a message.
package com.meituan.android.mtnb.message;

public interface OnSubscribeMessageListener {

    void onSubscribeMessage(String name, String handlerId);
}
