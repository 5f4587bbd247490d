package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanNewPlayerView$4 implements TexturePlayerControllerView.ClickSmallToFullCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanNewPlayerView playerView;

    public MeituanNewPlayerView$4(MeituanNewPlayerView meituanNewPlayerView) {
        this.playerView = meituanNewPlayerView;
    }

    /**
     * Shares the toggle path with the top bar's back action, so this also leaves full screen if it
     * is already on.
     */
    public final void onSmallToFull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b3be1e64818904acd501733ac330f95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b3be1e64818904acd501733ac330f95", new Class[0], Void.TYPE);
        } else {
            this.playerView.toggleFullScreen();
        }
    }
}
