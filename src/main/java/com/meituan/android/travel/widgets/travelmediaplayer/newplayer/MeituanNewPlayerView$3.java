/*
 * Handles the back and close buttons of the player's top bar. Back hands off to the player's
 * toggleFullScreen, while close forces the player out of full screen through its static accessors.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanNewPlayerView$3 implements TexturePlayerTopView.TopActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanNewPlayerView playerView;

    public MeituanNewPlayerView$3(MeituanNewPlayerView meituanNewPlayerView) {
        this.playerView = meituanNewPlayerView;
    }

    public final void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4d36a23f2bca89ba8bc3e4a78100144", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4d36a23f2bca89ba8bc3e4a78100144", new Class[0], Void.TYPE);
        } else {
            // Delegates to the player's toggleFullScreen rather than setting the flag here.
            this.playerView.toggleFullScreen();
        }
    }

    public final void onCloseClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01be5d92f83b8a601d9eaba8f9b39b2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01be5d92f83b8a601d9eaba8f9b39b2b", new Class[0], Void.TYPE);
        } else if (MeituanNewPlayerView.getPlayerViewCallback(this.playerView) != null) {
            // Without a callback, close does nothing. Unlike the tap that enters full screen, this
            // path has no API level check. The flag is cleared first, so the callback and
            // setControlsVisible both receive false, which hides the cover controls.
            MeituanNewPlayerView.setFullScreenFlag(this.playerView, false);
            MeituanNewPlayerView.getPlayerViewCallback(this.playerView).onFullScreenChanged(MeituanNewPlayerView.isFullScreen(this.playerView));
            MeituanNewPlayerView.getCoverView(this.playerView).setControlsVisible(MeituanNewPlayerView.isFullScreen(this.playerView));
        }
    }
}
