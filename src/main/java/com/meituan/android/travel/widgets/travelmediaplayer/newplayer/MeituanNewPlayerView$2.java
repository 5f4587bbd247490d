/*
 * Handles taps on the player view: in full screen a tap toggles the cover's controllers, otherwise
 * it asks the player to go full screen. State lives on the MeituanNewPlayerView passed in and its
 * cover view, read and written through the view's static accessors. Each branch, like the click
 * itself, can be replaced by a PatchProxy dispatch.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.os.Build;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanNewPlayerView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The player whose flag, cover and callback this listener reads; set once at construction.
     */
    public final MeituanNewPlayerView playerView;

    public MeituanNewPlayerView$2(MeituanNewPlayerView meituanNewPlayerView) {
        this.playerView = meituanNewPlayerView;
    }

    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "46094b5dce09190f0d68e789e00053a5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "46094b5dce09190f0d68e789e00053a5", new Class[]{View.class}, Void.TYPE);
        } else if (MeituanNewPlayerView.isFullScreen(this.playerView)) {
            // With no cover view, a full-screen tap does nothing.
            if (MeituanNewPlayerView.getCoverView(this.playerView) != null) {
                // Toggles the cover's controllers
                TextureCoverView coverView = MeituanNewPlayerView.getCoverView(this.playerView);
                if (PatchProxy.isSupport(new Object[0], coverView, TextureCoverView.changeQuickRedirect, false, "f949b16a0a920de251699c207deacced", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], coverView, TextureCoverView.changeQuickRedirect, false, "f949b16a0a920de251699c207deacced", new Class[0], Void.TYPE);
                } else if (coverView.controllersShown) {
                    // Cancels the pending delayed hide before hiding at once, so a hide scheduled
                    // by the earlier show cannot fire later.
                    coverView.cancelDelayedHide();
                    coverView.hideControllers();
                    coverView.controllersShown = false;
                } else {
                    // Showing first schedules its own hide (delay argument 3000), so the
                    // controllers go away by themselves unless tapped again. controllerView is
                    // shown only when it exists, but the flag is set to true either way.
                    coverView.hideControllersDelayed(3000);
                    if (PatchProxy.isSupport(new Object[0], coverView, TextureCoverView.changeQuickRedirect, false, "f180b407eaee0bf06c83c2eccdc13ed4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], coverView, TextureCoverView.changeQuickRedirect, false, "f180b407eaee0bf06c83c2eccdc13ed4", new Class[0], Void.TYPE);
                    } else if (coverView.controllerView != null) {
                        coverView.controllerView.show();
                    }
                    coverView.controllersShown = true;
                }
            }
        } else if (MeituanNewPlayerView.getPlayerViewCallback(this.playerView) != null) {
            // Below API level 18, a tap outside full screen has no effect; it also does nothing
            // when the callback is null.
            if (Build.VERSION.SDK_INT >= 18) {
                // The flag is set before the callback, so isFullScreen passes true to both
                // onFullScreenChanged and setControlsVisible.
                MeituanNewPlayerView.setFullScreenFlag(this.playerView, true);
                MeituanNewPlayerView.getPlayerViewCallback(this.playerView).onFullScreenChanged(MeituanNewPlayerView.isFullScreen(this.playerView));
                MeituanNewPlayerView.getCoverView(this.playerView).setControlsVisible(MeituanNewPlayerView.isFullScreen(this.playerView));
            }
        }
    }
}
