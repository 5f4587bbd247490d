// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// told when the player enters or leaves full screen.
package com.meituan.android.mtplayer.core;

public interface PlayerControllerCallback {

    void onEnterFullScreen();

    void onExitFullScreen();
}
