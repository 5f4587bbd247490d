// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// the view over the video that shows the player's state.
package com.meituan.android.mtplayer.core;

public interface PlayerCoverView {

    void showLoading();

    void showReady();

    void showComplete();

    void reset();

    void setPlayImage(boolean playing);

    void updateProgress(int position, int duration);

    void onBufferingUpdate(int percent);

    void onVideoSizeChanged(int width, int height);

    boolean onError(int what, int extra);
}
