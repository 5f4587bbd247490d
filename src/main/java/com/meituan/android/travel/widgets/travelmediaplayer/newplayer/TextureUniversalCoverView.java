package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.mtplayer.core.VideoPlayer;
import com.meituan.android.travel.R;

/**
 * The status layer above the texture player's controls: a spinner while loading, a tip with a
 * play button on a mobile network, a replay button when the video ends and the error text when it
 * fails. Nothing is shown once the video is ready.
 */
public class TextureUniversalCoverView extends FrameLayout {

    public enum Status {
        LOADING,
        READY,
        COMPLETE,
        ERRORTIP,
        NETTIP
    }

    /**
     * Told when the play button of the mobile network tip is tapped; the listener decides whether
     * playback goes on.
     */
    public interface StatusViewListener {
        void onPlayClick();
    }

    private final ProgressBar loadingView;
    private final TextView tipView;
    private final ImageView actionView;
    private final TexturePlayerTopView topView;
    private VideoPlayer videoPlayer;
    private StatusViewListener statusTipsListener;
    private String loadingText;
    private Status status;

    public TextureUniversalCoverView(Context context) {
        super(context);
        this.loadingView = new ProgressBar(context);
        addView(this.loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.tipView = new TextView(context);
        this.tipView.setGravity(Gravity.CENTER);
        addView(this.tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.actionView = new ImageView(context);
        this.actionView.setImageResource(R.drawable.trip_travel__player_play);
        addView(this.actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        this.actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick();
            }
        });
        // The top bar stays reachable while a status covers the controls.
        this.topView = new TexturePlayerTopView(context);
        addView(this.topView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        hideStatus();
    }

    public void setPlayerViewCallback(TexturePlayerView.PlayerViewCallback playerViewCallback) {
        this.topView.setPlayerViewCallback(playerViewCallback);
    }

    public void setClickBackCallback(TexturePlayerTopView.TopActionListener clickBackCallback) {
        this.topView.setClickBackCallback(clickBackCallback);
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setStatusTipsListener(StatusViewListener statusTipsListener) {
        this.statusTipsListener = statusTipsListener;
    }

    /**
     * The text under the spinner; null or empty shows the spinner alone.
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        if (this.status == Status.LOADING) {
            showText(this.tipView, loadingText);
        }
    }

    public void showStatus(Status status) {
        showStatus(status, null);
    }

    /**
     * For ERRORTIP the bundle's "error_tip" is the text shown; a null bundle shows the error
     * state without a text.
     */
    public void showStatus(Status status, Bundle bundle) {
        this.status = status;
        if (status == null || status == Status.READY) {
            hideStatus();
            return;
        }
        setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        this.topView.setVisibility(status == Status.LOADING ? View.GONE : View.VISIBLE);
        switch (status) {
            case LOADING:
                showText(this.tipView, this.loadingText);
                this.actionView.setVisibility(View.GONE);
                break;
            case NETTIP:
                showText(this.tipView, getContext().getString(R.string.trip_travel__mtplayer_player_3g_tip));
                this.actionView.setVisibility(View.VISIBLE);
                break;
            case COMPLETE:
                showText(this.tipView, null);
                this.actionView.setVisibility(View.VISIBLE);
                break;
            case ERRORTIP:
                showText(this.tipView, bundle != null ? bundle.getString("error_tip") : null);
                this.actionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void hideStatus() {
        this.status = Status.READY;
        setVisibility(View.GONE);
    }

    /**
     * On the mobile network tip the listener is asked, or playback goes on when there is none;
     * after the end or an error the video plays again from the start.
     */
    private void onActionClick() {
        Status current = this.status;
        if (current == Status.NETTIP) {
            hideStatus();
            if (this.statusTipsListener != null) {
                this.statusTipsListener.onPlayClick();
            } else if (this.videoPlayer != null) {
                this.videoPlayer.start();
            }
        } else if ((current == Status.COMPLETE || current == Status.ERRORTIP) && this.videoPlayer != null) {
            hideStatus();
            this.videoPlayer.restart();
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
