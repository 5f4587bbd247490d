// Stand-in for the share library's ShareChannel: channels shared to directly, without the share
// screen.
package com.sankuai.android.share.interfaces;

public interface ShareChannel {

    enum Type {
        /** A mini program card in WeChat. */
        APPLET
    }
}
