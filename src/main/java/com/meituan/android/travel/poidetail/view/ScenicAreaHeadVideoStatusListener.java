/*
 * Answers the player's mobile-network warning by showing a dialog whose message includes the
 * video's size when one is known. The dialog's confirm and cancel buttons get listeners built
 * around this object, which gives them access to the header view and video data held here.
 */
package com.meituan.android.travel.poidetail.view;

import android.app.Activity;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.header.TravelVideoData;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.widgets.travelmediaplayer.StatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicAreaHeadVideoStatusListener implements StatusView.StatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicAreaHeadView headView;
    public final TravelVideoData videoData;

    public ScenicAreaHeadVideoStatusListener(ScenicAreaHeadView headView, TravelVideoData videoData) {
        this.headView = headView;
        this.videoData = videoData;
    }

    @Override // com.meituan.android.travel.widgets.travelmediaplayer.StatusView.StatusListener
    public final void onMobileNetwork() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            String message = this.headView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip);
            // The generic tip stays when videoData is null or its size is zero or less; otherwise
            // the size-aware string is formatted with the size as a Float.
            if (this.videoData != null && this.videoData.videoSize > 0.0f) {
                message = String.format(this.headView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip_size), Float.valueOf(this.videoData.videoSize));
            }
            // The header's context must be an Activity, because it is cast to one before being
            // passed to the dialog helper.
            DialogUtils2.showDialog((Activity) this.headView.getContext(), "", message, R.drawable.trip_travel__bg_action_dropdown, "", "", new ScenicAreaHeadVideoConfirmListener(this), new ScenicAreaHeadVideoCancelListener(this));
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
    }
}
