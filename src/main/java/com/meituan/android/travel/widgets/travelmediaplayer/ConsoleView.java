package com.meituan.android.travel.widgets.travelmediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.mtplayer.core.VideoPlayer;

/**
 * The controls layer over the video: shown for a while after a tap, and while it shows during
 * playback it follows the player's position.
 */
public class ConsoleView extends FrameLayout {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    private static final int PROGRESS_INTERVAL = 1000;
    public boolean isShowing;
    public boolean isPlaying;
    /** The player position last read by the progress updates. */
    public int position;
    private VideoPlayer player;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
            stopProgressUpdate();
            isShowing = false;
        }
    };
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                position = player.getCurrentPosition();
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public ConsoleView(Context context) {
        this(context, null);
    }

    public ConsoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
    }

    /** Shows the controls and hides them again after timeout milliseconds. */
    public void show(int timeout) {
        show();
        postDelayed(hideRunnable, timeout);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
    }

    public void startProgressUpdate() {
        removeCallbacks(progressRunnable);
        post(progressRunnable);
    }

    public void stopProgressUpdate() {
        removeCallbacks(progressRunnable);
    }
}
