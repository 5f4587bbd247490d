/*
 * Small-screen control bar for a video played through the mtplayer VideoPlayer. It inflates its
 * layout and sends the play, sound and full-screen taps through one click listener and seek-bar
 * releases through one seek listener. These become calls on the player or on callbacks. The
 * player, PlayParam and callbacks arrive through setters after construction, so most actions check
 * for null and do nothing until they are set. The host pushes state back in with setPlayImage,
 * setSeekBar, setQuiet and applyScreenMode, and listeners for the embedded TexturePlayerTopView
 * are forwarded through this class. Each patch-checked method first asks PatchProxy whether a
 * patch replaces it; if so, accessDispatch runs and the body is skipped.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.android.mtplayer.core.PlayParam;
import com.meituan.android.mtplayer.core.VideoPlayer;
import com.meituan.android.mtplayer.utils.ViewUtils;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TexturePlayerControllerView extends LinearLayout {
    /**
     * Passed to every PatchProxy check in this class together with that method's key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SeekBar.OnSeekBarChangeListener seekListener;
    TexturePlayerTopView topView;
    RelativeLayout bottomLayout;
    TextView timeView;
    TextView durationView;
    SeekBar seekBarSmall;
    RelativeLayout fullScreenLayout;
    ImageView playIcon;
    ImageView fullScreenIcon;
    /**
     * Selected means muted: toggleSound and setQuiet select it exactly when they set the player
     * volume to 0, and unselect it when they restore volume 1.
     */
    private ImageView soundIcon;
    private VideoPlayer videoPlayer;
    private PlayParam playParam;
    /**
     * Only stored by setScreenMode; applyScreenMode takes its mode as an argument rather than
     * reading this field.
     */
    int screenMode;
    /**
     * Becomes true on a tap on the sound icon and is never reset to false in this class.
     */
    private boolean userMuted;
    private ClickSmallToFullCallback smallToFullCallback;
    private View.OnClickListener clickListener;

    public TexturePlayerControllerView(Context context) {
        super(context);
        // Without a patch, the constructor builds both listeners first, then inflates and looks up
        // the views, and wires the listeners last; the inflate step and the wiring step each have
        // their own patch check.
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d2c5666bfcb108e9adc367063e2142d2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            this.userMuted = false;
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7d8aba0d69f4552c6cd802c22a84e0f2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7d8aba0d69f4552c6cd802c22a84e0f2", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Dispatches by view id; a click from a view with any other id falls through
                    // every branch and does nothing.
                    int id = view.getId();
                    if (id == R.id.player_to_full_screen_layout) {
                        TexturePlayerControllerView.notifySmallToFull(TexturePlayerControllerView.this);
                    } else if (id == R.id.player_play_icon) {
                        TexturePlayerControllerView.togglePlayback(TexturePlayerControllerView.this);
                    } else if (id == R.id.player_sound_icon) {
                        // Sets the flag before toggling, so it becomes true whether this tap mutes
                        // or unmutes.
                        TexturePlayerControllerView.setUserMuted(TexturePlayerControllerView.this, true);
                        TexturePlayerControllerView.toggleSound(TexturePlayerControllerView.this);
                    }
                }
            };
            // Seeking happens only when the finger lifts, because the start and progress callbacks
            // are empty, so dragging moves the thumb without moving playback. Example: releasing
            // at progress 3000 calls seekTo(3000), so the bar's progress must be in the units
            // seekTo expects, as fed in through setSeekBar.
            this.seekListener = new SeekBar.OnSeekBarChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                    if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, "6befaea8db2e10ba438e8ef532a0228e", 4611686018427387904L, new Class[]{SeekBar.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, "6befaea8db2e10ba438e8ef532a0228e", new Class[]{SeekBar.class}, Void.TYPE);
                    } else if (TexturePlayerControllerView.getVideoPlayer(TexturePlayerControllerView.this) != null) {
                        TexturePlayerControllerView.getVideoPlayer(TexturePlayerControllerView.this).seekTo(seekBar.getProgress());
                    }
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                }
            };
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6b62c2abf39e4463c18426c857d24fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // With attachToRoot true the layout's children go inside this LinearLayout, which
                // is why the findViewById calls below can be made on this view.
                LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__mtplayer_player_texture_small_screen, this, true);
                this.seekBarSmall = (SeekBar) findViewById(R.id.player_small_screen_seekBar);
                this.playIcon = (ImageView) findViewById(R.id.player_play_icon);
                this.fullScreenIcon = (ImageView) findViewById(R.id.player_to_full_screen);
                this.soundIcon = (ImageView) findViewById(R.id.player_sound_icon);
                // Starts in the unselected, unmuted state; the player's volume is not touched
                // here, so the icon and the real volume are matched only once setQuiet or a tap
                // sets both.
                this.soundIcon.setSelected(false);
                this.fullScreenLayout = (RelativeLayout) findViewById(R.id.player_to_full_screen_layout);
                this.timeView = (TextView) findViewById(R.id.player_time);
                this.durationView = (TextView) findViewById(R.id.player_duration);
                this.bottomLayout = (RelativeLayout) findViewById(R.id.player_bottom);
                this.topView = (TexturePlayerTopView) findViewById(R.id.player_top_view);
                TexturePlayerTopView texturePlayerTopView = this.topView;
                // Reads the playParam field as it is during construction; setViewData only stores
                // a later value and does not refresh the title, and setTitle leaves the name text
                // unchanged for a null PlayParam.
                PlayParam playParam = this.playParam;
                if (!PatchProxy.isSupport(new Object[]{playParam}, texturePlayerTopView, TexturePlayerTopView.changeQuickRedirect, false, "5006da6879b45fdbc3f220c3f9ee1f0a", 4611686018427387904L, new Class[]{PlayParam.class}, Void.TYPE)) {
                    texturePlayerTopView.setTitle(playParam);
                } else {
                    PatchProxy.accessDispatch(new Object[]{playParam}, texturePlayerTopView, TexturePlayerTopView.changeQuickRedirect, false, "5006da6879b45fdbc3f220c3f9ee1f0a", new Class[]{PlayParam.class}, Void.TYPE);
                }
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6b62c2abf39e4463c18426c857d24fd", new Class[0], Void.TYPE);
            }
            // Must run after inflation because it dereferences the views looked up above; swapping
            // the order would throw NullPointerException.
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8cdbd72391180ac436efd3520c40016", 4611686018427387904L, new Class[0], Void.TYPE)) {
                this.fullScreenLayout.setOnClickListener(this.clickListener);
                this.seekBarSmall.setOnClickListener(this.clickListener);
                this.playIcon.setOnClickListener(this.clickListener);
                this.seekBarSmall.setOnSeekBarChangeListener(this.seekListener);
                this.soundIcon.setOnClickListener(this.clickListener);
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8cdbd72391180ac436efd3520c40016", new Class[0], Void.TYPE);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d2c5666bfcb108e9adc367063e2142d2", new Class[]{Context.class}, Void.TYPE);
    }

    /**
     * Called from the click listener for the full-screen area; with no callback registered the tap
     * is ignored.
     */
    public static void notifySmallToFull(TexturePlayerControllerView texturePlayerControllerView) {
        if (PatchProxy.isSupport(new Object[0], texturePlayerControllerView, changeQuickRedirect, false, "a3c906964307b11fafa7793e2e262c45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], texturePlayerControllerView, changeQuickRedirect, false, "a3c906964307b11fafa7793e2e262c45", new Class[0], Void.TYPE);
        } else if (texturePlayerControllerView.smallToFullCallback != null) {
            texturePlayerControllerView.smallToFullCallback.onSmallToFull();
        }
    }

    // Marks that the user touched the sound control; the flag is always set to true.
    public static boolean setUserMuted(TexturePlayerControllerView texturePlayerControllerView, boolean z) {
        texturePlayerControllerView.userMuted = true;
        return true;
    }

    /**
     * Delegates the play/pause decision to the player's togglePlay; the icon is not changed here,
     * so the host must call setPlayImage to keep it in step.
     */
    public static void togglePlayback(TexturePlayerControllerView texturePlayerControllerView) {
        if (PatchProxy.isSupport(new Object[0], texturePlayerControllerView, changeQuickRedirect, false, "b8b25cffd9f710f634d532f44a652b26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], texturePlayerControllerView, changeQuickRedirect, false, "b8b25cffd9f710f634d532f44a652b26", new Class[0], Void.TYPE);
        } else if (texturePlayerControllerView.videoPlayer != null) {
            texturePlayerControllerView.videoPlayer.togglePlay();
        }
    }

    /**
     * Flips the icon and the volume together. Example: with the icon unselected, a tap selects it
     * and setControlVolume(true) sets both channels to 0; the next tap unselects it and restores
     * 1.0. With no soundIcon nothing changes.
     */
    public static void toggleSound(TexturePlayerControllerView texturePlayerControllerView) {
        if (PatchProxy.isSupport(new Object[0], texturePlayerControllerView, changeQuickRedirect, false, "01e4519c14362e1f1bbf0bedc32e195b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], texturePlayerControllerView, changeQuickRedirect, false, "01e4519c14362e1f1bbf0bedc32e195b", new Class[0], Void.TYPE);
        } else if (texturePlayerControllerView.soundIcon != null) {
            if (texturePlayerControllerView.soundIcon.isSelected()) {
                texturePlayerControllerView.soundIcon.setSelected(false);
                texturePlayerControllerView.setControlVolume(false);
                return;
            }
            texturePlayerControllerView.soundIcon.setSelected(true);
            texturePlayerControllerView.setControlVolume(true);
        }
    }

    /**
     * Only the width changes and the height is kept. Each icon's params are cast to
     * RelativeLayout.LayoutParams, so its parent in the inflated layout must be a RelativeLayout
     * or the cast throws ClassCastException.
     */
    void setIconSize(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a0b75d2ab59fb08f85247e3bd2eb0815", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a0b75d2ab59fb08f85247e3bd2eb0815", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 1) {
            // Mode 1 gives the play, sound and full-screen icons 53dp each; any other value, such
            // as 0 or 2, gives 41dp, converted to pixels by DisplayUtils.dp2px.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.playIcon.getLayoutParams();
            layoutParams.width = DisplayUtils.dp2px(getContext(), 53.0f);
            this.playIcon.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.soundIcon.getLayoutParams();
            layoutParams2.width = DisplayUtils.dp2px(getContext(), 53.0f);
            this.soundIcon.setLayoutParams(layoutParams2);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.fullScreenIcon.getLayoutParams();
            layoutParams3.width = DisplayUtils.dp2px(getContext(), 53.0f);
            this.fullScreenIcon.setLayoutParams(layoutParams3);
        } else {
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.playIcon.getLayoutParams();
            layoutParams4.width = DisplayUtils.dp2px(getContext(), 41.0f);
            this.playIcon.setLayoutParams(layoutParams4);
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) this.soundIcon.getLayoutParams();
            layoutParams5.width = DisplayUtils.dp2px(getContext(), 41.0f);
            this.soundIcon.setLayoutParams(layoutParams5);
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) this.fullScreenIcon.getLayoutParams();
            layoutParams6.width = DisplayUtils.dp2px(getContext(), 41.0f);
            this.fullScreenIcon.setLayoutParams(layoutParams6);
        }
    }

    /**
     * Sets the mute state directly instead of flipping it: true selects the icon and sets volume
     * 0, false unselects it and sets volume 1. The volume is still applied when soundIcon is null.
     */
    public void setQuiet(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab0a3aafedf4b6db7d99f441961b397e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab0a3aafedf4b6db7d99f441961b397e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!z) {
            if (this.soundIcon != null) {
                this.soundIcon.setSelected(false);
            }
            setControlVolume(false);
        } else {
            if (this.soundIcon != null) {
                this.soundIcon.setSelected(true);
            }
            setControlVolume(true);
        }
    }

    /**
     * z true means mute and sets both channels to 0.0; false sets both to 1.0. With no player
     * nothing happens, and setVideoPlayer only stores the player, so a request made before it is
     * set is not applied later.
     */
    private void setControlVolume(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bdcbe53b3517a927287ffbd92457ff6d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bdcbe53b3517a927287ffbd92457ff6d", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.videoPlayer != null) {
            if (z) {
                this.videoPlayer.setVolume(0.0f, 0.0f);
            } else {
                this.videoPlayer.setVolume(1.0f, 1.0f);
            }
        }
    }

    /**
     * Forwards the callback to the top view; if no top view was found in the layout, the callback
     * is dropped.
     */
    public void setPlayerViewCallback(TexturePlayerView.PlayerViewCallback playerViewCallback) {
        if (PatchProxy.isSupport(new Object[]{playerViewCallback}, this, changeQuickRedirect, false, "e5380ef1d745464fa1edc71f9b4fa418", 4611686018427387904L, new Class[]{TexturePlayerView.PlayerViewCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playerViewCallback}, this, changeQuickRedirect, false, "e5380ef1d745464fa1edc71f9b4fa418", new Class[]{TexturePlayerView.PlayerViewCallback.class}, Void.TYPE);
        } else if (this.topView != null) {
            this.topView.setPlayerViewCallback(playerViewCallback);
        }
    }

    /**
     * The same listener receives both the back tap and the close tap from the top view.
     */
    public void setClickBackCallback(TexturePlayerTopView.TopActionListener topActionListener) {
        if (PatchProxy.isSupport(new Object[]{topActionListener}, this, changeQuickRedirect, false, "648a9a1e47135744f51bcf36b96e324d", 4611686018427387904L, new Class[]{TexturePlayerTopView.TopActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{topActionListener}, this, changeQuickRedirect, false, "648a9a1e47135744f51bcf36b96e324d", new Class[]{TexturePlayerTopView.TopActionListener.class}, Void.TYPE);
        } else if (this.topView != null) {
            this.topView.setClickBackCallback(topActionListener);
        }
    }

    /**
     * Replaces any earlier callback; passing null makes full-screen taps do nothing.
     */
    public void setClickSmallToFullCallback(ClickSmallToFullCallback clickSmallToFullCallback) {
        this.smallToFullCallback = clickSmallToFullCallback;
    }

    /**
     * Static accessor used by the anonymous seek listener, so each release reads the current
     * player and gets null before one is set.
     */
    public static VideoPlayer getVideoPlayer(TexturePlayerControllerView texturePlayerControllerView) {
        return texturePlayerControllerView.videoPlayer;
    }

    /**
     * The click listener, seek listener and volume calls all read this field at the moment they
     * run, so after a new player is set only later calls reach it.
     */
    public void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * true shows the stop drawable and false shows the play drawable; the player is not queried,
     * so the caller keeps the icon in line with playback.
     */
    public void setPlayImage(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a321582414e8813ccde0dcb38f3d9679", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a321582414e8813ccde0dcb38f3d9679", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.playIcon.setImageResource(R.drawable.trip_travel__player_stop);
        } else {
            this.playIcon.setImageResource(R.drawable.trip_travel__player_play);
        }
    }

    /**
     * Sets the progress programmatically and does not seek, since only onStopTrackingTouch calls
     * seekTo; SeekBar clamps the value to its 0..max range.
     */
    public void setSeekBar(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8ddef5623b6f4ffd2779d21f9b9d0d9b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8ddef5623b6f4ffd2779d21f9b9d0d9b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.seekBarSmall != null) {
            this.seekBarSmall.setProgress(i);
        }
    }

    /**
     * Only stores the parameter; the title was already pushed to the top view in the constructor
     * and is not updated here.
     */
    public void setViewData(PlayParam playParam) {
        this.playParam = playParam;
    }

    /**
     * Stores the mode without touching any view; applyScreenMode is what changes the icons and the
     * top view.
     */
    public void setScreenMode(int i) {
        this.screenMode = i;
    }

    /**
     * Mode 1 (full screen) shows the small-screen icon; any other mode shows the full-screen icon
     * and the top view. The top view gets the same mode.
     */
    public final void applyScreenMode(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "1bd83fc24e0e147d502a6f5d2c42a9c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "1bd83fc24e0e147d502a6f5d2c42a9c4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mode 1 leaves the top view at whatever visibility it had; only the other modes force it
        // visible.
        if (status == 1) {
            this.fullScreenIcon.setImageResource(R.drawable.trip_travel__texture_small_screen);
        } else {
            this.fullScreenIcon.setImageResource(R.drawable.trip_travel__texture_full_screen);
            showTopView();
        }
        // Passed on so the top view shows its back icon only in mode 1.
        if (this.topView != null) {
            this.topView.setScreenMode(status);
        }
    }

    public final void showTopView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2a4ff8e5886f9c55a192591dfe76d39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2a4ff8e5886f9c55a192591dfe76d39", new Class[0], Void.TYPE);
        } else {
            // 0 is View.VISIBLE; nothing in this class hides the top view again.
            ViewUtils.setVisibility(this.topView, 0);
        }
    }

    /**
     * Implemented by the host; called once for each tap on the full-screen area while a callback
     * is set.
     */
    public interface ClickSmallToFullCallback {
        void onSmallToFull();
    }
}
