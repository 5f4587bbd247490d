/*
 * Plays a 360-degree video inside the VR view provided by AbstractVrActivity and keeps two control
 * panels in step with the player: a flat one in the layout and a lazily built one drawn as a
 * hotspot in the VR scene. The player renders into a surface that the VR library supplies through
 * createVrLibrary, then reports play state, progress, size, errors and completion back through the
 * PlayerCoverView callbacks. Switching to VR mode first shows a dialog that counts down from ten
 * seconds, driven by a Timer posting to CountdownHandler. Either the countdown reaching zero or
 * the confirm button calls the parent's VR switch, attaches the VR panel and starts playback. Each
 * method first asks PatchProxy.isSupport and, when it answers true, passes the call to
 * accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.vr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.model.MDMutablePosition;
import com.asha.vrlib.model.MDViewBuilder;
import com.asha.vrlib.plugins.hotspot.MDAbsView;
import com.asha.vrlib.strategy.interactive.InteractiveModeManager;
import com.dianping.util.HashUtils;
import com.meituan.android.mtplayer.core.PlayParam;
import com.meituan.android.mtplayer.core.PlayerCoverView;
import com.meituan.android.mtplayer.core.SurfaceVideoPlayer;
import com.meituan.android.mtplayer.utils.PlayerUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.vr.widget.GatedHotspotPlugin;
import com.meituan.android.travel.vr.widget.PlayerControlPanel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerActivity extends AbstractVrActivity implements
        SeekBar.OnSeekBarChangeListener, PlayerCoverView, PlayerControlPanel.HoverListener {

    /**
     * Handle passed to every PatchProxy.isSupport and accessDispatch call in this class; when
     * those calls do not dispatch, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and used from then on. init runs in onCreate and release runs in
     * onDestroy, so calls before onCreate or after onDestroy reach a player that is not set up.
     */
    public SurfaceVideoPlayer player;
    private PlayerControlPanel controlPanel;
    private PlayerControlPanel vrControlPanel;
    private TextView volumeSwitch;
    /**
     * Starts true, so the first tap on the volume switch mutes the player.
     */
    private boolean soundOn;
    /**
     * Posts countdown ticks from the Timer thread onto the main thread, where the dialog and views
     * may be touched.
     */
    private CountdownHandler handler;
    /**
     * Replaced by a new daemon Timer on each switchToVrMode call. The dialog buttons and the final
     * countdown tick cancel it.
     */
    private Timer timer;
    private AlertDialog dialog;
    /**
     * Null until ensurePanelAttached first runs. The orientation listener and the VR panel updates
     * skip their work while it is null.
     */
    private MDAbsView panelPlugin;
    /**
     * Last positive duration given to updateProgress. onStopTrackingTouch uses it to turn the seek
     * bar's percentage back into a position.
     */
    public int videoDuration;

    /**
     * Sets up the player, the countdown handler and the task that hides the flat control panel.
     * The views themselves are only looked up later, in onCreate.
     */
    public VideoPlayerActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0b29f7275dfe7865d7bc89132adb65c3", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0b29f7275dfe7865d7bc89132adb65c3", new Class[]{}, Void.TYPE);
            return;
        }
        this.player = new SurfaceVideoPlayer();
        this.soundOn = true;
        this.handler = new CountdownHandler(this);
        // Posted with a delay from the VR gesture listener, and removed again on each tap, so the
        // panel hides three seconds after the last tap.
        this.hideControlPanelTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d1186903580e3246a7e9a0ff0857033", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d1186903580e3246a7e9a0ff0857033", new Class[0], Void.TYPE);
                } else {
                    VideoPlayerActivity.this.controlPanel.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Wires the volume switch, the play button and the seek bar to this activity, binds the player
     * to this controller view, and starts playback when the launching intent carried a data uri.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7dbcd81620e7190bc0a7027ea66c0e68", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7dbcd81620e7190bc0a7027ea66c0e68", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.volumeSwitch = (TextView) findViewById(R.id.volumn_switch);
        this.volumeSwitch.setVisibility(View.VISIBLE);
        this.volumeSwitch.setOnClickListener(this);
        this.controlPanel = (PlayerControlPanel) findViewById(R.id.player_control_panel);
        this.controlPanel.getPlayImage().setOnClickListener(this);
        this.controlPanel.getSeekBar().setOnSeekBarChangeListener(this);
        // init and setControllerView must come before playVideo, because the player's progress and
        // state callbacks land on this object.
        this.player.init();
        this.player.setControllerView(this);
        if (getDataUri() != null) {
            playVideo();
        }
    }

    /**
     * Builds the play parameters from the data uri and starts the player. Playback output reaches
     * the screen through the surface given in createVrLibrary's callback.
     */
    private void playVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3207cc7a31e5827c0df82dc5bc1553fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3207cc7a31e5827c0df82dc5bc1553fd", new Class[0], Void.TYPE);
            return;
        }
        // Assumes getDataUri() is non-null. onCreate checks this, but the retry in onClick calls
        // here directly.
        String uri = getDataUri().toString();
        PlayParam playParam;
        // A non-empty uri gets a cache file under the app's files directory, named by
        // HashUtils.hash of the uri, with caching and looping enabled. An empty uri leaves
        // playParam null.
        if (PatchProxy.isSupport(new Object[]{uri, new Byte((byte) 1)}, this, changeQuickRedirect, false, "d48943679234856ab3a4f89c5503fd3b", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, PlayParam.class)) {
            playParam = (PlayParam) PatchProxy.accessDispatch(new Object[]{uri, new Byte((byte) 1)}, this, changeQuickRedirect, false, "d48943679234856ab3a4f89c5503fd3b", new Class[]{String.class, Boolean.TYPE}, PlayParam.class);
        } else if (TextUtils.isEmpty(uri)) {
            playParam = null;
        } else {
            playParam = new PlayParam(uri);
            playParam.setVideoType(1);
            // cache file named after the hashed source uri
            String cacheName = HashUtils.hash(uri);
            playParam.setCachePath(getFilesDir().getPath() + "/video/" + cacheName);
            playParam.setCacheEnabled(true);
            playParam.setLooping(true);
        }
        // Applies the video type again after the branch, whichever way playParam was produced.
        playParam.setVideoType(1);
        this.player.setDataSource(playParam);
        this.player.start();
    }

    /**
     * Empty: seeking happens only when the user lets go of the bar, in onStopTrackingTouch.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks once the drag ends. For example, progress 25 with a 180000 duration gives 25 * 180000
     * / 100 = 45000. The multiplication is done in long so the product of percent and duration
     * cannot wrap.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, "280036b3d08f7c5c9b86ba01e0d62c0e", 4611686018427387904L, new Class[]{SeekBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, "280036b3d08f7c5c9b86ba01e0d62c0e", new Class[]{SeekBar.class}, Void.TYPE);
        } else if (this.player != null) {
            // The bar holds the percentage written in updateProgress, so it is turned back into a
            // time position using the last known duration.
            this.player.seekTo((int) (((long) seekBar.getProgress() * this.videoDuration) / 100));
        }
    }

    /**
     * Routes taps from the play button, the volume switch and the error view. super.onClick runs
     * first so the parent still handles its own views.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ef3b3f8af6bf7b4588537d446ed34732", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ef3b3f8af6bf7b4588537d446ed34732", new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onClick(v);
        if (v.getId() == R.id.pause_resume) {
            if (this.player != null) {
                this.player.togglePlay();
            }
        } else if (v.getId() == R.id.volumn_switch) {
            // Flips between volume 0 and 1 on both channels. With soundOn true, i2 is 0, so the
            // player is muted and soundOn becomes false; the next tap restores 1.
            int i2 = this.soundOn ? 0 : 1;
            this.player.setVolume(i2, i2);
            this.soundOn = i2 == 1;
            this.volumeSwitch.setBackgroundResource(this.soundOn ? R.drawable.trip_travel__vr_sound_on_shape : R.drawable.trip_travel__vr_sound_off_shape);
        } else if (v.getId() == R.id.error) {
            showState(1);
            playVideo();
        }
    }

    /**
     * Configures the VR library for this screen: the player draws into the surface it provides,
     * pinch zoom runs from 1x to 8x, the camera starts pitched by 90, barrel distortion is off by
     * default, taps show the flat panel, and head orientation gates the VR panel. The library is
     * built on the gl_view view.
     */
    @Override
    public final MDVRLibrary createVrLibrary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f55aef6c07c3f8b3cf854be9358e5c3", 4611686018427387904L, new Class[0], MDVRLibrary.class)) {
            return (MDVRLibrary) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f55aef6c07c3f8b3cf854be9358e5c3", new Class[0], MDVRLibrary.class);
        }
        return MDVRLibrary.with(this).displayMode(101).interactiveMode(3).asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Called by the VR library once its video texture surface exists. Handing the surface
            // to the player is what makes decoded frames appear in the 360 scene.
            public final void onSurfaceReady(Surface surface) {
                if (PatchProxy.isSupport(new Object[]{surface}, this, changeQuickRedirect, false, "66eac09620063741f0b22a1c71731095", 4611686018427387904L, new Class[]{Surface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{surface}, this, changeQuickRedirect, false, "66eac09620063741f0b22a1c71731095", new Class[]{Surface.class}, Void.TYPE);
                } else {
                    VideoPlayerActivity.this.player.setSurface(surface);
                }
            }
        }).ifNotSupport(new MDVRLibrary.INotSupportCallback() {
        }).pinchConfig(new MDPinchConfig().setMin(1.0f).setMax(8.0f).setSensitivity(0.1f)).pinchEnabled(true).directorFactory(new com.asha.vrlib.MD360DirectorFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Each director the library asks for is built with pitch 90, so the initial view angle
            // is the same for every index i.
            public final com.asha.vrlib.MD360Director createDirector(int i) {
                return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8f30458dacfe709bda49fe3bcbd25c13", 4611686018427387904L, new Class[]{Integer.TYPE}, com.asha.vrlib.MD360Director.class) ? (com.asha.vrlib.MD360Director) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8f30458dacfe709bda49fe3bcbd25c13", new Class[]{Integer.TYPE}, com.asha.vrlib.MD360Director.class) : com.asha.vrlib.MD360Director.builder().setPitch(90.0f).build();
            }
        }).barrelDistortionConfig(new com.asha.vrlib.model.BarrelDistortionConfig().setDefaultEnabled(false).setScale(0.95f)).listenGesture(new MDVRLibrary.IGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Each tap cancels the pending hide, shows the flat panel, and schedules the hide
            // again for 3000 ms later. Repeated taps therefore keep the panel up until three
            // seconds after the last one.
            public final void onClick(MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "7b8d3783a4f15125e1b17299dd7b681a", 4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "7b8d3783a4f15125e1b17299dd7b681a", new Class[]{MotionEvent.class}, Void.TYPE);
                    return;
                }
                VideoPlayerActivity.this.controlPanel.removeCallbacks(VideoPlayerActivity.this.hideControlPanelTask);
                VideoPlayerActivity.this.controlPanel.setVisibility(View.VISIBLE);
                VideoPlayerActivity.this.controlPanel.postDelayed(VideoPlayerActivity.this.hideControlPanelTask, 3000L);
            }
        }).listenOrientation(new InteractiveModeManager.OrientationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Turns the VR panel's hotspot on or off from the orientation angles. It is enabled
            // when d3 > -30. It is also enabled when d2 < -20 and d3 > -40 while currentMode is
            // 102. So d3 = -35 with d2 = -25 enables it in mode 102 and disables it in any other
            // mode.
            public final void onOrientationChanged(double d, double d2, double d3) {
                if (PatchProxy.isSupport(new Object[]{new Double(d), new Double(d2), new Double(d3)}, this, changeQuickRedirect, false, "34c4f2c43010c02428178278628ef4c6", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(d), new Double(d2), new Double(d3)}, this, changeQuickRedirect, false, "34c4f2c43010c02428178278628ef4c6", new Class[]{Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE);
                } else if (VideoPlayerActivity.this.panelPlugin != null) {
                    // the panel reacts only within this range of head orientation
                    if (d3 > -30.0d || (d2 < -20.0d && d3 > -40.0d && VideoPlayerActivity.this.currentMode == 102)) {
                        ((GatedHotspotPlugin) VideoPlayerActivity.this.panelPlugin).enabled = true;
                    } else {
                        ((GatedHotspotPlugin) VideoPlayerActivity.this.panelPlugin).enabled = false;
                    }
                }
            }
        }).build(findViewById(R.id.gl_view));
    }

    /**
     * Receives one message per countdown tick, with the remaining seconds in message.what.
     * Positive values update the dialog text. Zero or below closes the dialog and finishes the
     * switch into VR.
     */
    static final class CountdownHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so that messages still queued do not keep a finished activity in memory.
         */
        private WeakReference<VideoPlayerActivity> activityRef;

        public CountdownHandler(VideoPlayerActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "72817829cf8d33a064d5facee591fb18", 6917529027641081856L, new Class[]{VideoPlayerActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "72817829cf8d33a064d5facee591fb18", new Class[]{VideoPlayerActivity.class}, Void.TYPE);
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "2f794657038ccd3089ebd1e87f93e891", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "2f794657038ccd3089ebd1e87f93e891", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            VideoPlayerActivity videoPlayerActivity = this.activityRef.get();
            // isDestroyed only exists from API 17, so older devices skip that check and rely only
            // on the reference still being alive.
            if (videoPlayerActivity != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !videoPlayerActivity.isDestroyed())) {
                if (message.what > 0) {
                    // Rewrites the dialog text with the seconds left, e.g. message.what 4 puts 4
                    // into the message.
                    VideoPlayerActivity.getDialog(videoPlayerActivity).setMessage("请将手机向左横置，放入VR眼镜， " + message.what + "秒后开始观看");
                } else {
                    if (VideoPlayerActivity.getDialog(videoPlayerActivity) != null) {
                        VideoPlayerActivity.getDialog(videoPlayerActivity).dismiss();
                    }
                    // The guarded helper calls the parent's switchToVrMode, not this class's
                    // override, which would open the countdown dialog again.
                    VideoPlayerActivity.callSuperSwitchToVrModeGuarded(videoPlayerActivity);
                    VideoPlayerActivity.ensurePanelAttached(videoPlayerActivity);
                    if (VideoPlayerActivity.getPlayer(videoPlayerActivity) != null && !VideoPlayerActivity.getPlayer(videoPlayerActivity).isPlaying()) {
                        VideoPlayerActivity.getPlayer(videoPlayerActivity).togglePlay();
                    }
                    // Cancelling the timer here stops further ticks, so the zero branch runs once
                    // per countdown.
                    VideoPlayerActivity.getTimer(videoPlayerActivity).cancel();
                }
                super.handleMessage(message);
            }
        }
    }

    /**
     * Assigned in the constructor, not at its declaration.
     */
    private Runnable hideControlPanelTask;

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aa3a51889586c1d648be3861184519d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aa3a51889586c1d648be3861184519d", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The player is released after the parent's teardown; nothing in this class uses it
        // afterwards.
        this.player.release();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55796d05b73350bfef2465613c29bcdc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55796d05b73350bfef2465613c29bcdc", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
    }

    /**
     * Resumes the player after the parent resumes, matching the pause in onPause.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7634dea1fdab59c96e534fcf1d04db8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7634dea1fdab59c96e534fcf1d04db8", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.player.resume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5ae9dcfc321e274580b02c177bc7fd1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5ae9dcfc321e274580b02c177bc7fd1", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.player.pause();
    }

    /**
     * Called by the player with its play state. It shows the stop icon while playing and the play
     * icon otherwise, on the flat panel and, once built, on the VR panel.
     */
    public final void setPlayImage(boolean playing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(playing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "92103e5a1dc7be237fa837e9a1bca24b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(playing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "92103e5a1dc7be237fa837e9a1bca24b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (playing) {
            this.controlPanel.getPlayImage().setImageResource(R.drawable.trip_travel__player_stop);
            if (this.vrControlPanel != null) {
                this.vrControlPanel.getPlayImage().setImageResource(R.drawable.trip_travel__player_stop);
            }
        } else {
            this.controlPanel.getPlayImage().setImageResource(R.drawable.trip_travel__player_play);
            if (this.vrControlPanel != null) {
                this.vrControlPanel.getPlayImage().setImageResource(R.drawable.trip_travel__player_play);
            }
        }
    }

    /**
     * Writes the position as a whole percent to both seek bars, along with the formatted times.
     * For example, progress 45000 of duration 180000 gives 45. A duration of zero or less resets
     * the bars to 0 and leaves videoDuration unchanged.
     */
    public final void updateProgress(int progress, int duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress), new Integer(duration)}, this, changeQuickRedirect, false, "fece861ef1d2e5cad904a2e5dc10b623", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(progress), new Integer(duration)}, this, changeQuickRedirect, false, "fece861ef1d2e5cad904a2e5dc10b623", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (duration > 0) {
            this.videoDuration = duration;
            // Integer division truncates, so 44999 of 180000 shows 24, not 25.
            int i = (progress * 100) / duration;
            this.controlPanel.getSeekBar().setProgress(i);
            this.controlPanel.getPlayTime().setText(PlayerUtils.formatTime(progress));
            this.controlPanel.getPlayDuration().setText(PlayerUtils.formatTime(duration));
            if (this.vrControlPanel != null) {
                this.vrControlPanel.getSeekBar().setProgress(i);
                this.vrControlPanel.getPlayTime().setText(PlayerUtils.formatTime(progress));
                this.vrControlPanel.getPlayDuration().setText(PlayerUtils.formatTime(duration));
            }
        } else {
            this.controlPanel.getSeekBar().setProgress(0);
            if (this.vrControlPanel != null) {
                this.vrControlPanel.getSeekBar().setProgress(0);
            }
        }
    }

    /**
     * Buffering progress is not shown on either panel.
     */
    public final void onBufferingUpdate(int bufferProgress) {
    }

    public final void showLoading() {
    }

    /**
     * Selecting 360 mode resets the touch state kept by the parent's vrManager.
     */
    @Override
    public final void onMode360Selected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7820e4b333a0e9483ffe019c925bee9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7820e4b333a0e9483ffe019c925bee9b", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb60685955360c4288e13681035c12eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb60685955360c4288e13681035c12eb", new Class[0], Void.TYPE);
        } else {
            super.vrManager.resetTouch();
        }
    }

    /**
     * Passes the video's pixel size to the VR manager so the texture can be resized to match.
     * vrManager is used here without a null check.
     */
    public final void onVideoSizeChanged(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "1712603fe5b5099bc572b768a9ee4ede", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "1712603fe5b5099bc572b768a9ee4ede", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.vrManager.onTextureResize(width, height);
        }
    }

    /**
     * Shows error state 3, whose error view can retry through onClick. It returns true to the
     * player for every error code.
     */
    public final boolean onError(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "434df2b79e9472642f8ab9ac992cf308", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "434df2b79e9472642f8ab9ac992cf308", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        showState(3);
        return true;
    }

    /**
     * Unlike onVideoSizeChanged, this checks vrManager for null before using it.
     */
    public final void showReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e21a9882c5eca14cd4efd8d67f38271c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e21a9882c5eca14cd4efd8d67f38271c", new Class[0], Void.TYPE);
        } else {
            showState(2);
            if (super.vrManager != null) {
                super.vrManager.notifyPlayerChanged();
            }
        }
    }

    /**
     * On completion it stops, pauses and seeks to position 1, in that order.
     */
    public final void showComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68b5469718679dda86479b27f21d1f66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68b5469718679dda86479b27f21d1f66", new Class[0], Void.TYPE);
        } else if (this.player != null) {
            this.player.stop();
            this.player.pause();
            this.player.seekTo(1);
        }
    }

    /**
     * Called from the VR panel's head control, so gazing at the pause control toggles playback
     * just as tapping the flat button does.
     */
    @Override
    public final void onPauseHover() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0286ba082afe94248715cf3008702814", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0286ba082afe94248715cf3008702814", new Class[0], Void.TYPE);
        } else if (this.player != null) {
            this.player.togglePlay();
        }
    }

    /**
     * Does not switch immediately. It opens a non-cancelable dialog and starts a one-second
     * countdown. The switch happens either when the user presses the positive button or when
     * CountdownHandler receives zero.
     */
    @Override
    public final void switchToVrMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ebb251d6b32223d992b2ee81fcd0e7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ebb251d6b32223d992b2ee81fcd0e7a", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68b21920005d9d8efb5fc0e30e01fc5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68b21920005d9d8efb5fc0e30e01fc5f", new Class[0], Void.TYPE);
        } else {
            // Daemon timer, so a pending countdown does not keep the process alive by itself.
            this.timer = new Timer(true);
            // The positive button skips the rest of the countdown: it closes the dialog, switches
            // to VR, attaches the panel, starts playback if it is paused, and stops the ticks. The
            // negative button only stops the ticks, leaving the screen outside VR mode.
            this.dialog = new AlertDialog.Builder(this).setCancelable(false).setMessage("请将手机向左横置，放入VR眼镜，10秒后开始观看").setPositiveButton("立即开始", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    VideoPlayerActivity.getDialog(VideoPlayerActivity.this).dismiss();
                    VideoPlayerActivity.callSuperSwitchToVrMode(VideoPlayerActivity.this);
                    VideoPlayerActivity.ensurePanelAttached(VideoPlayerActivity.this);
                    if (VideoPlayerActivity.getPlayer(VideoPlayerActivity.this) != null && !VideoPlayerActivity.getPlayer(VideoPlayerActivity.this).isPlaying()) {
                        VideoPlayerActivity.getPlayer(VideoPlayerActivity.this).togglePlay();
                    }
                    VideoPlayerActivity.getTimer(VideoPlayerActivity.this).cancel();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    VideoPlayerActivity.getTimer(VideoPlayerActivity.this).cancel();
                }
            }).create();
            // setCanceledOnTouchOutside comes after show, while setCancelable(false) was already
            // set on the builder.
            this.dialog.show();
            this.dialog.setCanceledOnTouchOutside(false);
            // counts the remaining seconds down once per second
            this.timer.schedule(new TimerTask() {
                // Starts at 9 because the dialog text already shows 10. The first tick arrives
                // after 1000 ms and sends 9, then one value is sent per second, so 0 is sent at
                // the tenth second.
                private int secondsLeft = 9;

                @Override // java.util.TimerTask
                public final void run() {
                    if (VideoPlayerActivity.getHandler(VideoPlayerActivity.this) != null) {
                        Message obtainMessage = VideoPlayerActivity.getHandler(VideoPlayerActivity.this).obtainMessage(this.secondsLeft);
                        VideoPlayerActivity.getHandler(VideoPlayerActivity.this).sendMessage(obtainMessage);
                        this.secondsLeft--;
                    }
                }
            }, 1000L, 1000L);
        }
    }

    /**
     * Empty: nothing is reset when the player asks for a reset.
     */
    public final void reset() {
    }

    /**
     * Static accessors give the nested and anonymous classes access to this activity's private
     * fields.
     */
    public static MDAbsView getPanelPlugin(VideoPlayerActivity activity) {
        return activity.panelPlugin;
    }

    public static Runnable getHideControlPanelTask(VideoPlayerActivity activity) {
        return activity.hideControlPanelTask;
    }

    public static PlayerControlPanel getControlPanel(VideoPlayerActivity activity) {
        return activity.controlPanel;
    }

    public static SurfaceVideoPlayer getPlayer(VideoPlayerActivity activity) {
        return activity.player;
    }

    public static Timer getTimer(VideoPlayerActivity activity) {
        return activity.timer;
    }

    /**
     * Bypasses this class's switchToVrMode override, which would only reopen the countdown dialog.
     */
    public static void callSuperSwitchToVrMode(VideoPlayerActivity activity) {
        activity.invokeSuperSwitchToVrMode();
    }

    /**
     * Builds the VR control panel once and adds it to the VR manager only when no hotspot tagged
     * "controlPanel" is registered, so repeated VR switches do not add duplicates.
     */
    public static void ensurePanelAttached(VideoPlayerActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "569cb00922241508f205cb581091cfcc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "569cb00922241508f205cb581091cfcc", new Class[0], Void.TYPE);
            return;
        }
        if (activity.panelPlugin == null) {
            activity.vrControlPanel = new PlayerControlPanel(activity);
            activity.vrControlPanel.setHeadControl(activity);
            // The 1080 by 108 pixel panel view is drawn on a 10 by 1 surface, the same 10:1 ratio,
            // placed 8 units forward (z -8) and 2 units down (y -2). GatedHotspotPlugin is used so
            // the orientation listener can toggle it through its enabled field.
            activity.panelPlugin = new GatedHotspotPlugin(MDViewBuilder.create().provider(activity.vrControlPanel, 1080, 108).size(10.0f, 1.0f).position(MDMutablePosition.newInstance().setZ(-8.0f).setY(-2.0f)).tag("controlPanel"));
            activity.panelPlugin.invalidate();
        }
        // A plugin built on an earlier switch is reused here, and added back only if the manager
        // no longer holds it.
        if (activity.vrManager.findHotspotByTag("controlPanel") == null) {
            activity.vrManager.addPlugin(activity.panelPlugin);
        }
    }

    public static CountdownHandler getHandler(VideoPlayerActivity activity) {
        return activity.handler;
    }

    public static AlertDialog getDialog(VideoPlayerActivity activity) {
        return activity.dialog;
    }

    /**
     * Same as callSuperSwitchToVrMode, except that its own PatchProxy check runs first.
     */
    public static void callSuperSwitchToVrModeGuarded(VideoPlayerActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "1520fc214b93fceff0ba6863c8d016c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "1520fc214b93fceff0ba6863c8d016c0", new Class[0], Void.TYPE);
        } else {
            activity.invokeSuperSwitchToVrMode();
        }
    }

    /**
     * Only code inside this class can call super.switchToVrMode. The static helpers reach the
     * parent's implementation through this method.
     */
    private void invokeSuperSwitchToVrMode() {
        super.switchToVrMode();
    }

    /**
     * Dialog listener that cancels the dialog and stops the countdown timer without switching to
     * VR.
     */
    public static final class VrCancelClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final VideoPlayerActivity activity;

        public VrCancelClickListener(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c890ffe1c9864a5052516fbba4ff4533", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c890ffe1c9864a5052516fbba4ff4533", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else {
                dialog.cancel();
                VideoPlayerActivity.getTimer(this.activity).cancel();
            }
        }
    }

    /**
     * Dialog listener that stops the countdown, switches to VR and attaches the VR panel. It
     * starts a paused player with start, whereas the inline positive button uses togglePlay.
     */
    public static final class VrConfirmClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final VideoPlayerActivity activity;

        public VrConfirmClickListener(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "df397baa82281bcd66ef5136542e3c39", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "df397baa82281bcd66ef5136542e3c39", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The timer is cancelled before the switch so no further tick can reach the handler in
            // the meantime.
            VideoPlayerActivity.getTimer(this.activity).cancel();
            VideoPlayerActivity.callSuperSwitchToVrMode(this.activity);
            VideoPlayerActivity.ensurePanelAttached(this.activity);
            // Start playback if the player is not already playing
            if (VideoPlayerActivity.getPlayer(this.activity) != null && !VideoPlayerActivity.getPlayer(this.activity).isPlaying()) {
                VideoPlayerActivity.getPlayer(this.activity).start();
            }
        }
    }

    /**
     * TimerTask form of the countdown that sends its count to the activity's handler on every run.
     */
    public static final class CountdownTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final VideoPlayerActivity activity;
        /**
         * Decremented before each send, so the first message carries 9. After reaching 0 it stays
         * there, and every later run sends 0 again.
         */
        public int countdown = 10;

        public CountdownTask(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b2a71e9dd76a28ec432ead47e9167ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b2a71e9dd76a28ec432ead47e9167ff", new Class[0], Void.TYPE);
                return;
            }
            if (this.countdown > 0) {
                this.countdown--;
            }
            // Report the remaining count to the activity's handler
            Message message = new Message();
            message.what = this.countdown;
            // Builds a plain Message and sends it through the shared CountdownHandler, so the
            // handler's zero branch decides when the switch to VR happens.
            VideoPlayerActivity.getHandler(this.activity).sendMessage(message);
        }
    }
}
