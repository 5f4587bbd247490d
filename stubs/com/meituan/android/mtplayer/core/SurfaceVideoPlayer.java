// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// a player that draws into a Surface given to it (as a VR view gives one), keeping its source
// and play state and telling its cover view.
package com.meituan.android.mtplayer.core;

import android.view.Surface;

public class SurfaceVideoPlayer implements VideoPlayer {

    private final PlayerState state = new PlayerState();
    private Surface surface;
    private boolean initialized;

    /** Sets the player up before use. */
    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setControllerView(PlayerCoverView coverView) {
        state.cover = coverView;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setDataSource(PlayParam param) {
        state.setDataSource(param);
    }

    @Override
    public PlayParam getDataSource() {
        return state.param;
    }

    @Override
    public void openVideo() {
        state.open();
    }

    @Override
    public void start() {
        state.setPlaying(true);
    }

    /** The host paused: playing stops, and resume takes it up again. */
    @Override
    public void pause() {
        state.pause();
    }

    @Override
    public void restart() {
        state.seekTo(0);
        state.setPlaying(true);
    }

    /** The host came back: a video that was playing when it paused plays on. */
    public void resume() {
        state.resume();
    }

    /** Stops playing and goes back to the start. */
    public void stop() {
        state.setPlaying(false);
        state.seekTo(0);
    }

    @Override
    public void togglePlay() {
        state.setPlaying(!state.playing);
    }

    @Override
    public boolean isPlaying() {
        return state.playing;
    }

    @Override
    public void seekTo(int position) {
        state.seekTo(position);
    }

    @Override
    public int getCurrentPosition() {
        return state.position;
    }

    @Override
    public void setVolume(float left, float right) {
        state.volumeLeft = left;
        state.volumeRight = right;
    }

    @Override
    public void release() {
        state.release();
        surface = null;
    }
}
