// Stand-in for the larger app's web JS bridge (another module, not rebuilt): told when a page
// publishes a message.
package com.meituan.android.mtnb.message;

public interface OnPublishMessageListener {

    void onPublishMessage(String name, Object data);
}
