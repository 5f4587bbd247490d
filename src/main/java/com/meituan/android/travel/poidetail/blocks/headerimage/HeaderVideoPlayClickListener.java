/*
 * Guards playback of the header video on a mobile network. A tap on play while the video shows and
 * the player is set to stop on 3G builds a warning message, naming the video's size when it is
 * known, and asks for confirmation in a dialog. The static onConfirmPlay and onCancelPlay handle
 * the two answers and are reached through dialog listeners created with this listener. Agreeing
 * clears the stop flag and starts playback; declining only turns playback off.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.TextureUniversalCoverView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderVideoPlayClickListener implements TextureUniversalCoverView.StatusViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HeaderImageView headerImageView;

    public HeaderVideoPlayClickListener(HeaderImageView headerImageView) {
        this.headerImageView = headerImageView;
    }

    @Override
    public final void onPlayClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (HeaderImageView.isVideoShowing(headerImageView) && headerImageView.playerView.getIsStopWhen3G()) {
            String message = headerImageView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip);
            // The size message is used only when videoSize is positive. A missing header bean, a
            // missing video or a size of 0 keeps the plain tip. For example, a size of 12.5 is
            // passed as the format argument.
            if (HeaderImageView.getHeaderBean(headerImageView) != null && HeaderImageView.getHeaderBean(headerImageView).getVideo() != null && HeaderImageView.getHeaderBean(headerImageView).getVideo().videoSize > 0.0f) {
                message = String.format(headerImageView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip_size), new Object[]{Float.valueOf(HeaderImageView.getHeaderBean(headerImageView).getVideo().videoSize)});
            }
            // The dialog needs an Activity. With any other context no question is asked:
            // invokeShowImages is called instead and the video is not started.
            if (headerImageView.getContext() instanceof Activity) {
                DialogUtils2.showDialog((Activity) headerImageView.getContext(), "", message, R.drawable.trip_travel__bg_action_dropdown, "", "", HeaderImageDialogPositiveListener.create(this), HeaderImageDialogNegativeListener.create(this));
            } else {
                HeaderImageView.invokeShowImages(headerImageView);
            }
        }
    }

    // The user agreed to play over a mobile network.
    public static void onConfirmPlay(HeaderVideoPlayClickListener listener, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{listener, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderVideoPlayClickListener.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "", new Class[]{HeaderVideoPlayClickListener.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The flag is cleared first so that a later tap skips the dialog, because onPlayClick
            // asks only while getIsStopWhen3G is true.
            listener.headerImageView.playerView.setIsStopWhen3G(false);
            // Playback is turned on before invokeShowVideo runs.
            HeaderImageView.togglePlayback(listener.headerImageView, true);
            HeaderImageView.invokeShowVideo(listener.headerImageView);
        }
    }

    // The user declined to play over a mobile network.
    public static void onCancelPlay(HeaderVideoPlayClickListener listener, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{listener, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderVideoPlayClickListener.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "", new Class[]{HeaderVideoPlayClickListener.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Only playback is turned off; the stop flag stays set, so the next tap asks again.
            HeaderImageView.togglePlayback(listener.headerImageView, false);
        }
    }
}
