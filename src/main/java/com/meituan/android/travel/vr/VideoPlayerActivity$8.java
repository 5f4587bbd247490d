package com.meituan.android.travel.vr;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirm listener. It stops the timer, runs the activity's two confirm steps in this order, then
 * resumes playback.
 */
public final class VideoPlayerActivity$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPlayerActivity activity;

    public VideoPlayerActivity$8(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "df397baa82281bcd66ef5136542e3c39", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "df397baa82281bcd66ef5136542e3c39", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The timer is stopped before the confirm steps run.
        VideoPlayerActivity.getTimer(this.activity).cancel();
        VideoPlayerActivity.callSuperSwitchToVrMode(this.activity);
        VideoPlayerActivity.ensurePanelAttached(this.activity);
        // Start playback if the player is not already playing
        if (VideoPlayerActivity.getPlayer(this.activity) != null && !VideoPlayerActivity.getPlayer(this.activity).isPlaying()) {
            // A null player is skipped, and start is not called again on a player that is already
            // playing.
            VideoPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
