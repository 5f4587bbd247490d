/*
 * Wraps a video player core and a cover/controller view in one view, and ties playback to network
 * changes, screen on/off events and on-screen visibility. The constructor builds three listeners;
 * initViews then creates the core and cover, starts the screen monitor and visibility tracker, and
 * registers a connectivity receiver, all of which onDestroy releases. setPlayParam hands a source
 * to the core and, for source type 1, puts network checks that show tips on the cover before
 * openVideo. Full screen takes two steps: toggleFullScreen first sets isFullScreen and tells the
 * PlayerViewCallback, and a later call with the flag set switches the Activity's orientation and
 * this view's layout. The flags pausedByHide, manuallyPaused, ignoreNetworkChange and stopWhen3G
 * are shared between the listeners and the public methods.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meituan.android.mtplayer.core.PlayParam;
import com.meituan.android.mtplayer.core.PlayerControllerCallback;
import com.meituan.android.mtplayer.core.VideoPlayerView;
import com.meituan.android.mtplayer.utils.Logger;
import com.meituan.android.mtplayer.utils.NetworkUtils;
import com.meituan.android.mtplayer.utils.ScreenStateMonitor;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * initViews passes this view to playerCore.setPlayerCallback, so the PlayerControllerCallback
 * methods near the end of the class are how the core reports back into it.
 */
public class MeituanNewPlayerView extends TexturePlayerView implements PlayerControllerCallback {
    /**
     * Read by the PatchProxy guards that pass this class's field. When isSupport reports a
     * redirect, accessDispatch runs in place of the guarded body and that body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String logTag;
    /**
     * Kept for three uses: rebuilding views in setPlayParam's reset, the screen-lock check in
     * onResume, and the Activity cast in toggleFullScreen.
     */
    private Context context;
    /**
     * screenWidth and smallScreenHeight are written only on the way into full screen and keep
     * their default of 0 until then. adjustVideoSize and the return to small screen read them.
     */
    private int screenWidth;
    private int smallScreenHeight;
    /**
     * Set right after the connectivity receiver is registered. Only togglePlayback clears it, and
     * that is reached only on the receiver's Wi-Fi branch, so a first non-Wi-Fi broadcast leaves
     * it set.
     */
    private boolean ignoreNetworkChange;
    /**
     * Holds 1 after the full-screen layout is applied and 2 for the small layout. initViews starts
     * it at 2, and toggleFullScreen reads it to choose which way to switch.
     */
    private int screenMode;
    /**
     * Told after each layout switch in toggleFullScreen; may be null.
     */
    private FullScreenListener fullScreenListener;
    private TextureCoverView coverView;
    private VideoPlayerView playerCore;
    /**
     * The last accepted source. setPlayParam compares it by identity, so passing a different
     * object resets the player, while passing the same object again does not.
     */
    public PlayParam playParam;
    private TexturePlayerView.PlayerViewCallback playerViewCallback;
    /**
     * Set by toggleFullScreen's first step or setFullScreenFlag, and cleared by onExitFullScreen
     * or setFullScreenFlag. It gates the back and small-to-full clicks and decides whether the
     * cover's controls are shown.
     */
    public boolean isFullScreen;
    private ScreenStateMonitor screenMonitor;
    /**
     * When set, resumePlayback calls restart instead of start and then clears it.
     */
    private boolean pendingResume;
    private VisibilityTracker visibilityHelper;
    /**
     * Set only when the visibility listener paused a playing video on Hide; a Show that restarts
     * playback clears it again.
     */
    private boolean pausedByHide;
    /**
     * While set, mobile data holds back openVideo and resume, and showMobileNetworkTip pauses
     * playback and shows its tip.
     */
    private boolean stopWhen3G;
    /**
     * Set by enableAutoResume and cleared by disableAutoResume and onError. While true, a Show
     * restarts playback that a Hide paused, and setIsStopWhen3G goes through onResume instead of
     * setPlayParam.
     */
    public boolean manuallyPaused;
    private VisibilityTracker.VisibilityListener visibilityCallback;
    private ScreenStateMonitor.ScreenStateListener screenStateCallback;
    /**
     * Registered for CONNECTIVITY_CHANGE in initViews and unregistered in onDestroy. It acts only
     * when the current PlayParam has source type 1.
     */
    public BroadcastReceiver networkReceiver;

    static {
        // logTag becomes the simple class name and serves as the tag for this class's own Logger
        // calls; the guard can replace this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa9bbc10be054d949aec6207469b624c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa9bbc10be054d949aec6207469b624c", new Class[0], Void.TYPE);
        } else {
            logTag = MeituanNewPlayerView.class.getSimpleName();
        }
    }

    /**
     * Static accessors let the anonymous listeners and the receiver read and write private state.
     * The two setters return the value they stored.
     */
    public static VideoPlayerView getPlayerCore(MeituanNewPlayerView playerView) {
        return playerView.playerCore;
    }

    public static boolean setPausedByHide(MeituanNewPlayerView playerView, boolean paused) {
        playerView.pausedByHide = paused;
        return paused;
    }

    public static boolean isPausedByHide(MeituanNewPlayerView playerView) {
        return playerView.pausedByHide;
    }

    public static boolean setFullScreenFlag(MeituanNewPlayerView playerView, boolean flag) {
        playerView.isFullScreen = flag;
        return flag;
    }

    public static boolean isFullScreen(MeituanNewPlayerView playerView) {
        return playerView.isFullScreen;
    }

    public static TextureCoverView getCoverView(MeituanNewPlayerView playerView) {
        return playerView.coverView;
    }

    public static TexturePlayerView.PlayerViewCallback getPlayerViewCallback(MeituanNewPlayerView playerView) {
        return playerView.playerViewCallback;
    }

    public static PlayParam getPlayParam(MeituanNewPlayerView playerView) {
        return playerView.playParam;
    }

    /**
     * Reached from the receiver when Wi-Fi is connected. It starts the core if it is not already
     * playing, hides the cover, and then clears ignoreNetworkChange whether or not it acted.
     * Example: right after registration the flag is true, so the first Wi-Fi broadcast only clears
     * it, and the next one resumes playback.
     */
    public static void togglePlayback(MeituanNewPlayerView playerView) {
        if (PatchProxy.isSupport(new Object[0], playerView, changeQuickRedirect, false, "a559fddbcdec250a42990891177f6c8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], playerView, changeQuickRedirect, false, "a559fddbcdec250a42990891177f6c8c", new Class[0], Void.TYPE);
        } else {
            // the first broadcast after registering the receiver is skipped
            if (!playerView.ignoreNetworkChange) {
                if (playerView.playerCore != null) {
                    if (!playerView.playerCore.isPlaying()) {
                        playerView.playerCore.start();
                    }
                }
                if (playerView.coverView != null) {
                    playerView.coverView.hideCoverView();
                }
            }
            playerView.ignoreNetworkChange = false;
        }
    }

    /**
     * Bridge so the receiver can reach the private showMobileNetworkTip.
     */
    public static void notifyMobileNetworkTip(MeituanNewPlayerView playerView) {
        playerView.showMobileNetworkTip();
    }

    public static String getLogTag() {
        return logTag;
    }

    public MeituanNewPlayerView(Context context) {
        super(context);
        // When this guard dispatches, the constructor returns before any field below is set and
        // before initViews runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e4065c6ce5729cd3905008987058e2cb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e4065c6ce5729cd3905008987058e2cb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.playParam = null;
        this.playerViewCallback = null;
        this.isFullScreen = false;
        this.pendingResume = false;
        this.ignoreNetworkChange = false;
        this.pausedByHide = false;
        // Starts true, so on mobile data a type 1 source stays held back until
        // setIsStopWhen3G(false) is called.
        this.stopWhen3G = true;
        this.manuallyPaused = false;
        // The three listeners are assigned before initViews because initViews hands them to the
        // tracker, the monitor and registerReceiver; assigned later, null would be passed instead.
        this.visibilityCallback = new VisibilityTracker.VisibilityListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "e8d22376a6ee473f11a365da4b09e036", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "e8d22376a6ee473f11a365da4b09e036", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                } else if (MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this) != null) {
                    // Restarts only when the core is not playing, manuallyPaused is set and
                    // pausedByHide is set. The flag is cleared after the restart, so a repeated
                    // Show does not restart again.
                    if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                        if (!MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this).isPlaying() && MeituanNewPlayerView.this.manuallyPaused && MeituanNewPlayerView.isPausedByHide(MeituanNewPlayerView.this)) {
                            MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this).start();
                            MeituanNewPlayerView.setPausedByHide(MeituanNewPlayerView.this, false);
                        }
                    } else if (visibilityState == VisibilityTracker.VisibilityState.Hide && MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this).isPlaying()) {
                        MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this).togglePlay();
                        MeituanNewPlayerView.setPausedByHide(MeituanNewPlayerView.this, true);
                    }
                }
            }
        };
        // Screen off calls onPause and screen on calls onResume, which still refuses while
        // isScreenLocked reports true or the network checks fail. User-present only logs, so
        // nothing here retries after an unlock.
        this.screenStateCallback = new ScreenStateMonitor.ScreenStateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onScreenOn() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2485e6e5f12bb63f2859ea96f3297233", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2485e6e5f12bb63f2859ea96f3297233", new Class[0], Void.TYPE);
                    return;
                }
                Logger.d(MeituanNewPlayerView.getLogTag(), "onScreenOn");
                MeituanNewPlayerView.this.onResume();
            }

            public final void onScreenOff() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea8a10af4b98203ba41a5ccf22fd243f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea8a10af4b98203ba41a5ccf22fd243f", new Class[0], Void.TYPE);
                    return;
                }
                Logger.d(MeituanNewPlayerView.getLogTag(), "onScreenOff");
                MeituanNewPlayerView.this.onPause();
            }

            public final void onUserPresent() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7f7f04841d3d5a8753af8b4af7a1932", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7f7f04841d3d5a8753af8b4af7a1932", new Class[0], Void.TYPE);
                } else {
                    Logger.d(MeituanNewPlayerView.getLogTag(), "onUserPresent");
                }
            }
        };
        // On Wi-Fi it calls togglePlayback. Otherwise, on mobile data, checkMobileNetwork shows
        // the tip itself, and notifyMobileNetworkTip runs as well if the core is playing. With
        // stopWhen3G false, both tip calls do nothing.
        this.networkReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{ctx, intent}, this, changeQuickRedirect, false, "bf36e47ada48b2d9c92f5c3ec039b716", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ctx, intent}, this, changeQuickRedirect, false, "bf36e47ada48b2d9c92f5c3ec039b716", new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else if (MeituanNewPlayerView.getPlayParam(MeituanNewPlayerView.this) != null && MeituanNewPlayerView.getPlayParam(MeituanNewPlayerView.this).getSourceType() == 1) {
                    if (NetworkUtils.isWifiConnected(ctx)) {
                        MeituanNewPlayerView.togglePlayback(MeituanNewPlayerView.this);
                    } else if (MeituanNewPlayerView.this.checkMobileNetwork() && MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this) != null && MeituanNewPlayerView.getPlayerCore(MeituanNewPlayerView.this).isPlaying()) {
                        MeituanNewPlayerView.notifyMobileNetworkTip(MeituanNewPlayerView.this);
                    }
                }
            }
        };
        // Stored before initViews so that setPlayParam's reset can later rebuild with the same
        // context.
        this.context = context;
        this.initViews(context);
    }

    /**
     * Forwarded to the cover; it has no effect while the cover is null.
     */
    public void setQuiet(boolean quiet) {
        if (PatchProxy.isSupport(new Object[]{new Byte(quiet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ac915f5765272f7d6e1759c7982a517f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(quiet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ac915f5765272f7d6e1759c7982a517f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.coverView != null) {
            this.coverView.setQuiet(quiet);
        }
    }

    /**
     * Called by the constructor and again by setPlayParam's reset after onDestroy. onDestroy
     * releases the core, stops the screen monitor, releases the tracker and unregisters the
     * receiver that this method sets up.
     */
    private void initViews(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "38e7d70e9a6aa0c7b0082aa897e572d6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "38e7d70e9a6aa0c7b0082aa897e572d6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "67366d781c573ca4a726bb2d53cc5da0", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "67366d781c573ca4a726bb2d53cc5da0", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Each call builds a fresh core and cover, replacing the references from any earlier
            // call.
            this.playerCore = new VideoPlayerView(context);
            this.coverView = new TextureCoverView(context);
            // The cover is added after the player so it draws above it.
            addView(this.playerCore, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17.0f));
            addView(this.coverView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17.0f));
            // The wiring runs both ways: the core drives the cover as its controller and reports
            // to this view, and the cover holds the core so it can act on it.
            this.playerCore.setControllerView(this.coverView);
            this.playerCore.setPlayerCallback(this);
            this.coverView.setVideoPlayer(this.playerCore);
            // New views start in small-screen mode 2, with isFullScreen still false.
            setScreenMode(2);
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d6d7a50871e72183cfec1bc71f543b01", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d6d7a50871e72183cfec1bc71f543b01", new Class[]{Context.class}, Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e183bdc3d997fac1b799a4d28e9f91aa", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e183bdc3d997fac1b799a4d28e9f91aa", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Broadcasts the pause command to a music service listening for this action before
                // the video plays.
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", "pause");
                context.sendBroadcast(intent);
            }
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "556f4b81eb1aaa55c51316924eb73be8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "556f4b81eb1aaa55c51316924eb73be8", new Class[]{Context.class}, Void.TYPE);
            } else {
                // The monitor feeds screenStateCallback until onDestroy stops it.
                this.screenMonitor = new ScreenStateMonitor(context, this.screenStateCallback);
                this.screenMonitor.startMonitor();
            }
            // The tracker watches this view and reports Show and Hide to visibilityCallback;
            // onDestroy releases it.
            this.visibilityHelper = new VisibilityTracker(this, this.visibilityCallback, 0.2f);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72e0ea0c022aba44e40adbd67b06dfcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72e0ea0c022aba44e40adbd67b06dfcd", new Class[0], Void.TYPE);
        } else {
            // CONNECTIVITY_CHANGE is a sticky broadcast, so registering can deliver the current
            // state at once. ignoreNetworkChange is set after registration for togglePlayback to
            // consume.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(this.networkReceiver, intentFilter);
            this.ignoreNetworkChange = true;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10c7357c8d1d66c7e7a41cdf827a4b92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10c7357c8d1d66c7e7a41cdf827a4b92", new Class[0], Void.TYPE);
            return;
        }
        // Installed on the new core; because a reset calls initViews again, each rebuilt core gets
        // its own listener.
        if (this.playerCore != null) {
            this.playerCore.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Tapping the video hides the cover only while its controller is VISIBLE.
                    if (MeituanNewPlayerView.getCoverView(MeituanNewPlayerView.this) != null && MeituanNewPlayerView.getCoverView(MeituanNewPlayerView.this).controllerView.getVisibility() == View.VISIBLE) {
                        MeituanNewPlayerView.getCoverView(MeituanNewPlayerView.this).hideCoverView();
                    }
                }
            });
        }
        if (this.coverView != null) {
            // Back reaches the PlayerViewCallback only in small screen; in full screen the tap
            // does nothing here, and close does nothing at all.
            this.coverView.setClickBackCallback(new TexturePlayerTopView.TopActionListener() {
                @Override
                public final void onCloseClick() {
                }

                @Override
                public final void onBackClick() {
                    if (!MeituanNewPlayerView.isFullScreen(MeituanNewPlayerView.this) && MeituanNewPlayerView.getPlayerViewCallback(MeituanNewPlayerView.this) != null) {
                        MeituanNewPlayerView.getPlayerViewCallback(MeituanNewPlayerView.this).onClickBack();
                    }
                }
            });
            // This listener does not change the layout itself. It asks the PlayerViewCallback to
            // go full screen, and only while isFullScreen is false.
            this.coverView.setClickSmallToFullCallback(new TexturePlayerControllerView.ClickSmallToFullCallback() {
                @Override
                public final void onSmallToFull() {
                    if (!MeituanNewPlayerView.isFullScreen(MeituanNewPlayerView.this) && MeituanNewPlayerView.getPlayerViewCallback(MeituanNewPlayerView.this) != null) {
                        MeituanNewPlayerView.getPlayerViewCallback(MeituanNewPlayerView.this).onClickFullScreen();
                    }
                }
            });
        }
    }

    /**
     * Only toggles play/pause on the core; it changes no layout, mode or flag.
     */
    public final void onEnterFullScreen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9e2c7f03c8f0073e1b8f45606544075", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9e2c7f03c8f0073e1b8f45606544075", new Class[0], Void.TYPE);
        } else if (this.playerCore != null) {
            this.playerCore.togglePlay();
        }
    }

    /**
     * Does nothing without a PlayerViewCallback. Otherwise it clears isFullScreen, reports false
     * to the callback and hides the cover's controls, leaving orientation and size as they are.
     */
    public final void onExitFullScreen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c911e57eba56927344783d92a6092e48", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c911e57eba56927344783d92a6092e48", new Class[0], Void.TYPE);
        } else if (this.playerViewCallback != null) {
            this.isFullScreen = false;
            this.playerViewCallback.onPlaybackChanged(this.isFullScreen);
            this.coverView.setControlsVisible(this.isFullScreen);
        }
    }

    public final void setPlayParam(PlayParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "25862d64e16d3d7bf8269617a42a42a8", 4611686018427387904L, new Class[]{PlayParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "25862d64e16d3d7bf8269617a42a42a8", new Class[]{PlayParam.class}, Void.TYPE);
            return;
        }
        // A null param is logged and ignored, and the previous param stays in place.
        if (param == null) {
            Logger.e(logTag, "PlayerParam cannot be null!");
        } else {
            // The comparison is by identity, not equals: a different object, even one with equal
            // contents, tears the player down and rebuilds it. The callback is applied again
            // because the rebuilt cover starts without it.
            if (this.playParam != null && this.playParam != param) {
                Logger.d(logTag, "PlayerParam mParam != param,reset!");
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3696e7969153c3b19c7baf98d908d710", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3696e7969153c3b19c7baf98d908d710", new Class[0], Void.TYPE);
                } else {
                    onDestroy();
                    initViews(this.context);
                    setPlayerViewCallback(this.playerViewCallback);
                }
            }
            // The param is stored and given to the core and cover before the network checks, so
            // the cover shows the new loading text and data even when a check stops short of
            // openVideo.
            this.playParam = param;
            if (this.playerCore != null) {
                this.playerCore.setDataSource(param);
            }
            if (this.coverView != null) {
                TextureCoverView cover = this.coverView;
                if (PatchProxy.isSupport(new Object[]{param}, cover, TextureCoverView.changeQuickRedirect, false, "18c353169c7c7ee4e2c770804e1307f7", 4611686018427387904L, new Class[]{PlayParam.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{param}, cover, TextureCoverView.changeQuickRedirect, false, "18c353169c7c7ee4e2c770804e1307f7", new Class[]{PlayParam.class}, Void.TYPE);
                } else if (param != null) {
                    cover.setLoadingText(param.getLoadingText());
                    if (cover.controllerView != null) {
                        cover.controllerView.setViewData(param);
                    }
                }
            }
            // For source type 1, being offline shows the disconnected tip and skips openVideo. On
            // mobile data with stopWhen3G set, checkMobileNetwork shows the mobile tip and
            // openVideo is skipped as well. Example: with stopWhen3G false on mobile data,
            // checkMobileNetwork is not evaluated and the video opens.
            if (this.playParam.getSourceType() == 1) {
                if (checkNetworkDisconnected()) {
                    showNetworkDisconnectedTip();
                    return;
                } else if (this.stopWhen3G && checkMobileNetwork()) {
                    showMobileNetworkTip();
                    return;
                }
            }
            if (this.playerCore != null) {
                this.playerCore.openVideo();
            }
        }
    }

    /**
     * With pendingResume set, the core restarts and the flag is cleared; otherwise start is
     * called. Without a core, nothing happens.
     */
    public final void resumePlayback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b9db2531756aa83fddd1fd8fc4f8db1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b9db2531756aa83fddd1fd8fc4f8db1", new Class[0], Void.TYPE);
        } else if (this.playerCore != null) {
            if (this.pendingResume) {
                this.playerCore.restart();
                this.pendingResume = false;
                return;
            }
            this.playerCore.start();
        }
    }

    /**
     * Pauses without touching manuallyPaused or pausedByHide. The screen-off listener and both
     * network tips pause through here.
     */
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d261173dee409a555856e2ba6acf62b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d261173dee409a555856e2ba6acf62b3", new Class[0], Void.TYPE);
            return;
        }
        Logger.d(logTag, "entry pause");
        if (this.playerCore != null) {
            this.playerCore.pause();
        }
    }

    public final void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a344c48ae51c5cb66cd9fcfac88c814", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a344c48ae51c5cb66cd9fcfac88c814", new Class[0], Void.TYPE);
            return;
        }
        Logger.d(logTag, "entry resume");
        // Resume is blocked for source type 1 when offline or on mobile data. Because of
        // short-circuiting, the mobile check and its tip only run when the device is not offline.
        // On mobile data resume is skipped only while stopWhen3G is set, as in setPlayParam.
        if (this.playParam == null || this.playParam.getSourceType() != 1 || (!checkNetworkDisconnected() && !(this.stopWhen3G && checkMobileNetwork()))) {
            // A locked screen only logs, and the core stays paused.
            if (ScreenStateMonitor.ScreenHelper.isScreenLocked(this.context)) {
                Logger.d(logTag, "when resume,isScreenLocked,return");
            } else if (this.playerCore != null) {
                this.playerCore.resume();
            }
        }
    }

    /**
     * Tears down what initViews set up. Afterwards playerCore is null, so the null-guarded methods
     * do nothing until initViews runs again.
     */
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f4a0ee016bb689d409459ad80b4c74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f4a0ee016bb689d409459ad80b4c74", new Class[0], Void.TYPE);
            return;
        }
        Logger.d(logTag, "entry destroy");
        if (this.playerCore != null) {
            this.playerCore.release();
            this.playerCore = null;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33a40b13e1dbb2b9ef1b3838aad45451", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33a40b13e1dbb2b9ef1b3838aad45451", new Class[0], Void.TYPE);
        } else {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so each call here relies on a matching registration in initViews.
            getContext().unregisterReceiver(this.networkReceiver);
        }
        if (this.screenMonitor != null) {
            Logger.d(logTag, "entry destroy,mScreenStateMonitor != null,stopMonitor");
            this.screenMonitor.stopMonitor();
            this.screenMonitor = null;
        }
        if (this.visibilityHelper != null) {
            this.visibilityHelper.release();
        }
    }

    /**
     * Marks the param for reload and applies it again. With manuallyPaused set, it goes through
     * onResume's checks; otherwise it calls setPlayParam with the same object, which skips the
     * reset and reruns the network checks and openVideo. While the core is null, only the flag and
     * the reload mark change.
     */
    public void setIsStopWhen3G(boolean isStopWhen3G) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isStopWhen3G ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c28b136694fe0d62b3e6afdaabb951ff", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isStopWhen3G ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c28b136694fe0d62b3e6afdaabb951ff", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.stopWhen3G = isStopWhen3G;
        if (this.playParam != null) {
            this.playParam.setNeedReload(true);
        }
        if (this.playerCore != null) {
            if (this.playParam != null) {
                this.playParam.setNeedReload(true);
            }
            if (this.manuallyPaused) {
                onResume();
            } else {
                setPlayParam(this.playParam);
            }
        }
    }

    /**
     * Forwarded to the cover; ignored while the cover is null.
     */
    public void setStatusListener(TextureUniversalCoverView.StatusViewListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "4c2c0d3d454a330ba21066cc18eb3ad2", 4611686018427387904L, new Class[]{TextureUniversalCoverView.StatusViewListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "4c2c0d3d454a330ba21066cc18eb3ad2", new Class[]{TextureUniversalCoverView.StatusViewListener.class}, Void.TYPE);
        } else if (this.coverView != null) {
            this.coverView.setmStatusViewListener(listener);
        }
    }

    @Override
    public void setPlayerViewCallback(TexturePlayerView.PlayerViewCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "3d6e7a92d035a7c13f8abe7ef2270328", 4611686018427387904L, new Class[]{TexturePlayerView.PlayerViewCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "3d6e7a92d035a7c13f8abe7ef2270328", new Class[]{TexturePlayerView.PlayerViewCallback.class}, Void.TYPE);
            return;
        }
        Logger.d(logTag, "setPlayerViewCallback");
        this.playerViewCallback = callback;
        if (this.coverView != null) {
            this.coverView.setPlayerViewCallback(callback);
        }
    }

    /**
     * Does nothing unless the context is an Activity. With isFullScreen false, a call only sets
     * the flag, tells the callback and shows the controls, and it needs a PlayerViewCallback for
     * that. With the flag set, screenMode 1 goes back to small and any other mode goes full.
     * Example with a callback, starting small: the first call sets the flag, the second goes
     * landscape with mode 1, and the third returns to portrait with mode 2.
     */
    public final void toggleFullScreen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba46e490b935e2c17767add0d786321b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba46e490b935e2c17767add0d786321b", new Class[0], Void.TYPE);
        } else if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            if (this.isFullScreen) {
                if (this.screenMode == 1) {
                    if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "fcbb62dfe0775ad8822e6bb6e311aa42", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "fcbb62dfe0775ad8822e6bb6e311aa42", new Class[]{Activity.class}, Void.TYPE);
                    } else {
                        // Orientation 7 is sensor portrait. The height
                        // returns to the smallScreenHeight recorded on the way into full screen.
                        Logger.d(logTag, "entry scaleToSmallScreen");
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        activity.setRequestedOrientation(7);
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = this.smallScreenHeight;
                        setLayoutParams(layoutParams);
                        setScreenMode(2);
                        if (this.fullScreenListener != null) {
                            this.fullScreenListener.onSmallScreen();
                        }
                    }
                } else if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e1c06287017499a59530986a87d34b47", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "e1c06287017499a59530986a87d34b47", new Class[]{Activity.class}, Void.TYPE);
                } else {
                    Logger.d(logTag, "entry scaleToFullScreen");
                    if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b73673f14622ba6a6139d6f3e7d64a1e", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b73673f14622ba6a6139d6f3e7d64a1e", new Class[]{Activity.class}, Void.TYPE);
                    } else {
                        // Measured before setRequestedOrientation(0) below, so it reflects the
                        // orientation in effect at that moment. Example: a width of 1080 gives
                        // (int)(1080 * 0.5625) = 607.
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        this.screenWidth = dm.widthPixels;
                        this.smallScreenHeight = (int) (((float) this.screenWidth) * 0.5625f);
                    }
                    // Orientation 0 is landscape. FLAG_FULLSCREEN hides the status bar, and
                    // the view fills its parent.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    activity.setRequestedOrientation(0);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setLayoutParams(layoutParams);
                    setScreenMode(1);
                    if (this.fullScreenListener != null) {
                        this.fullScreenListener.onFullScreen();
                    }
                }
                // Both layout branches leave isFullScreen true, so the controls stay shown after
                // switching in either direction.
                this.coverView.setControlsVisible(this.isFullScreen);
            } else if (this.playerViewCallback != null) {
                this.isFullScreen = true;
                this.playerViewCallback.onPlaybackChanged(this.isFullScreen);
                this.coverView.setControlsVisible(this.isFullScreen);
            }
        }
    }

    /**
     * Stores the mode and pushes it down to the cover and its controller. The cover records the
     * mode and the current isFullScreen; the controller shows the small-screen icon for mode 1, or
     * the full-screen icon plus the top view otherwise, and then passes the mode on to its top
     * view.
     */
    private void setScreenMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "ef913f51c688e9f1bc7b476dd88be04b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "ef913f51c688e9f1bc7b476dd88be04b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Logger.d(logTag, "entry setScreenMode");
        this.screenMode = mode;
        if (this.coverView != null) {
            TextureCoverView cover = this.coverView;
            // Read at call time, so the cover's mControllerShown takes whatever isFullScreen holds
            // when the mode is set.
            boolean fullScreen = this.isFullScreen;
            if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Byte(fullScreen ? (byte) 1 : 0)}, cover, TextureCoverView.changeQuickRedirect, false, "9c1589f81477956aba7cdb467f336d56", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(mode), new Byte(fullScreen ? (byte) 1 : 0)}, cover, TextureCoverView.changeQuickRedirect, false, "9c1589f81477956aba7cdb467f336d56", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            Logger.d(TextureCoverView.tag, "entry setScreenMode isFullScreen=" + mode);
            cover.mStatus = mode;
            cover.mControllerShown = fullScreen;
            if (cover.controllerView != null) {
                cover.controllerView.setScreenMode(cover.mStatus);
                TexturePlayerControllerView texturePlayerControllerView = cover.controllerView;
                int status = cover.mStatus;
                if (PatchProxy.isSupport(new Object[]{new Integer(status)}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "1bd83fc24e0e147d502a6f5d2c42a9c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(status)}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "1bd83fc24e0e147d502a6f5d2c42a9c4", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (status == 1) {
                    texturePlayerControllerView.fullScreenIcon.setImageResource(R.drawable.trip_travel__texture_small_screen);
                } else {
                    texturePlayerControllerView.fullScreenIcon.setImageResource(R.drawable.trip_travel__texture_full_screen);
                    texturePlayerControllerView.showTopView();
                }
                if (texturePlayerControllerView.topView != null) {
                    texturePlayerControllerView.topView.setScreenMode(status);
                }
            }
        }
    }

    public int getScreenMode() {
        return this.screenMode;
    }

    /**
     * Forwarded straight to the core without a null check, so it needs a live core, that is, one
     * not released by onDestroy.
     */
    public void setIsDestroyOnPlay(boolean isDestroy) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isDestroy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ea6ccf3d4724b63a70534869f3116cf", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDestroy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ea6ccf3d4724b63a70534869f3116cf", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.playerCore.setIsDestroyOnPlay(isDestroy);
        }
    }

    /**
     * With stopWhen3G false, nothing happens at all. Otherwise a playing core is paused and the
     * cover's status view shows NETTIP.
     */
    private void showMobileNetworkTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c502187df6cda5d76949244d9003db87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c502187df6cda5d76949244d9003db87", new Class[0], Void.TYPE);
        } else if (this.stopWhen3G) {
            if (this.playerCore != null && this.playerCore.isPlaying()) {
                onPause();
            }
            if (this.coverView != null) {
                TextureCoverView cover = this.coverView;
                if (PatchProxy.isSupport(new Object[0], cover, TextureCoverView.changeQuickRedirect, false, "a8f16247a6979e247a04961d722096d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], cover, TextureCoverView.changeQuickRedirect, false, "a8f16247a6979e247a04961d722096d5", new Class[0], Void.TYPE);
                } else if (cover.coverView != null) {
                    cover.coverView.showStatus(TextureUniversalCoverView.Status.NETTIP);
                }
            }
        }
    }

    /**
     * Pauses a playing core and shows the disconnected message on the cover, whatever stopWhen3G
     * holds.
     */
    private void showNetworkDisconnectedTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87f6c9112440c7be2745da3fcc9d7677", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87f6c9112440c7be2745da3fcc9d7677", new Class[0], Void.TYPE);
            return;
        }
        if (this.playerCore != null && this.playerCore.isPlaying()) {
            onPause();
        }
        if (this.coverView != null) {
            this.coverView.showErrorTip(this.context.getString(R.string.trip_travel__mtplayer_player_error_tip_network_disconnected));
        }
    }

    /**
     * Not a pure check: on mobile data it also shows the mobile tip before returning true, and
     * that tip pauses playback when stopWhen3G is set.
     */
    public final boolean checkMobileNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4871be3d1527b615cbd3158f5e1f78d0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4871be3d1527b615cbd3158f5e1f78d0", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!NetworkUtils.isMobileNetwork(getContext())) {
            return false;
        } else {
            showMobileNetworkTip();
            return true;
        }
    }

    /**
     * Likewise, when the network is unavailable it shows the disconnected tip, which pauses
     * playback, before returning true.
     */
    private boolean checkNetworkDisconnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4811adfa3f9d97cda58d497ae95d9722", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4811adfa3f9d97cda58d497ae95d9722", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!NetworkUtils.isNetworkUnavailable(getContext())) {
            return false;
        } else {
            showNetworkDisconnectedTip();
            return true;
        }
    }

    /**
     * disableAutoResume and enableAutoResume only clear and set manuallyPaused, switching the
     * restart on Show off and on.
     */
    public final void disableAutoResume() {
        this.manuallyPaused = false;
    }

    public final void enableAutoResume() {
        this.manuallyPaused = true;
    }

    /**
     * Empty hook: playback start needs no handling here.
     */
    public void onPlayStart() {
    }

    /**
     * Leaves the video paused at the start: restart, then pause, then seekTo(1).
     */
    public void restartPlayback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "276bff292a4f3900ba7557f323f94154", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "276bff292a4f3900ba7557f323f94154", new Class[0], Void.TYPE);
        } else if (this.playerCore != null) {
            this.playerCore.restart();
            this.playerCore.pause();
            this.playerCore.seekTo(1);
        }
    }

    /**
     * Empty hooks: playing-state changes, size changes and buffering progress are ignored.
     */
    public void onPlayingChanged(boolean isPlaying) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public final void onBufferingUpdate(int percent) {
    }

    /**
     * Fits the video into a box screenWidth wide and smallScreenHeight tall by comparing its
     * height/width ratio with 0.5625 (9/16). A zero width or height returns at once, which also
     * avoids dividing by zero, and a ratio of exactly 0.5625 changes nothing.
     */
    public final void adjustVideoSize(int mWidth, int mHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mWidth), new Integer(mHeight)}, this, changeQuickRedirect, false, "e610d6e3510624740ee524a99ce1e6fd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mWidth), new Integer(mHeight)}, this, changeQuickRedirect, false, "e610d6e3510624740ee524a99ce1e6fd", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (mWidth != 0 && mHeight != 0) {
            float rate = ((float) mHeight) / ((float) mWidth);
            if (rate > 0.5625f) {
                if (PatchProxy.isSupport(new Object[]{new Integer(mWidth), new Integer(mHeight)}, this, changeQuickRedirect, false, "db64ddad1b7bcb7e8b0b87e14c7c7bf2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(mWidth), new Integer(mHeight)}, this, changeQuickRedirect, false, "db64ddad1b7bcb7e8b0b87e14c7c7bf2", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (this.playerCore != null && mWidth != 0 && mHeight != 0) {
                    try {
                        int margin = (this.smallScreenHeight - ((this.screenWidth * mHeight) / mWidth)) / 2;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.playerCore.getLayoutParams();
                        layoutParams.setMargins(0, margin, 0, margin);
                        this.playerCore.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                    }
                }
            } else if (rate < 0.5625f) {
                if (PatchProxy.isSupport(new Object[]{new Integer(mWidth), new Integer(mHeight)}, this, changeQuickRedirect, false, "055cb6740ba5632b8ec41726bdf1c103", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(mWidth), new Integer(mHeight)}, this, changeQuickRedirect, false, "055cb6740ba5632b8ec41726bdf1c103", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (mWidth != 0 && mHeight != 0) {
                    try {
                        int margin = (this.smallScreenHeight - ((this.screenWidth * mHeight) / mWidth)) / 2;
                        this.playerCore.setPadding(0, margin, 0, margin);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Clears manuallyPaused, so a later Show will not restart playback, shows a long toast with
     * both codes, and returns false.
     */
    public final boolean onError(int what, int extra) {
        if (PatchProxy.isSupport(new Object[]{new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, "1a8d704765feecaaaba1b923cfc0325e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, "1a8d704765feecaaaba1b923cfc0325e", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        this.manuallyPaused = false;
        Toast toast = Toast.makeText(getContext(), "onError:" + what + "," + extra, Toast.LENGTH_LONG);
        toast.show();
        return false;
    }

    /**
     * Returns false when there is no core, for example after onDestroy.
     */
    public boolean getIsPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdd4ecf80c091cbba295529be1630d3f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdd4ecf80c091cbba295529be1630d3f", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.playerCore != null) {
            return this.playerCore.isPlaying();
        } else {
            return false;
        }
    }

    public boolean getIsStopWhen3G() {
        return this.stopWhen3G;
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null turns the notifications off.
     */
    public void setOnFullScreenChangeLandscapeOrPortrait(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * onFullScreen fires after the landscape full layout is applied, and onSmallScreen after the
     * return to the portrait small layout; toggleFullScreen calls both.
     */
    public interface FullScreenListener {
        void onFullScreen();

        void onSmallScreen();
    }

    /**
     * Maps a small-to-full click straight to toggleFullScreen on the held view, unlike the
     * listener installed by initViews, which defers to the PlayerViewCallback.
     */
    public static final class SmallToFullCallback implements TexturePlayerControllerView.ClickSmallToFullCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MeituanNewPlayerView playerView;

        public SmallToFullCallback(MeituanNewPlayerView meituanNewPlayerView) {
            this.playerView = meituanNewPlayerView;
        }

        public final void onSmallToFull() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b3be1e64818904acd501733ac330f95", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b3be1e64818904acd501733ac330f95", new Class[0], Void.TYPE);
            } else {
                this.playerView.toggleFullScreen();
            }
        }
    }
}
