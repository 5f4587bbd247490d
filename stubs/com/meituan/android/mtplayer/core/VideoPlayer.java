// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// a player: its source, and its play state (prepared, playing, position, volume).
package com.meituan.android.mtplayer.core;

public interface VideoPlayer {

    void setDataSource(PlayParam param);

    PlayParam getDataSource();

    /** Prepares the source; the cover view is told it is ready. */
    void openVideo();

    void start();

    void pause();

    /** Plays the source again from the start. */
    void restart();

    void togglePlay();

    boolean isPlaying();

    void seekTo(int position);

    int getCurrentPosition();

    void setVolume(float left, float right);

    void release();
}
