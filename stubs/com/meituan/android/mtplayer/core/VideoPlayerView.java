// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// the view a video plays in, keeping its source and play state and telling its cover view.
package com.meituan.android.mtplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayerView extends FrameLayout implements VideoPlayer {

    private final PlayerState state = new PlayerState();
    private PlayerControllerCallback playerCallback;
    private boolean destroyOnDetach;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControllerView(PlayerCoverView coverView) {
        state.cover = coverView;
    }

    public void setPlayerCallback(PlayerControllerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    public PlayerControllerCallback getPlayerCallback() {
        return playerCallback;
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

    /** Playing stops; resume takes it up again. */
    @Override
    public void pause() {
        state.pause();
    }

    /** A video that was playing when paused plays on. */
    public void resume() {
        state.resume();
    }

    /** Whether the player is released when the view leaves the window. */
    public void setIsDestroyOnPlay(boolean destroy) {
        destroyOnDetach = destroy;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (destroyOnDetach) {
            release();
        }
    }

    @Override
    public void restart() {
        state.seekTo(0);
        state.setPlaying(true);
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
    }
}
