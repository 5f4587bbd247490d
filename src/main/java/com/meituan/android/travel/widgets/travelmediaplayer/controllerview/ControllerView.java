package com.meituan.android.travel.widgets.travelmediaplayer.controllerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The player's control bar: a play button that asks the listener to toggle playback. While the
 * controls are disabled, taps do nothing.
 */
public class ControllerView extends FrameLayout {
    public ImageView playButton;
    private ControlListener controlListener;
    private boolean controlsEnabled = true;

    public interface ControlListener {
        /** The back control was used. */
        void onStart();

        void onPlayToggle();
    }

    public ControllerView(Context context) {
        this(context, null);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageView(context);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsEnabled && controlListener != null) {
                    controlListener.onPlayToggle();
                }
            }
        });
    }

    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public void setControlsEnabled(boolean enabled) {
        this.controlsEnabled = enabled;
        playButton.setEnabled(enabled);
    }

    public boolean isControlsEnabled() {
        return controlsEnabled;
    }

    /** Shows the play button while paused and hides it while playing. */
    public void setPlaying(boolean playing) {
        playButton.setVisibility(playing ? GONE : VISIBLE);
    }
}
