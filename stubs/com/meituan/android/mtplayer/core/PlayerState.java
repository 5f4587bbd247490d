// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// the state one player keeps, told to its cover view as it changes.
package com.meituan.android.mtplayer.core;

final class PlayerState {

    PlayParam param;
    PlayerCoverView cover;
    boolean prepared;
    boolean playing;
    boolean playingBeforePause;
    int position;
    float volumeLeft = 1f;
    float volumeRight = 1f;

    void setDataSource(PlayParam param) {
        this.param = param;
        prepared = false;
        playing = false;
        position = 0;
        if (cover != null) {
            cover.reset();
        }
    }

    void open() {
        if (param == null) {
            if (cover != null) {
                cover.onError(-10100, 0);
            }
            return;
        }
        if (cover != null) {
            cover.showLoading();
        }
        prepared = true;
        if (cover != null) {
            cover.showReady();
        }
        if (param.isAutoPlay()) {
            setPlaying(true);
        }
    }

    void setPlaying(boolean playing) {
        if (!prepared && playing) {
            open();
            if (!prepared) {
                return;
            }
        }
        this.playing = playing;
        if (cover != null) {
            cover.setPlayImage(playing);
        }
    }

    /** The host paused: playing stops, and resume takes it up again. */
    void pause() {
        playingBeforePause = playing;
        setPlaying(false);
    }

    /** The host came back: a video that was playing when it paused plays on. */
    void resume() {
        if (prepared && playingBeforePause) {
            setPlaying(true);
        }
        playingBeforePause = false;
    }

    void seekTo(int position) {
        this.position = Math.max(0, position);
        if (cover != null) {
            cover.updateProgress(this.position, 0);
        }
    }

    void release() {
        playing = false;
        prepared = false;
        position = 0;
    }
}
