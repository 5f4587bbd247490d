// Stand-in for the larger app's web JS bridge (another module, not rebuilt): told when a page
// unsubscribes a handler; answers whether one was subscribed.
package com.meituan.android.mtnb.message;

public interface OnUnsubscribeMessageListener {

    boolean onUnsubscribeMessage(String name, String handlerId);
}
