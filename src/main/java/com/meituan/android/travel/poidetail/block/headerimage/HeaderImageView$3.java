/*
 * Handles a play tap on the header video's cover. In video mode, with the player set to stop on
 * 3G, it builds a warning text that includes the video size when a size above zero is known, then
 * asks in a dialog whether to go on. Continuing clears the 3G stop flag, starts playback and shows
 * the video, while cancelling stops playback. When the context is not an Activity, no dialog can
 * be shown, so the header switches to its images instead.
 */
package com.meituan.android.travel.poidetail.block.headerimage;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.TextureUniversalCoverView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderImageView$3 implements TextureUniversalCoverView.OnPlayClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HeaderImageView headerImageView;

    /**
     * Handler for the continue button. Clearing the stop-on-3G flag first means later play taps
     * skip the warning dialog; after that, playback starts and the video is shown.
     */
    public static void onContinuePlayClick(HeaderImageView$3 headerImageView$3, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{headerImageView$3, dialog, Integer.valueOf(which)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderImageView$3.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView$3, dialog, Integer.valueOf(which)}, null, changeQuickRedirect, true, "", new Class[]{HeaderImageView$3.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        headerImageView$3.headerImageView.playerView.setIsStopWhen3G(false);
        HeaderImageView.togglePlayback(headerImageView$3.headerImageView, true);
        HeaderImageView.triggerShowVideo(headerImageView$3.headerImageView);
    }

    /**
     * Handler for the cancel button. It only stops playback and leaves the stop-on-3G flag set, so
     * the warning appears again on the next tap.
     */
    public static void onCancelPlayClick(HeaderImageView$3 headerImageView$3, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{headerImageView$3, dialog, Integer.valueOf(which)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderImageView$3.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView$3, dialog, Integer.valueOf(which)}, null, changeQuickRedirect, true, "", new Class[]{HeaderImageView$3.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            HeaderImageView.togglePlayback(headerImageView$3.headerImageView, false);
        }
    }

    public HeaderImageView$3(HeaderImageView headerImageView) {
        this.headerImageView = headerImageView;
    }

    @Override // com.meituan.android.travel.widgets.travelmediaplayer.newplayer.TextureUniversalCoverView.OnPlayClickListener
    public final void onPlayClick() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (HeaderImageView.isVideoMode(this.headerImageView) && this.headerImageView.playerView.getIsStopWhen3G()) {
            String string = this.headerImageView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip);
            // The bean and its video are each null-checked because either may be absent; a size of
            // 0 or less falls back to the plain tip without a size.
            if (HeaderImageView.getHeaderImageBean(this.headerImageView) != null && HeaderImageView.getHeaderImageBean(this.headerImageView).getVideo() != null && HeaderImageView.getHeaderImageBean(this.headerImageView).getVideo().videoSize > 0.0F) {
                // The size is passed as a Float into the format placeholder of the sized tip
                // string.
                str = String.format(this.headerImageView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip_size), Float.valueOf(HeaderImageView.getHeaderImageBean(this.headerImageView).getVideo().videoSize));
            } else {
                str = string;
            }
            if (this.headerImageView.getContext() instanceof Activity) {
                // The two lambdas send the dialog's buttons to the static continue and cancel
                // handlers above, passing this listener as the owner.
                DialogUtils2.showDialog((Activity) this.headerImageView.getContext(), "", str, R.drawable.trip_travel__bg_action_dropdown, "", "",
                        (dialog, which) -> onContinuePlayClick(this, dialog, which),
                        (dialog, which) -> onCancelPlayClick(this, dialog, which));
            } else {
                HeaderImageView.triggerShowImages(this.headerImageView);
            }
        }
    }
}
