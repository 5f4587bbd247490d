/*
 * Wraps a VideoPlayerView with a console layer, a small-screen control bar, a top bar and a status
 * layer, stacked in that order, and keeps its own play flags (isPlaying, paused, stopped, started)
 * next to the inner Player's play state. setVideoData binds a URL and sets every flag back to
 * idle. start and the play button both go through ControllerListener.onPlayToggle. From the idle
 * state it first shows a pending tip or the mobile network tip and returns; otherwise it starts
 * the video and calls onPlayStart and updateViews. stop, reset and release step back down from
 * playing, and each ends with updateViews so the play button matches isPlaying. The nested
 * listener classes reach private state only through the static accessors.
 */
package com.meituan.android.travel.widgets.travelmediaplayer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.mtplayer.core.PlayParam;
import com.meituan.android.mtplayer.core.VideoPlayerView;
import com.meituan.android.mtplayer.utils.NetworkUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.header.TravelVideoData;
import com.meituan.android.travel.widgets.travelmediaplayer.controllerview.ControllerView;
import com.meituan.android.travel.widgets.travelmediaplayer.controllerview.SmallScreenPlayerControllerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Video player of a page header: the video view with its top bar, controls, console and status
 * layer. setVideoData binds a video; start plays it, unless the network is mobile and the player
 * stops on mobile networks, in which case the tip is shown and the status listener is told.
 */
public class MeituanPlayerView extends IPlayerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Play state of a bound video that has not started yet. */
    public static final int STATE_IDLE = 1;
    /**
     * Set by Player.setPlaying. onPlayToggle tests the idle state as the literal 1, so STATE_IDLE
     * has to stay 1.
     */
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    public VideoPlayerView videoView;
    public PlayerTopView topView;
    public ControllerView controller;
    /** The console layer over the video. */
    public ConsoleView overlay;
    public StatusView statusView;
    /**
     * True only when setVideoData got a non-empty URL; start does nothing while it is false.
     */
    public boolean playable;
    public boolean isPlaying;
    /**
     * Set by stop to whether playback had started since the last bind, so a stop before the first
     * start does not count as paused.
     */
    public boolean paused;
    /**
     * True until onPlayStart; setVideoData, reset and release set it back.
     */
    public boolean stopped = true;
    // Whether the player fills the screen instead of its place in the page.
    public boolean isFullScreen;

    /**
     * Holds the state onPlayToggle checks. After a stop it is STATE_PAUSED, not idle, so the next
     * toggle resumes without the network check.
     */
    private final Player player = new Player();
    private final GestureDetector gestureDetector;
    /**
     * The same listener serves the play button and start, so both go through the same tip and
     * network checks.
     */
    private final ControllerView.ControlListener controlListener = new ControllerListener(this);
    private PlayerViewCallback playerViewCallback;
    private StatusView.StatusListener statusListener;
    private PlayerViewListener videoViewListener;
    private PlayerTopView.ClickBackListener backCallback;
    /**
     * Defaults to true: from the idle state, a mobile network shows the tip instead of playing.
     */
    private boolean isStopWhen3G = true;
    /**
     * Set by onPlayToggle once the video was started; stop reads it to tell a pause from a stop
     * before any playback.
     */
    private boolean started;
    /**
     * When it holds text, a toggle from the idle state shows it in the status layer instead of
     * playing; setVideoData clears it.
     */
    private CharSequence pendingTip;
    /**
     * Kept for the size in the mobile network tip; null after an unbind.
     */
    private TravelVideoData videoData;

    /**
     * Told when the video view is tapped.
     */
    public interface PlayerViewListener {
        void onVideoViewClicked();
    }

    /**
     * The playing state of the bound video, as the controls toggle it.
     */
    public final class Player {
        /**
         * Package-visible so the outer class can put it back to STATE_IDLE without starting or
         * pausing the video.
         */
        int playState = STATE_IDLE;

        public int getPlayState() {
            return playState;
        }

        /**
         * Drives the video view and records the matching state; it sets none of the outer flags,
         * which onPlayStart and stop keep.
         */
        public void setPlaying(boolean playing) {
            if (playing) {
                videoView.start();
                playState = STATE_PLAYING;
            } else {
                videoView.pause();
                playState = STATE_PAUSED;
            }
        }
    }

    public MeituanPlayerView(Context context) {
        this(context, null);
    }

    public MeituanPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added bottom to top, so the status layer, added last, draws over the top
        // bar, the controls and the console.
        ViewGroup.LayoutParams match = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView = new VideoPlayerView(context);
        addView(videoView, match);
        overlay = new ConsoleView(context);
        // The console reads its progress position from this view.
        overlay.setPlayer(videoView);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new SmallScreenPlayerControllerView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topView = new PlayerTopView(context);
        addView(topView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        statusView = new StatusView(context);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A single tap on the video is reported to the video view listener.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onVideoViewTapped();
                return true;
            }
        });
        // The tap listener on the whole view reports ACTION_UP to the callback and returns false,
        // so the touch is not consumed.
        setOnTouchListener(new TapTouchListener(this));
        videoView.setOnTouchListener(new GestureTouchListener(this));
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoViewTapped();
            }
        });
        overlay.setOnClickListener(new ConsoleToggleClickListener(this));
        topView.setClickBackCallback(new TopBackListener(this));
        controller.setControlListener(controlListener);
        // Brings the play button in line with isPlaying, which is false at this point.
        updateViews();
    }

    private void onVideoViewTapped() {
        if (videoViewListener != null) {
            videoViewListener.onVideoViewClicked();
        }
    }

    // Accessors for the listeners of this view.

    public static PlayerViewCallback getPlayerViewCallback(MeituanPlayerView view) {
        return view.playerViewCallback;
    }

    public static GestureDetector getGestureDetector(MeituanPlayerView view) {
        return view.gestureDetector;
    }

    public static ConsoleView getConsoleView(MeituanPlayerView view) {
        return view.overlay;
    }

    public static PlayerTopView.ClickBackListener getBackCallback(MeituanPlayerView view) {
        return view.backCallback;
    }

    public static Player getPlayer(MeituanPlayerView view) {
        return view.player;
    }

    /**
     * Null or empty text counts as no pending tip.
     */
    public static boolean hasPendingTip(MeituanPlayerView view) {
        return !TextUtils.isEmpty(view.pendingTip);
    }

    public static void showPendingTip(MeituanPlayerView view) {
        view.statusView.show(view.pendingTip);
    }

    public static boolean isStopWhen3G(MeituanPlayerView view) {
        return view.isStopWhen3G;
    }

    public static boolean isMobileNetwork(MeituanPlayerView view) {
        return NetworkUtils.isMobileNetwork(view.getContext());
    }

    public static void showMobileNetworkTip(MeituanPlayerView view) {
        String tip = view.getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip);
        // The size variant is used only when a video is bound with a positive size; a size of 0
        // keeps the plain tip text.
        if (view.videoData != null && view.videoData.videoSize > 0.0f) {
            tip = String.format(view.getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip_size), view.videoData.videoSize);
        }
        view.statusView.show(tip);
        // The listener is told after the tip is on screen, so the host can ask the user while
        // playback waits.
        if (view.statusListener != null) {
            view.statusListener.onMobileNetwork();
        }
    }

    public static void setStarted(MeituanPlayerView view, boolean started) {
        view.started = started;
    }

    /**
     * Separate from the video view listener above; this one is told of playback start and of
     * leaving full screen.
     */
    private IPlayerView.PlayerViewListener playerViewListener;

    /** The listener told of full screen changes and of playback start. */
    public void setPlayerViewListener(IPlayerView.PlayerViewListener playerViewListener) {
        this.playerViewListener = playerViewListener;
    }

    @Override
    public void setPlayerViewCallback(PlayerViewCallback playerViewCallback) {
        this.playerViewCallback = playerViewCallback;
        // The top bar gets the same callback, so its controls reach the host too.
        topView.setPlayerViewCallback(playerViewCallback);
    }

    @Override
    public void setStatusListener(StatusView.StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void setIsStopWhen3G(boolean isStopWhen3G) {
        this.isStopWhen3G = isStopWhen3G;
    }

    public void setOnVideoViewClicked(PlayerViewListener listener) {
        this.videoViewListener = listener;
    }

    /**
     * Binds a video (null unbinds). With autoPlay the video is set to start as soon as it is
     * prepared.
     */
    public void setVideoData(TravelVideoData videoData, boolean autoPlay) {
        this.videoData = videoData;
        // A null video or one with an empty URL leaves the view unplayable and clears the source,
        // so start does nothing until a new bind.
        if (videoData == null || TextUtils.isEmpty(videoData.videoUrl)) {
            playable = false;
            videoView.setDataSource(null);
        } else {
            PlayParam param = new PlayParam(videoData.videoUrl);
            param.setAutoPlay(autoPlay);
            videoView.setDataSource(param);
            playable = true;
        }
        // Every flag goes back to idle, so the next toggle runs the pending tip and mobile network
        // checks again, even if the last video was playing.
        player.playState = STATE_IDLE;
        isPlaying = false;
        paused = false;
        stopped = true;
        started = false;
        pendingTip = null;
        // Any tip left from the last video is removed.
        statusView.hide();
        updateViews();
    }

    /** Plays the bound video, the same as the play control. */
    public void start() {
        // Without a playable source the toggle is skipped, so no tip shows either.
        if (playable) {
            controlListener.onPlayToggle();
        }
    }

    /** Called once playback has started. */
    public void onPlayStart() {
        // The listener is told before the flags below change.
        if (playerViewListener != null) {
            playerViewListener.onPlayStart();
        }
        isPlaying = true;
        paused = false;
        stopped = false;
        statusView.hide();
        // The console keeps its own copy of the playing flag; its toggle reads it to decide
        // whether to follow the position when shown.
        overlay.isPlaying = true;
        // Progress runs only while the console is up; if it is hidden now, a later show starts it
        // through the console toggle.
        if (overlay.isShowing) {
            overlay.startProgressUpdate();
        }
    }

    /** Brings the controls in line with the playing state. */
    public void updateViews() {
        controller.setPlaying(isPlaying);
        topView.setTitle(videoView.getDataSource());
    }

    /** Pauses playback; start plays on. */
    public void stop() {
        // Only a playing video is paused and its position saved in the shared small-screen field;
        // the flags below are cleared in every case.
        if (isPlaying) {
            player.setPlaying(false);
            SmallScreenPlayerControllerView.playbackPosition = videoView.getCurrentPosition();
        }
        isPlaying = false;
        // paused ends true only if playback began since the last bind; a stop before any start
        // leaves it false.
        paused = started;
        overlay.isPlaying = false;
        overlay.stopProgressUpdate();
        updateViews();
    }

    /** Stops playback and goes back to the start of the bound video. */
    public void reset() {
        stop();
        // Seeking to 0 and setting the state to idle makes the next toggle check the pending tip
        // and the network again, as for a fresh video.
        videoView.seekTo(0);
        player.playState = STATE_IDLE;
        paused = false;
        stopped = true;
        started = false;
        updateViews();
    }

    /** Lets go of the video; it has to be prepared again to play. */
    public void release() {
        stop();
        videoView.release();
        player.playState = STATE_IDLE;
        paused = false;
        stopped = true;
        started = false;
        updateViews();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /** Pauses playback, the same as stop. */
    public void pause() {
        stop();
    }

    /** The host screen went to the background: the progress stops updating. */
    public void onHostPause() {
        // Only the progress updates stop; playback itself is not paused here.
        overlay.stopProgressUpdate();
    }

    /** The host screen is back: the controls show the playing state again. */
    public void onHostResume() {
        updateViews();
        // Progress resumes only when the video plays and the console is shown, the same condition
        // as in onPlayStart.
        if (isPlaying && overlay.isShowing) {
            overlay.startProgressUpdate();
        }
    }

    /** The host screen is gone: the video is let go. */
    public void onHostDestroy() {
        release();
    }

    /** Brings a player that fills the screen back into its page. */
    public void exitFullScreen() {
        // Does nothing unless full screen, so the listener is told only of a real change.
        if (isFullScreen) {
            isFullScreen = false;
            updateViews();
            if (playerViewListener != null) {
                playerViewListener.onFullScreenChanged(false);
            }
        }
    }

    /** The back control: the host screen goes back. */
    public void performBack() {
        // Only an Activity context can go back; in any other context the back control does
        // nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    public static final class TapTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MeituanPlayerView playerView;

        public TapTouchListener(MeituanPlayerView view) {
            this.playerView = view;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // When PatchProxy reports a replacement for this method, its result is returned and
            // the body below is skipped; the other listener methods open the same way.
            if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "41bb028049491474b592aec66582d7b5", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "41bb028049491474b592aec66582d7b5", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
            // Action 1 is MotionEvent.ACTION_UP; every event returns false.
            switch (event.getAction()) {
                case 1:
                    if (MeituanPlayerView.getPlayerViewCallback(this.playerView) != null) {
                        MeituanPlayerView.getPlayerViewCallback(this.playerView).onTapped();
                    }
                    return false;
                default:
                    return false;
            }
        }
    }

    public static final class GestureTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MeituanPlayerView playerView;

        public GestureTouchListener(MeituanPlayerView view) {
            this.playerView = view;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "7bb04988ee347949375dcb7ab1abed6e", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "7bb04988ee347949375dcb7ab1abed6e", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
            switch (event.getAction()) {
                case 1:
                    // Only the up event is passed to the gesture detector; returning false leaves
                    // the touch to the video view's click listener.
                    MeituanPlayerView.getGestureDetector(this.playerView).onTouchEvent(event);
                    return false;
                default:
                    return false;
            }
        }
    }

    public static final class ConsoleToggleClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MeituanPlayerView playerView;

        public ConsoleToggleClickListener(MeituanPlayerView view) {
            this.playerView = view;
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "920a5cbf11402c1bf2ca3685caee2bd2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "920a5cbf11402c1bf2ca3685caee2bd2", new Class[]{View.class}, Void.TYPE);
            } else if (MeituanPlayerView.getConsoleView(this.playerView) != null) {
                ConsoleView consoleView = MeituanPlayerView.getConsoleView(this.playerView);
                // toggles the console between shown and hidden
                if (PatchProxy.isSupport(new Object[0], consoleView, ConsoleView.changeQuickRedirect, false, "82bb3715ddd55cd8f571001db3de0d9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], consoleView, ConsoleView.changeQuickRedirect, false, "82bb3715ddd55cd8f571001db3de0d9e", new Class[0], Void.TYPE);
                } else if (consoleView.isShowing) {
                    consoleView.hide();
                    consoleView.stopProgressUpdate();
                    consoleView.isShowing = false;
                } else {
                    // Shown for 5000 ms, after which the console's hide runnable hides it, stops
                    // the progress and clears isShowing.
                    consoleView.show(5000);
                    // The position is followed only during playback, from the flag that
                    // onPlayStart and stop keep.
                    if (consoleView.isPlaying) {
                        consoleView.startProgressUpdate();
                    }
                    consoleView.isShowing = true;
                }
            }
        }
    }

    public static final class TopBackListener implements PlayerTopView.ClickBackListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MeituanPlayerView playerView;

        public TopBackListener(MeituanPlayerView view) {
            this.playerView = view;
        }

        @Override
        public final void onBackClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0ac285a691ff6ef308b02e1721d9f33", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0ac285a691ff6ef308b02e1721d9f33", new Class[0], Void.TYPE);
                return;
            }
            // The back control goes back through the host Activity.
            this.playerView.performBack();
            if (MeituanPlayerView.getBackCallback(this.playerView) != null) {
                MeituanPlayerView.getBackCallback(this.playerView);
            }
        }
    }

    public static final class ControllerListener implements ControllerView.ControlListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MeituanPlayerView playerView;

        public ControllerListener(MeituanPlayerView view) {
            this.playerView = view;
        }

        @Override
        public final void onStart() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6583a5b26477d1e40aacecda46043490", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6583a5b26477d1e40aacecda46043490", new Class[0], Void.TYPE);
                return;
            }
            // This control also goes back, like the top bar's back button.
            this.playerView.performBack();
        }

        @Override
        public final void onPlayToggle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1101a134878b17db49310fe38f0cfacb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1101a134878b17db49310fe38f0cfacb", new Class[0], Void.TYPE);
            } else if (MeituanPlayerView.getPlayer(this.playerView) != null) {
                // 1 is STATE_IDLE, so the checks below apply only before the first start after a
                // bind, reset or release; from the paused state playback resumes at once.
                if (MeituanPlayerView.getPlayer(this.playerView).getPlayState() == 1) {
                    // A pending tip is checked before the network and keeps playback from
                    // starting.
                    if (MeituanPlayerView.hasPendingTip(this.playerView)) {
                        MeituanPlayerView.showPendingTip(this.playerView);
                        return;
                    } else if (MeituanPlayerView.isStopWhen3G(this.playerView) && MeituanPlayerView.isMobileNetwork(this.playerView)) {
                        MeituanPlayerView.showMobileNetworkTip(this.playerView);
                        return;
                    }
                }
                // The video starts first, then started is set, then onPlayStart and updateViews
                // run, so stop's paused value and the play button follow playback.
                MeituanPlayerView.getPlayer(this.playerView).setPlaying(true);
                MeituanPlayerView.setStarted(this.playerView, true);
                this.playerView.onPlayStart();
                this.playerView.updateViews();
            }
        }
    }
}
