/*
 * Overlays playback UI on a video player: a controller layer with bottom bar, seek bar, time
 * labels and top bar, and a cover layer above it that shows loading, ready, complete and error
 * states. The player drives it through the PlayerCoverView callbacks, each routed to one of the
 * two layers, while the setters hand the player, callbacks and listeners down to both layers.
 * Control visibility rests on two flags, mControllerShown and mAutoHide: showing the controls
 * queues message 1 on mHandler for 3000 ms later, and the handler hides the bottom and top bars
 * only if both flags are still true, then clears mAutoHide. Most methods first ask PatchProxy
 * whether a replacement is registered and, if so, dispatch the call there and skip their own body.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.android.mtplayer.core.PlayerCoverView;
import com.meituan.android.mtplayer.core.VideoPlayer;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements PlayerCoverView so a VideoPlayer can push state changes into it; as a FrameLayout it
 * stacks its two children over the same area.
 */
public class TextureCoverView extends FrameLayout implements PlayerCoverView {
    /**
     * Patch hook passed to every PatchProxy.isSupport and accessDispatch call in this class; when
     * isSupport reports a match, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, assigned by the static initializer from the class's simple name and used by the
     * debug log in setPlayerViewCallback.
     */
    static String tag;
    /**
     * Set by setVideoPlayer; while it is null, onError returns false without showing any tip.
     */
    private VideoPlayer videoPlayer;
    /**
     * Cover layer that shows the loading, ready, complete and error states and is hidden again by
     * hideCoverView.
     */
    TextureUniversalCoverView coverView;
    /**
     * Controller layer holding the bottom bar, seek bar, time labels, play icon and top view that
     * the visibility methods below toggle.
     */
    TexturePlayerControllerView controllerView;
    /**
     * Mirrors the last argument of setControlsVisible; the auto-hide message acts only while this
     * is true, and reset reapplies its value.
     */
    boolean mControllerShown;
    /**
     * Starts true, is set true again by setControlsVisible(true) and is cleared by the handler
     * once it hides the bars, so a queued hide acts only once until the controls are shown again.
     */
    boolean mAutoHide;
    int mStatus;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates this view, and its delayed messages run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    /**
     * Lookup of controller widgets by fixed string keys, filled once in the constructor.
     */
    private Map<String, View> widgetMap;
    /**
     * Kept here and also passed down to both child layers by setPlayerViewCallback.
     */
    private TexturePlayerView.PlayerViewCallback playerViewCallback;

    static {
        // Same patch check as elsewhere; only the else branch assigns tag.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ed684b8a8d0519f2eb26c444222e692c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ed684b8a8d0519f2eb26c444222e692c", new Class[0], Void.TYPE);
        } else {
            tag = TextureCoverView.class.getSimpleName();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public TextureCoverView(Context context) {
        super(context);
        // If a patch takes over the constructor, it returns here with every field at its default:
        // both layers null and both flags false. That is why the methods below check
        // controllerView and coverView for null before use.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "413372a239d03a9ee37e95dd5658235a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "413372a239d03a9ee37e95dd5658235a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Controls start hidden, with auto hide armed for the first time they are shown.
        this.mControllerShown = false;
        this.mAutoHide = true;
        this.mHandler = new Handler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Handler
            public final void handleMessage(Message msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "5f114b3bbd355f6afe8c1406d72558b0", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "5f114b3bbd355f6afe8c1406d72558b0", new Class[]{Message.class}, Void.TYPE);
                    return;
                }
                // Only message 1 is handled. It is queued by autoHideAfter, and any other value is
                // ignored.
                switch (msg.what) {
                    case 1:
                        // Both flags must still be true when the delay ends. If
                        // setControlsVisible(false) ran in the meantime, mControllerShown is false
                        // and nothing is hidden here.
                        if (TextureCoverView.isAutoHide(TextureCoverView.this) && TextureCoverView.isControllerShown(TextureCoverView.this)) {
                            TextureCoverView.this.hideBottomBar();
                            TextureCoverView.hideTopViewOf(TextureCoverView.this);
                            // Clears mAutoHide so this hide does not repeat; mControllerShown
                            // stays true, so the controls still count as shown.
                            TextureCoverView.disableAutoHide(TextureCoverView.this, false);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        // Both layers are created before the map is filled, because the map is filled from the
        // controller's child views.
        this.controllerView = new TexturePlayerControllerView(context);
        this.coverView = new TextureUniversalCoverView(context);
        this.widgetMap = new HashMap();
        // Fills widgetMap with four entries: the controller's full-screen toggle under
        // "toggle_screen_size", then the top view's back icon, share icon and name view under
        // "back", "share" and "title". Each step has its own patch check, so a patch on either
        // step replaces only that step's entries.
        TexturePlayerControllerView texturePlayerControllerView = this.controllerView;
        Map<String, View> map = this.widgetMap;
        if (PatchProxy.isSupport(new Object[]{map}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "68b9e6e513ce74e689f3229e096936e0", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "68b9e6e513ce74e689f3229e096936e0", new Class[]{Map.class}, Void.TYPE);
        } else {
            map.put("toggle_screen_size", texturePlayerControllerView.fullScreenLayout);
            TexturePlayerTopView texturePlayerTopView = texturePlayerControllerView.topView;
            if (PatchProxy.isSupport(new Object[]{map}, texturePlayerTopView, TexturePlayerTopView.changeQuickRedirect, false, "d1df55e151a418805e7c99c612de5f9a", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{map}, texturePlayerTopView, TexturePlayerTopView.changeQuickRedirect, false, "d1df55e151a418805e7c99c612de5f9a", new Class[]{Map.class}, Void.TYPE);
            } else {
                map.put("back", texturePlayerTopView.backIcon);
                map.put("share", texturePlayerTopView.shareIcon);
                map.put("title", texturePlayerTopView.nameView);
            }
        }
        // The cover layer is added second, so the FrameLayout draws it on top of the controller
        // layer; both fill the parent.
        addView(this.controllerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17.0f));
        addView(this.coverView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17.0f));
    }

    /**
     * Returns the map object held in the field, so callers see the same entries this view filled
     * and share any change they make.
     */
    public Map<String, View> getCoverViewWidgetMap() {
        return this.widgetMap;
    }

    public void setPlayerViewCallback(TexturePlayerView.PlayerViewCallback playerViewCallback) {
        if (PatchProxy.isSupport(new Object[]{playerViewCallback}, this, changeQuickRedirect, false, "9072f00e7a594f519429bb6b40e5046c", 4611686018427387904L, new Class[]{TexturePlayerView.PlayerViewCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playerViewCallback}, this, changeQuickRedirect, false, "9072f00e7a594f519429bb6b40e5046c", new Class[]{TexturePlayerView.PlayerViewCallback.class}, Void.TYPE);
            return;
        }
        // Logs through the mtplayer Logger under this class's tag before the callback is stored
        // and passed down.
        com.meituan.android.mtplayer.utils.Logger.d(tag, "setOnChangeScreenModeCallBack");
        this.playerViewCallback = playerViewCallback;
        if (this.controllerView != null) {
            // Each layer keeps its own reference, so the callback must be set on both to reach
            // controls on either layer.
            this.controllerView.setPlayerViewCallback(playerViewCallback);
        }
        if (this.coverView != null) {
            this.coverView.setPlayerViewCallback(playerViewCallback);
        }
    }

    public void setQuiet(boolean quiet) {
        // The boolean is passed to PatchProxy boxed as a Byte of 1 or 0, while the declared
        // parameter type stays boolean.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(quiet ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f6953001935334b44237b1eaae3ab881", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(quiet ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f6953001935334b44237b1eaae3ab881", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.controllerView != null) {
            // Only the controller layer receives the quiet flag.
            this.controllerView.setQuiet(quiet);
        }
    }

    public void setClickBackCallback(TexturePlayerTopView.TopActionListener clickBackCallback) {
        if (PatchProxy.isSupport(new Object[]{clickBackCallback}, this, changeQuickRedirect, false, "22577bec1c364e10a5d4962a6e2f8172", 4611686018427387904L, new Class[]{TexturePlayerTopView.TopActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickBackCallback}, this, changeQuickRedirect, false, "22577bec1c364e10a5d4962a6e2f8172", new Class[]{TexturePlayerTopView.TopActionListener.class}, Void.TYPE);
            return;
        }
        if (this.controllerView != null) {
            // Passed to both layers so the back action is wired on the controller's top bar and on
            // the cover layer alike.
            this.controllerView.setClickBackCallback(clickBackCallback);
        }
        if (this.coverView != null) {
            this.coverView.setClickBackCallback(clickBackCallback);
        }
    }

    public void setClickSmallToFullCallback(TexturePlayerControllerView.ClickSmallToFullCallback clickSmallToFullCallback) {
        if (PatchProxy.isSupport(new Object[]{clickSmallToFullCallback}, this, changeQuickRedirect, false, "da69e989f8edc1910a291b6354c2587d", 4611686018427387904L, new Class[]{TexturePlayerControllerView.ClickSmallToFullCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickSmallToFullCallback}, this, changeQuickRedirect, false, "da69e989f8edc1910a291b6354c2587d", new Class[]{TexturePlayerControllerView.ClickSmallToFullCallback.class}, Void.TYPE);
        } else {
            // Only the controller layer receives this callback, and unlike the other setters it is
            // called without a null check.
            this.controllerView.setClickSmallToFullCallback(clickSmallToFullCallback);
        }
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        if (PatchProxy.isSupport(new Object[]{videoPlayer}, this, changeQuickRedirect, false, "25a30f3207d4f972edf0d825b6d70513", 4611686018427387904L, new Class[]{VideoPlayer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoPlayer}, this, changeQuickRedirect, false, "25a30f3207d4f972edf0d825b6d70513", new Class[]{VideoPlayer.class}, Void.TYPE);
            return;
        }
        // Stored first so onError can read it, then passed to both layers.
        this.videoPlayer = videoPlayer;
        if (this.controllerView != null) {
            this.controllerView.setVideoPlayer(videoPlayer);
        }
        if (this.coverView != null) {
            this.coverView.setVideoPlayer(videoPlayer);
        }
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9c7908ddf4e51e8692b7c1683307851", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9c7908ddf4e51e8692b7c1683307851", new Class[0], Void.TYPE);
        } else if (this.coverView != null) {
            // The loading state goes to the cover layer only; controller visibility is left as it
            // is.
            this.coverView.showStatus(TextureUniversalCoverView.Status.LOADING);
        }
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void showReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84da0e99c1c914430d035c15b80047cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84da0e99c1c914430d035c15b80047cb", new Class[0], Void.TYPE);
        } else if (this.coverView != null) {
            // Switches the cover layer to its ready state.
            this.coverView.showStatus(TextureUniversalCoverView.Status.READY);
        }
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6354d85fe82a2769e147fcc7c9f4735", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6354d85fe82a2769e147fcc7c9f4735", new Class[0], Void.TYPE);
            return;
        }
        // Hides the cover layer's status, then the bottom bar, then reapplies the current controls
        // flag. Both branches of setControlsVisible end in autoHideAfter, which makes the bottom
        // bar visible again, so after the last step the bar is shown whichever way the flag is
        // set.
        hideCoverView();
        hideBottomBar();
        setControlsVisible(this.mControllerShown);
    }

    public final void setControlsVisible(boolean isShown) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isShown ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6c6c6e9092a0ec6a47387920c7f2a7db", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isShown ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6c6c6e9092a0ec6a47387920c7f2a7db", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored before the layout changes so a hide message that runs afterwards sees
        // the new value.
        this.mControllerShown = isShown;
        if (isShown) {
            // Showing the controls re-arms auto hide, sets the controls to visible (0) and queues
            // a hide 3000 ms later.
            this.mAutoHide = true;
            setControlsVisibility(0);
            autoHideAfter(3000);
            return;
        }
        // Hiding sets the controls to gone (8) and passes a zero delay, so no new hide is queued,
        // while autoHideAfter still makes the bottom bar visible.
        setControlsVisibility(8);
        autoHideAfter(0);
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void showComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f39ad0eb16509283fc535b4b9c97afb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f39ad0eb16509283fc535b4b9c97afb", new Class[0], Void.TYPE);
        } else if (this.coverView != null) {
            // Switches the cover layer to its complete state.
            this.coverView.showStatus(TextureUniversalCoverView.Status.COMPLETE);
        }
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void setPlayImage(boolean isPlaying) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isPlaying ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "701a9db1d339c69960f4ed26b60c36ab", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isPlaying ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "701a9db1d339c69960f4ed26b60c36ab", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.controllerView != null) {
            // Passes the playing state to the controller layer, the layer that holds the play
            // icon.
            this.controllerView.setPlayImage(isPlaying);
        }
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void updateProgress(int position, int duration) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(duration)}, this, changeQuickRedirect, false, "be5097f3d5dd0f401863965d025743a1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(duration)}, this, changeQuickRedirect, false, "be5097f3d5dd0f401863965d025743a1", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.controllerView != null) {
            // A duration of zero or less resets the seek bar to 0, leaves the time labels
            // unchanged and avoids dividing by zero.
            if (duration > 0) {
                // Integer percent rounded down: position 45000 with duration 180000 gives 4500000
                // / 180000 = 25.
                int percent = (position * 100) / duration;
                this.controllerView.setSeekBar(percent);
                TexturePlayerControllerView texturePlayerControllerView = this.controllerView;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(duration)}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "83b18ae7e592aa9ba6eb2600a8265b55", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(duration)}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "83b18ae7e592aa9ba6eb2600a8265b55", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    try {
                        // Both labels are formatted through PlayerUtils.formatTime; any exception
                        // is printed and swallowed, so a failed label update does not stop the
                        // progress callback.
                        texturePlayerControllerView.timeView.setText(com.meituan.android.mtplayer.utils.PlayerUtils.formatTime(position));
                        texturePlayerControllerView.durationView.setText(com.meituan.android.mtplayer.utils.PlayerUtils.formatTime(duration));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.controllerView.setSeekBar(0);
            }
        }
    }

    /**
     * Buffering progress is ignored by this view.
     */
    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void onBufferingUpdate(int percent) {
    }

    /**
     * Size changes are ignored by this view.
     */
    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final void onVideoSizeChanged(int width, int height) {
    }

    @Override // com.meituan.android.mtplayer.core.PlayerCoverView
    public final boolean onError(int what, int extra) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, "863dc84e138cbb57cfc18ce4b753c906", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, "863dc84e138cbb57cfc18ce4b753c906", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (this.videoPlayer == null) {
            return false;
        } else {
            // Each listed what code shows its own string resource as the error tip, and extra is
            // never read.
            switch (what) {
                case -10502:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_network_disconnected));
                    break;
                case -10501:
                    // For this code the tip depends on the data source: a source type of 1
                    // together with no network shows the disconnected tip, and every other case
                    // shows the prepare-timeout tip.
                    if (this.videoPlayer.getDataSource().getSourceType() == 1 && com.meituan.android.mtplayer.utils.NetworkUtils.isNetworkUnavailable(getContext())) {
                        showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_network_disconnected));
                        break;
                    } else {
                        showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_prepare_timeout));
                        break;
                    }
                case -10101:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_preparesync));
                    break;
                case -10100:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_datasource));
                    break;
                case -10005:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_timeout));
                    break;
                case -10004:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_file_unsupproted));
                    break;
                case -10003:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_file_malformed));
                    break;
                case -10002:
                    showErrorTip(getContext().getString(R.string.trip_travel__mtplayer_player_error_tip_io));
                    break;
                default:
                    // Unlisted codes pass null, which reaches the cover layer as a null bundle.
                    showErrorTip((String) null);
                    break;
            }
            // Every path past the null-player check reports the error as handled by returning
            // true.
            return true;
        }
    }

    public final void showErrorTip(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "0e79d08f29f6a203c23d0052bc26c44e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "0e79d08f29f6a203c23d0052bc26c44e", new Class[]{String.class}, Void.TYPE);
        } else if (this.coverView != null) {
            // The bundle is created only for non-empty text, stored under "error_tip"; null or ""
            // sends the error state with a null bundle.
            Bundle bundle = null;
            if (!TextUtils.isEmpty(text)) {
                bundle = new Bundle();
                bundle.putString("error_tip", text);
            }
            this.coverView.showStatus(TextureUniversalCoverView.Status.ERRORTIP, bundle);
        }
    }

    public void setmStatusViewListener(TextureUniversalCoverView.StatusViewListener texActionListener) {
        if (PatchProxy.isSupport(new Object[]{texActionListener}, this, changeQuickRedirect, false, "660efe9e3197e247ebd21e74632a8349", 4611686018427387904L, new Class[]{TextureUniversalCoverView.StatusViewListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{texActionListener}, this, changeQuickRedirect, false, "660efe9e3197e247ebd21e74632a8349", new Class[]{TextureUniversalCoverView.StatusViewListener.class}, Void.TYPE);
        } else if (this.coverView != null) {
            // The listener is set on the cover layer, whose status views the listener is for.
            this.coverView.setStatusTipsListener(texActionListener);
        }
    }

    public void setLoadingText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "6b3ed535c3809c71577e552b47fb3c29", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "6b3ed535c3809c71577e552b47fb3c29", new Class[]{String.class}, Void.TYPE);
        } else if (this.coverView != null) {
            // Only the cover layer receives the loading text.
            this.coverView.setLoadingText(text);
        }
    }

    public final void hideCoverView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ddce25850ccc6f7de6db27d67dd420f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ddce25850ccc6f7de6db27d67dd420f", new Class[0], Void.TYPE);
        } else if (this.coverView != null) {
            // Hides whatever status the cover layer is showing.
            this.coverView.hideStatus();
        }
    }

    // Shows the bottom bar and, for a non-zero delay, schedules the auto hide.
    public final void autoHideAfter(int after) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(after)}, this, changeQuickRedirect, false, "b1cb885a31ecfa0b63bbfe953ea956e9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(after)}, this, changeQuickRedirect, false, "b1cb885a31ecfa0b63bbfe953ea956e9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The bottom bar is made visible before any delay is handled, so a zero delay still shows
        // it.
        if (this.controllerView != null) {
            TexturePlayerControllerView texturePlayerControllerView = this.controllerView;
            if (PatchProxy.isSupport(new Object[0], texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "59fa4c7b049453bd62f5f421df994361", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "59fa4c7b049453bd62f5f421df994361", new Class[0], Void.TYPE);
            } else {
                com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.bottomLayout, 0);
            }
        }
        if (after != 0) {
            // Removes any pending message 1 first, so at most one hide is queued and a new call
            // restarts the countdown: a call at 0 ms and another at 2000 ms, each with 3000, hide
            // at 5000 ms.
            this.mHandler.removeMessages(1);
            this.mHandler.sendEmptyMessageDelayed(1, (long) after);
        }
    }

    public final void setControlsVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, "cf367ec87270fbf2efd2870c2f26e6f6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, "cf367ec87270fbf2efd2870c2f26e6f6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.controllerView != null) {
            TexturePlayerControllerView texturePlayerControllerView = this.controllerView;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(visibility)}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "8ee708ebceeb6c91c9564bb4ea0b3c08", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(visibility)}, texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "8ee708ebceeb6c91c9564bb4ea0b3c08", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // Seek bar, both time labels and the play icon always take the requested visibility;
            // the bottom layout is resized only in the branches below.
            com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.seekBarSmall, visibility);
            com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.durationView, visibility);
            com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.timeView, visibility);
            com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.playIcon, visibility);
            // Gone (8) gives a compact bar 36 dp tall with a 14 dp bottom margin and applies
            // screen mode 0, whatever the current mode is.
            if (visibility == 8) {
                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) texturePlayerControllerView.bottomLayout.getLayoutParams();
                bottomParams.height = DisplayUtils.dp2px(texturePlayerControllerView.getContext(), 36.0f);
                bottomParams.setMargins(0, 0, 0, DisplayUtils.dp2px(texturePlayerControllerView.getContext(), 14.0f));
                texturePlayerControllerView.bottomLayout.setLayoutParams(bottomParams);
                texturePlayerControllerView.applyScreenMode(0);
            } else if (texturePlayerControllerView.screenMode == 1) {
                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) texturePlayerControllerView.bottomLayout.getLayoutParams();
                bottomParams.height = DisplayUtils.dp2px(texturePlayerControllerView.getContext(), 58.0f);
                texturePlayerControllerView.bottomLayout.setLayoutParams(bottomParams);
                texturePlayerControllerView.applyScreenMode(1);
            } else if (texturePlayerControllerView.screenMode == 2) {
                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) texturePlayerControllerView.bottomLayout.getLayoutParams();
                bottomParams.height = DisplayUtils.dp2px(texturePlayerControllerView.getContext(), 46.0f);
                bottomParams.setMargins(0, 0, 0, 0);
                texturePlayerControllerView.bottomLayout.setLayoutParams(bottomParams);
                texturePlayerControllerView.applyScreenMode(2);
            }
            // Below API 18 the full-screen icon is set to gone after each visibility change,
            // whatever was asked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.fullScreenIcon, 8);
            }
        }
    }

    public final void hideBottomBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a17de676c6922b809cf956892a79d473", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a17de676c6922b809cf956892a79d473", new Class[0], Void.TYPE);
        } else if (this.controllerView != null) {
            TexturePlayerControllerView texturePlayerControllerView = this.controllerView;
            if (PatchProxy.isSupport(new Object[0], texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "c1f4929f1b81d068238187f99c2e107d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "c1f4929f1b81d068238187f99c2e107d", new Class[0], Void.TYPE);
                return;
            }
            // Sets only the bottom layout to gone and leaves the flags alone, so the handler and
            // reset can call it without changing state.
            com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.bottomLayout, 8);
        }
    }

    void hideTopView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b63e51ff5e3d16cfafef4c0fd281e7e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b63e51ff5e3d16cfafef4c0fd281e7e5", new Class[0], Void.TYPE);
        } else if (this.controllerView != null) {
            TexturePlayerControllerView texturePlayerControllerView = this.controllerView;
            if (PatchProxy.isSupport(new Object[0], texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "c31c02bd92a2d8bbf7d790110c740a75", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], texturePlayerControllerView, TexturePlayerControllerView.changeQuickRedirect, false, "c31c02bd92a2d8bbf7d790110c740a75", new Class[0], Void.TYPE);
                return;
            }
            // Sets the controller's top view to gone; nothing in this class makes it visible
            // again.
            com.meituan.android.mtplayer.utils.ViewUtils.setVisibility(texturePlayerControllerView.topView, 8);
        }
    }

    /**
     * Static accessor used by the anonymous handler to read mAutoHide.
     */
    public static boolean isAutoHide(TextureCoverView view) {
        return view.mAutoHide;
    }

    /**
     * Sets mAutoHide to false whatever value autoHide has, and always returns false.
     */
    public static boolean disableAutoHide(TextureCoverView view, boolean autoHide) {
        view.mAutoHide = false;
        return false;
    }

    /**
     * Static accessor used by the anonymous handler to read mControllerShown.
     */
    public static boolean isControllerShown(TextureCoverView view) {
        return view.mControllerShown;
    }

    /**
     * Static entry used by the handler to call the package-private hideTopView.
     */
    public static void hideTopViewOf(TextureCoverView view) {
        view.hideTopView();
    }
}
